/*
 * Binds SystemMessage items to a richer row with a title, logo, summary, time and an unread dot,
 * and handles taps and long presses on it. A tap on a message with an unread count marks it read
 * on the server and clears the local count and dot; jumpActivity may then open MainReactActivity
 * on a page chosen from the event type. A long press asks for confirmation and then deletes the
 * message on the server. When the reply arrives, the row is removed through the adapter given to
 * the constructor. The ViewHolder gets its views from ButterKnife.
 */
package cn.com.gardetix.modules.message.binder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.message.SystemMessage;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.message.adapter.SystemSingleAdapter;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.modules.widgets.dialog.StyledDialog;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class SystemSingleRongBinder extends ItemBinder<SystemMessage, SystemSingleRongBinder.ViewHolder> {
    /**
     * May be null; deletes then still reach the server but leave the list unchanged.
     */
    private SystemSingleAdapter adapter;

    public SystemSingleRongBinder(SystemSingleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_message_system_rong, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, SystemMessage item) {
        int unreadCount = item.getMessageCount();
        String title = item.getMessageTitle();
        String messageContent = item.getMessageContent();
        String logo = Utils.getRealUrl(item.getCompanyLogo());
        long createTime = item.getCreateTime();
        holder.title.setText(title);
        // The dot shows only when both tests hold. Count 2 with type 104 gives VISIBLE; count 2
        // with any other type, or count 0 with type 104, gives GONE. The dot is reset on every
        // bind, so a recycled row never keeps a stale one.
        holder.unreadIndicator.setVisibility(unreadCount > 0 && item.getMessageType() == 104 ? View.VISIBLE : View.GONE);
        holder.summary.setText(messageContent);
        holder.time.setText(Utils.getTimeAgo(createTime, "yyyy-MM-dd HH:mm"));
        holder.logo.setText(title);
        holder.logo.setUrl(logo);

        // The read request goes out for any type with a positive count, once, as the item's
        // count is then cleared; navigation does not wait for it.
        holder.itemView.setOnClickListener(v -> {
            // The count is read from item.getMessageCount() here, not from the bind-time
            // unreadCount local, so the cleared value takes effect without a rebind.
            if (item.getMessageCount() > 0) {
                List<String> list = new ArrayList<>();
                list.add(item.getId());
                sysMessageRead(list, item.getMessageType());
                // This changes the shared item itself, so the next bind of this message also hides
                // the dot.
                item.setMessageCount(0);

                // The indicator is hidden directly on the tapped view.
                v.findViewById(R.id.unread_indicator).setVisibility(View.GONE);
            }

            // Runs for read and unread messages alike; jumpActivity decides whether anything
            // opens.
            jumpActivity(v.getContext(), item);
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new StyledDialog.Builder(v.getContext())
                        .setTitle("删除消息")
                        .setMessage("确定要删除该条消息吗？")
                        .setPositiveButton("删除", new StyledDialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                // The row's position is read when the server answers, and only a
                                // row still showing this message is removed.
                                deleteSystemMessageByMessageId(item.getId(), holder, item.getMessageType());
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                // Returning true consumes the long press, so Android does not also deliver a
                // click, and the tap listener's navigation does not run.
                return true;
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof SystemMessage;
    }

    public void deleteSystemMessageByMessageId(final String messageId, final ViewHolder holder, int messageType) {
        Observable observable = ApiClient.getMessageService().deleteSystemMessageByMessageId(messageId, messageType);
        new RestManager().makeApiCall(observable, new OnResponseListener<Object>() {
            @Override
            public void onNext(Object resObj) {
                int position = holder.getAdapterPosition();
                // position >= 0 rules out RecyclerView.NO_POSITION (-1), which getAdapterPosition
                // returns when the holder is no longer tied to an adapter slot.
                if (adapter != null && position >= 0 && messageId.equals(holder.getItem().getId())) {
                    adapter.removeItem(position);
                }
            }
        });
    }

    public void sysMessageRead(List<String> ids, int messageType) {
        // Called by the tap handler; the message type is sent as its decimal string and the reply
        // is discarded.
        Observable observable = ApiClient.getMessageService().getSysMessageRead(ids, String.valueOf(messageType));
        new RestManager().makeApiCall(observable, new OnResponseListener<Object>() {
            @Override
            public void onNext(Object resObj) {
            }
        });
    }

    /**
     * Description:跳转
     */
    private void jumpActivity(Context context, SystemMessage data) {
        // Only type 104 messages navigate, and only when Utils.canJump accepts the event's
        // enable-click value for this context.
        if (data.getMessageType() == 104) {
            if (Utils.canJump(context, data.getEventEnableClick())) {
                String page = null;
                // The event type picks the page name passed as the page extra. Types 16, 17 and 18
                // map directly. Type 55 splits on the invest round: round 127 gives
                // WithdrawIPODetail, and round 3 gives WithdrawDetail. Any other type leaves page
                // null.
                switch (data.getEventType()) {
                    case 16:
                        page = "IPODetail";
                        break;
                    case 17:
                        page = "FinancingDetail";
                        break;
                    case 18:
                        page = "MNADetail";
                        break;
                    case 55:
                        if (data.getInvestRound() == 127) {
                            page = "WithdrawIPODetail";
                        } else {
                            page = "WithdrawDetail";
                        }
                        break;
                    default:
                        break;
                }
                // MainReactActivity receives the page name and the event id as extras, and the
                // tapped view's context starts it.
                Intent i = new Intent(context, MainReactActivity.class);
                i.putExtra("page", page);
                i.putExtra("id", data.getEventId());
                context.startActivity(i);
            }
        }
    }

    /**
     * Views for one row, filled by SystemSingleRongBinder$ViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends ItemViewHolder<SystemMessage> {
        @BindView(R.id.unread_indicator)
        View unreadIndicator;
        @BindView(R.id.logo)
        LogoView logo;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.summary)
        TextView summary;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
