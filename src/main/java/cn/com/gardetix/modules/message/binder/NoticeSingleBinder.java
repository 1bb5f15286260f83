/*
 * Shows each message of one single-type list as a row and handles taps on it. create inflates the
 * row layout, and bind fills the title, summary, time and unread dot from a SystemMessage and
 * attaches the listeners. A tap reports an unread message as read through sysMessageRead and opens
 * its ext metadata in WebViewActivity. A confirmed long press calls
 * deleteSystemMessageByMessageId, whose reply removes the row from the adapter given to the
 * constructor.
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
import cn.com.gardetix.modules.message.adapter.NoticeSingleAdapter;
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
 * @description: 单模块消息总列表 -> 简单消息推送 Binder
 */
public class NoticeSingleBinder extends ItemBinder<SystemMessage, NoticeSingleBinder.ViewHolder> {

    /**
     * Rows are removed from this adapter after a successful delete; if it is null, the delete
     * still runs but no row is removed.
     */
    private NoticeSingleAdapter adapter;

    public NoticeSingleBinder(NoticeSingleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_message_system_activity, parent, false));
    }

    @Override
    public void bind(final ViewHolder holder, final SystemMessage item) {
        int messageCount = item.getMessageCount();
        String content = item.getMessageTitle();
        String messageContent = item.getMessageContent();
        long time = item.getCreateTime();
        holder.title.setText(content);
        // Any count above zero shows the dot; zero or a negative count hides it.
        holder.unreadIndicator.setVisibility(messageCount > 0 ? View.VISIBLE : View.GONE);
        holder.summary.setText(messageContent);
        // TextUtils.isEmpty counts null as empty, so a null or empty summary hides the view rather
        // than leaving a blank line.
        holder.summary.setVisibility(TextUtils.isEmpty(messageContent) ? View.GONE : View.VISIBLE);
        holder.time.setText(Utils.getTimeAgo(time, "yyyy-MM-dd HH:mm"));
        // The first tap on an unread message sends a read request and clears its count, and the
        // dot is hidden at once without waiting for the reply.
        holder.itemView.setOnClickListener(v -> {
            // The count is read from the item at tap time, not at bind time. Once it is set to
            // zero below, later taps send no request and later binds of the same item show no dot.
            if (item.getMessageCount() > 0) {
                List<String> messageList = new ArrayList<>();
                messageList.add(item.getId());
                sysMessageRead(messageList, item.getMessageType());
                item.setMessageCount(0);
                v.findViewById(R.id.unread_indicator).setVisibility(View.GONE);
            }
            // The page opens on every tap, read or not, whatever the read request returns;
            // jumpActivity does nothing when the message has no ext metadata.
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
                        }).setNegativeButton("取消", null).show();
                // Returning true consumes the long press, so the tap listener does not run as
                // well.
                return true;
            }
        });

    }

    /**
     * Copies the title, link, share flags and texts, QR code fields and share page from the ext
     * metadata into the intent, with contentType taken from the message itself rather than from
     * the metadata.
     */
    private void jumpActivity(Context context, SystemMessage childData) {
        childData.getMessageType();
        SystemMessage.ExtMeta content = childData.getExtMeta();
        if (content == null) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", content.getTitle());
        intent.putExtra("url", content.getLinkAddress());
        // Sharing is on only when canShare is exactly 1.
        intent.putExtra("isShare", content.getCanShare() == 1);
        intent.putExtra("contentType", childData.getContentType());
        intent.putExtra("activityId", content.getId());
        intent.putExtra("shareTitle", content.getShareTitle());
        intent.putExtra("shareDescription", content.getShareDescription());
        intent.putExtra("shareLogo", content.getShareThumb());
        intent.putExtra("canPicShare", content.getCanPicShare());
        intent.putExtra("isQrCode", content.getIsQrCode());
        intent.putExtra("qrCodeAddr", content.getQrCodeAddr());

        intent.putExtra("sharePage", content.getSharePage());
        context.startActivity(intent);
    }

    /**
     * Deletes one message by id and type. The holder can be recycled before the reply arrives, so
     * the position is checked for -1 and the holder's current item id for a match; if either check
     * fails, the list stays unchanged.
     */
    public void deleteSystemMessageByMessageId(String id, final ViewHolder holder, int messageType) {
        Observable observable = ApiClient.getMessageService().deleteSystemMessageByMessageId(id, messageType);
        RestManager restManager = new RestManager();
        restManager.makeApiCall(observable, new OnResponseListener<Object>() {
            @Override
            public void onNext(Object sysMessageData) {
                int position = holder.getAdapterPosition();
                if (adapter != null && position >= 0 && id.equals(holder.getItem().getId())) {
                    adapter.removeItem(position);
                }
            }
        });
    }

    /**
     * Reports the given ids as read, with the type sent as a string. The reply is ignored, and the
     * caller has already cleared the local count, so the row stays read on screen even if the
     * request fails.
     */
    public void sysMessageRead(List<String> readList, int type){
        Observable observable = ApiClient.getMessageService().getSysMessageRead(readList, String.valueOf(type));
        RestManager restManager = new RestManager();
        restManager.makeApiCall(observable, new OnResponseListener<Object>() {
            @Override
            public void onNext(Object nothing) {
            }
        });

    }
    @Override
    public boolean canBindData(Object item) {
        return item instanceof SystemMessage;
    }

    /**
     * Row views filled by ButterKnife.bind; each of these ids is required in
     * item_message_system_activity.
     */
    static class ViewHolder extends ItemViewHolder<SystemMessage> {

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
            ButterKnife.bind(this, itemView);
        }
    }
}
