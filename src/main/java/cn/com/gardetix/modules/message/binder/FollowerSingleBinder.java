/*
 * Renders the individual messages for one followed company, with each row showing a type label,
 * content, time and unread marker. Read state is not written back to the item; instead the binder
 * keeps readCounts, a map from message id to the count that was marked read, and bind consults it
 * to decide the marker. A tap marks the message read on the server and in readCounts, then opens a
 * detail page chosen from the message, event and business types. A long press confirms and deletes
 * the message, removing the row once the server answers.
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
import cn.com.gardetix.data.model.message.FollowersMessage;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.message.adapter.FollowerSingleAdapter;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.dialog.StyledDialog;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class FollowerSingleBinder extends ItemBinder<FollowersMessage, FollowerSingleBinder.ViewHolder> {

    private FollowerSingleAdapter adapter;
    /**
     * Owned by this binder and shared by all of its rows; entries are added only on tap and none
     * is removed in this class, so they last as long as the binder.
     */
    private final Map<String, Integer> readCounts = new HashMap<>();

    public FollowerSingleBinder(FollowerSingleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FollowerSingleBinder.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new FollowerSingleBinder.ViewHolder(inflater.inflate(R.layout.item_message_follower_single, parent, false));
    }

    @Override
    public void bind(final FollowerSingleBinder.ViewHolder holder, final FollowersMessage item) {
        // A message counts as read when its current count equals the count stored when it was
        // tapped. Example: id X with count 3 is tapped, storing X→3; a rebind with count 3 yields
        // 0 and hides the marker, but if a reload reports 4, 4 differs from 3 and the marker
        // returns. With no entry, get returns null and equals is false, so the raw count is used.
        final int messageCount = Integer.valueOf(item.getMessageCount()).equals(readCounts.get(item.getId()))
                ? 0 : item.getMessageCount();
        // The title is derived from the message type through getEventName, not taken from a text
        // field of the item.
        final String title = getEventName(item.getMessageType());
        final String summary = item.getMessageContent();
        final long time = item.getCreateTime();

        holder.title.setText(title);
        holder.unreadIndicator.setVisibility(messageCount > 0 ? View.VISIBLE : View.GONE);
        holder.summary.setText(summary);
        holder.time.setText(Utils.getTimeAgo(time, "yyyy-MM-dd HH:mm"));
        holder.itemView.setOnClickListener(view -> {
            // Tests the count computed at bind time, so the decision reflects the row as it was
            // last bound.
            if (messageCount > 0) {
                markAsReadByCompanyId(item.getId());
                // Storing the item's raw count rather than 0 is what lets the comparison in bind
                // detect new messages later.
                readCounts.put(item.getId(), item.getMessageCount());
                view.findViewById(R.id.unread_indicator).setVisibility(View.GONE);
            }
            // Navigation follows every tap, whether or not the message was unread.
            jumpActivity(view.getContext(), item);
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
                                deleteMessageByMessageId(item.getId(), holder);
                            }
                        })
                        .setNegativeButton("取消", null).show();
                return true;
            }
        });
    }

    /**
     * Delete message by message id.
     *
     * @param messageId the message id
     * @param holder    the row
     */
    public void deleteMessageByMessageId(String messageId, final ViewHolder holder) {
        Observable mainObservable = ApiClient.getMessageService().deleteFollowerMessageByMessageId(messageId);
        RestManager mainRestManager = new RestManager();
        mainRestManager.makeApiCall(mainObservable, new OnResponseListener<Object>() {
            @Override
            public void onNext(Object result) {
                int position = holder.getAdapterPosition();
                // A position of -1 means the holder has no current position, and an id mismatch
                // means it now shows another message; either way nothing is removed.
                if (adapter != null && position >= 0 && messageId.equals(holder.getItem().getId())) {
                    adapter.removeItem(position);
                }
            }
        });
    }

    /**
     * Mark as read by company id.
     *
     * @param id the id
     */
    public void markAsReadByCompanyId(String id) {
        // The id passed in by the tap handler is the message's own id, sent as-is.
        Observable mainObservable = ApiClient.getMessageService().markAsReadByCompanyId(id);
        RestManager mainRestManager = new RestManager();
        mainRestManager.makeApiCall(mainObservable, new OnResponseListener<Object>() {
            @Override
            public void onNext(Object result) {

            }
        });
    }

    /**
     * Jump activity.
     *
     * @param context the context
     * @param item    the item
     */
    private void jumpActivity(Context context, FollowersMessage item) {
        int messageType = item.getMessageType();
        // 事件
        if (messageType == 6 || messageType == 5 || messageType == 7 || messageType == 10) {
            // Utils.canJump decides from the event's click flag whether navigation is allowed;
            // when it returns false the tap ends here, after the read handling.
            boolean b = Utils.canJump(context, item.getEventEnableClick());
            if (!b) {
                return;
            }
            String page = null;
            // The React page name is picked by event type; for type 55 the investment round splits
            // it, e.g. round 127 gives WithdrawIPODetail and any other round gives WithdrawDetail.
            switch (item.getEventType()) {      // 事件类型
                case 55:
                    if (item.getInvestRound() == 127) {
                        page = "WithdrawIPODetail";     // 退市事件
                    } else {
                        page = "WithdrawDetail";        // 退出事件
                    }
                    break;
                case 18:
                    page = "MNADetail";        // 并购事件
                    break;
                case 17:
                    page = "FinancingDetail";  // 融资事件
                    break;
                case 16:
                    page = "IPODetail";        // IPO事件
                    break;
            }

            Intent intent = new Intent(context, MainReactActivity.class);
            intent.putExtra("page", page);
            // On this path the event id, not the company id, identifies the page's subject.
            intent.putExtra("id", item.getEventId());
            context.startActivity(intent);
        } else {
            // The company branch is gated by its own click flag, separate from the event flag.
            boolean b = Utils.canJump(context, item.getCompanyEnableClick());
            if (!b) {
                return;
            }
            int businessType = item.getBusinessType();
            Intent intent = new Intent(context, MainReactActivity.class);
            // Types 4 and 12 open FundDetail with the company id before the business type is
            // looked at.
            if (messageType == 4 || messageType == 12) {
                intent.putExtra("page", "FundDetail"); // 公司新发基金
                intent.putExtra("id", item.getCompanyId());
                context.startActivity(intent);
            } else {
                // Each case starts the activity itself, so a business type outside the six listed
                // opens nothing, and business type 15 navigates only for message type 8.
                switch (businessType) {
                    case 4:
                        intent.putExtra("page", "LpDetail"); // LP
                        intent.putExtra("id", item.getCompanyId());
                        context.startActivity(intent);
                        break;
                    case 70:
                        intent.putExtra("page", "AgencyDetail"); // 服务机构
                        intent.putExtra("id", item.getCompanyId());
                        context.startActivity(intent);
                        break;
                    case 15:    // 人
                        if (messageType == 8) {         // 仅对于人员发生变动(8)时进行跳转
                            intent.putExtra("page", "PersonDetail");
                            intent.putExtra("id", item.getCompanyId());
                            context.startActivity(intent);
                        }
                        break;
                    case 1:
                        intent.putExtra("page", "CompanyDetail"); // 创投
                        intent.putExtra("id", item.getCompanyId());
                        context.startActivity(intent);
                        break;
                    case 2:
                        intent.putExtra("page", "InvestorDetail"); // 投资机构
                        intent.putExtra("id", item.getCompanyId());
                        context.startActivity(intent);
                        break;
                    case 3:
                        intent.putExtra("page", "FundDetail"); // 基金
                        intent.putExtra("id", item.getCompanyId());
                        context.startActivity(intent);
                        break;
                }
            }

        }
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof FollowersMessage;
    }

    /**
     * Maps message types 1 to 12 to fixed labels; any other type returns the empty string, which
     * leaves the row title blank.
     */
    private String getEventName(int type) {
        String result = "";
        switch (type) {
            case 1:
                result = "股东变更";
                break;
            case 2:
                result = "工商变更";
                break;
            case 3:
                result = "风险信息";
                break;
            case 4:
                result = "新发基金";
                break;
            case 5:
                result = "投资事件";
                break;
            case 6:
                result = "融资事件";
                break;
            case 7:
                result = "退出事件";
                break;
            case 8:
                result = "任职变动";
                break;
            case 9:
                result = "高管变动";
                break;
            case 10:
                result = "参与事件";
                break;
            case 11:
                result = "基金募集";
                break;
            case 12:
                result = "投资基金";
                break;
        }
        return result;
    }

    static class ViewHolder extends ItemViewHolder<FollowersMessage> {

        @BindView(R.id.unread_indicator)
        View unreadIndicator;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.summary)
        TextView summary;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four @BindView fields from itemView before bind uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
