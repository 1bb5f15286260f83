/*
 * Renders one system activity message per list row and handles taps on it. create inflates the row
 * layout into a ViewHolder whose views ButterKnife fills in, and bind writes the title, summary,
 * time and unread marker and then attaches click and long-press handlers. A tap on an unread
 * message marks it read on the server and on the item, then may open the activity's web page. A
 * long press asks for confirmation, deletes the message on the server and, once the server
 * replies, removes the row through the shared adapter.
 */
package cn.com.gardetix.modules.message.binder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import cn.com.gardetix.modules.home.presenter.ActivityRecordPresenter;
import cn.com.gardetix.modules.message.adapter.ActivitySingleAdapter;
import cn.com.gardetix.modules.webview.WebViewActivity;
import cn.com.gardetix.modules.widgets.dialog.StyledDialog;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class ActivitySingleBinder.
 */
public class ActivitySingleBinder extends ItemBinder<SystemMessage, ActivitySingleBinder.ViewHolder> {

    /**
     * The adapter.
     */
    private ActivitySingleAdapter adapter;

    /**
     * Instantiates a new activity single binder.
     *
     * @param adapter the adapter
     */
    public ActivitySingleBinder(ActivitySingleAdapter adapter) {
        super();
        // The adapter is kept so deleteSystemMessageByMessageId can remove rows; if it is null,
        // deletions still reach the server but no row is removed.
        this.adapter = adapter;
    }

