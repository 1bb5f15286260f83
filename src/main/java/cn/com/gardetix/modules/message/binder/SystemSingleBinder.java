/*
 * Binds SystemMessage items to a simple row that shows the content and a relative time, for a
 * multi-view adapter. create inflates the row layout, and the ViewHolder pulls in its views
 * through ButterKnife. bind fills those views and installs a long-press listener that asks for
 * confirmation and then calls deleteSystemMessageByMessageId. Once the server confirms the delete,
 * the row is removed through the SystemSingleAdapter passed to the constructor. sysMessageRead
 * sends a read request and ignores the reply.
 */
package cn.com.gardetix.modules.message.binder;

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
import cn.com.gardetix.modules.widgets.dialog.StyledDialog;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

import io.reactivex.Observable;

import java.util.List;

public class SystemSingleBinder extends ItemBinder<SystemMessage, SystemSingleBinder.ViewHolder> {
    /**
     * Adapter used to drop a row after a delete succeeds; it may be null, which the delete
     * callback checks.
     */
    private SystemSingleAdapter adapter;

    public SystemSingleBinder(SystemSingleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_message_system_single, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, SystemMessage item) {
        String messageContent = item.getMessageContent();
        long createTime = item.getCreateTime();
        holder.summary.setText(messageContent);
        holder.time.setText(Utils.getTimeAgo(createTime, "yyyy-MM-dd HH:mm"));

        // The listener is set again on every bind, so a recycled row replaces the previous item's
        // listener, and the closure captures the current item and holder.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new StyledDialog.Builder(v.getContext())
                        .setTitle("删除消息")
                        .setMessage("确定要删除该条消息吗？")
                        .setPositiveButton("删除", new StyledDialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                // The adapter position is read when the server answers, not at bind
                                // or confirm time, so rows moved since then still resolve to their
                                // current slot.
                                deleteSystemMessageByMessageId(item.getId(), holder, item.getMessageType());
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                // Returning false leaves the long press unconsumed for Android's touch handling;
                // the dialog has already been shown either way.
                return false;
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        // Accepts every SystemMessage, whatever its message type.
        return item instanceof SystemMessage;
    }

    public void deleteSystemMessageByMessageId(final String messageId, final ViewHolder holder, int messageType) {
        Observable observable = ApiClient.getMessageService().deleteSystemMessageByMessageId(messageId, messageType);
        new RestManager().makeApiCall(observable, new OnResponseListener<Object>() {
            @Override
            public void onNext(Object resObj) {
                // With no adapter the server delete still happens, but the list on screen is not
                // updated. Only a row still showing this message is removed.
                int position = holder.getAdapterPosition();
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) for a row no longer
                // tied to an adapter slot, hence the position >= 0 test; the id comparison covers
                // a holder recycled for another message while the request ran.
                if (adapter != null && position >= 0 && messageId.equals(holder.getItem().getId())) {
                    adapter.removeItem(position);
                }
            }
        });
    }

    public void sysMessageRead(List<String> ids, int messageType) {
        // The type is sent to the service as a string, e.g. 3 becomes "3"; the reply is not used.
        Observable observable = ApiClient.getMessageService().getSysMessageRead(ids, String.valueOf(messageType));
        new RestManager().makeApiCall(observable, new OnResponseListener<Object>() {
            @Override
            public void onNext(Object resObj) {
            }
        });
    }

    /**
     * Row views, filled by SystemSingleBinder$ViewHolder_ViewBinding when the constructor calls
     * ButterKnife.bind.
     */
    static class ViewHolder extends ItemViewHolder<SystemMessage> {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.summary)
        TextView summary;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