    /*
     * (non-Javadoc)
     * @see com.ahamed.multiviewadapter.ItemBinder#create(android.view.LayoutInflater, android.view.ViewGroup)
     */
    @Override
    public ActivitySingleBinder.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ActivitySingleBinder.ViewHolder(inflater.inflate(R.layout.item_message_system_activity, parent, false));
    }

    /*
     * (non-Javadoc)
     * @see com.ahamed.multiviewadapter.ItemBinder#bind(com.ahamed.multiviewadapter.ItemViewHolder,
     * java.lang.Object)
     */
    @Override
    public void bind(final ActivitySingleBinder.ViewHolder holder, final SystemMessage item) {

        final int messageCount = item.getMessageCount();
        final String title = item.getMessageTitle();
        final String summary = item.getMessageContent();
        final long createTime = item.getCreateTime();

        holder.title.setText(title);
        // The messageCount captured here only sets the initial marker; the click handler rereads
        // the count from the item, so a row already tapped no longer counts as unread.
        holder.unreadIndicator.setVisibility(messageCount > 0 ? View.VISIBLE : View.GONE);
        holder.summary.setText(summary);
        // TextUtils.isEmpty treats null and "" alike, so a message without content hides the
        // summary line instead of leaving a blank gap.
        holder.summary.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
        holder.time.setText(Utils.getTimeAgo(createTime, "yyyy-MM-dd HH:mm"));
        holder.itemView.setOnClickListener(view -> {
            // The count is read from the item at tap time; after the first tap it is 0, so later
            // taps on the same item send no further read request.
            if (item.getMessageCount() > 0) {
                List<String> messageId = new ArrayList<>();
                messageId.add(item.getId());
                sysMessageRead(messageId, item.getMessageType());
                // Zeroing the count on the model keeps the marker hidden when the row is rebound
                // after scrolling; the marker is also hidden directly because no rebind happens at
                // this point.
                item.setMessageCount(0);
                view.findViewById(R.id.unread_indicator).setVisibility(View.GONE);
            }
            // Navigation runs on every tap, whether or not the message was unread.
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
                                deleteSystemMessageByMessageId(item.getId(), holder, item.getMessageType());
                            }
                        })
                        .setNegativeButton("取消", null).show();
                // Returns true, so the long press is consumed and no click follows.
                return true;
            }
        });
    }

    /**
     * Jump activity.
     *
     * @param context the context
     * @param item    the item
     */
    private void jumpActivity(Context context, SystemMessage item) {

        //跳转h5活动页
        int messageType = item.getMessageType();
        // Only the five listed message types open a page; for any other type a tap does nothing
        // beyond the read handling.
        switch (messageType) {
            case 52:
            case 51:
            case 54:
            case 55:
            case 56:
                SystemMessage.ExtMeta extMeta = item.getExtMeta();
                // Without extension metadata there is no page to open, so nothing is recorded or
                // launched.
                if (extMeta == null) {
                    return;
                }
                ActivityRecordPresenter activityRecordPresenter = new ActivityRecordPresenter();
                // The visit is recorded with the activity's id and content type before the web
                // page starts.
                activityRecordPresenter.record(extMeta.getId(), item.getContentType(), 3);
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", extMeta.getTitle());
                intent.putExtra("url", extMeta.getActivityPage());
                intent.putExtra("from", "banner");
                // Sharing is enabled only when canShare is exactly 1; any other value disables it.
                intent.putExtra("isShare", extMeta.getCanShare() == 1);
                intent.putExtra("contentType", item.getContentType());
                intent.putExtra("activityId", extMeta.getId());
                intent.putExtra("shareTitle", extMeta.getShareTitle());
                intent.putExtra("shareDescription", extMeta.getShareDescription());
                intent.putExtra("shareLogo", extMeta.getShareThumb());
                intent.putExtra("canPicShare", extMeta.getCanPicShare());
                intent.putExtra("isQrCode", extMeta.getIsQrCode());
                intent.putExtra("qrCodeAddr", extMeta.getQrCodeAddr());
                intent.putExtra("sharePage", extMeta.getSharePage());
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Delete system message by message id.
     *
     * @param messageId the message id
     * @param holder    the row
     */
    public void deleteSystemMessageByMessageId(String messageId, final ViewHolder holder, int messageType) {
        // The row is touched only in onNext, after the server has answered the delete request.
        Observable mainObservable = ApiClient.getMessageService().deleteSystemMessageByMessageId(messageId, messageType);
        RestManager mainRestManager = new RestManager();
        mainRestManager.makeApiCall(mainObservable, new OnResponseListener<Object>() {
            @Override
            public void onNext(Object result) {
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder has no
                // current position, which the position >= 0 test skips. The id comparison covers
                // recycling: if the holder was deleting message A but now shows message B, the ids
                // differ and B's row stays.
                int position = holder.getAdapterPosition();
                if (adapter != null && position >= 0 && messageId.equals(holder.getItem().getId())) {
                    adapter.removeItem(position);
                }
            }
        });
    }

    /**
     * Sys message read.
     *
     * @param messageId the message id
     */
    public void sysMessageRead(List<String> messageId, int messageType) {
        // The message type is sent as a string, and the list holds the single id passed in from
        // the tap handler.
        Observable mainObservable = ApiClient.getMessageService().getSysMessageRead(messageId, String.valueOf(messageType));
        RestManager mainRestManager = new RestManager();
        mainRestManager.makeApiCall(mainObservable, new OnResponseListener<Object>() {
            @Override
            public void onNext(Object result) {

            }
        });
    }

    /*
     * (non-Javadoc)
     * @see com.ahamed.multiviewadapter.ItemBinder#canBindData(java.lang.Object)
     */
    @Override
    public boolean canBindData(Object item) {
        // Any SystemMessage is accepted, whatever its message type or content.
        return item instanceof SystemMessage;
    }

    /**
     * The Class ViewHolder.
     */
    static class ViewHolder extends ItemViewHolder<SystemMessage> {

        /**
         * The unread indicator.
         */
        @BindView(R.id.unread_indicator)
        View unreadIndicator;

        /**
         * The time.
         */
        @BindView(R.id.time)
        TextView time;

        /**
         * The title.
         */
        @BindView(R.id.title)
        TextView title;

        /**
         * The summary.
         */
        @BindView(R.id.summary)
        TextView summary;

        /**
         * Instantiates a new view holder.
         *
         * @param itemView the item view
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four @BindView fields from itemView; bind relies on them
            // being set.
            ButterKnife.bind(this, itemView);
        }
    }
}
