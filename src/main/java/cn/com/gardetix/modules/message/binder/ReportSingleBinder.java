/*
 * Shows the messages of a single list, sent to the server as type 200, as rows. bind fills each
 * row from a SystemMessage and wires two listeners. A tap marks the message as read once and opens
 * its page in WebViewActivity, and a confirmed long press deletes it on the server. Read state is
 * kept in readIds on this binder, not in the items, so it covers every row the binder binds for as
 * long as the binder lives.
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
import cn.com.gardetix.modules.message.adapter.ReportSingleAdapter;
import cn.com.gardetix.modules.webview.WebViewActivity;
import cn.com.gardetix.modules.widgets.dialog.StyledDialog;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @description: 单模块消息总列表 -> CVS早报 Binder
 */
public class ReportSingleBinder extends ItemBinder<SystemMessage, ReportSingleBinder.ViewHolder> {

    /**
     * Rows are removed from this adapter after a delete succeeds; when it is null, the removal is
     * skipped.
     */
    private ReportSingleAdapter adapter;

    /**
     * Ids already reported as read, so their rows stay read when they are bound again.
     */
    private final Set<String> readIds = new HashSet<>();

    public ReportSingleBinder(ReportSingleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_message_system_activity, parent, false));
    }

    @Override
    public void bind(final ViewHolder holder, final SystemMessage item) {
        String content = item.getMessageTitle();
        String messageContent = item.getMessageContent();
        long time = item.getCreateTime();
        holder.title.setText(content);
        // An id in readIds counts as zero even though the item's own count is never changed on
        // tap. Example: a message with count 3 is tapped once; when it is bound again the count
        // used is 0 and the dot stays hidden.
        int messageCount = readIds.contains(item.getId()) ? 0 : item.getMessageCount();
        holder.unreadIndicator.setVisibility(messageCount > 0 ? View.VISIBLE : View.GONE);
        holder.summary.setText(messageContent);
        // TextUtils.isEmpty treats null as empty, so a null summary also hides the view.
        holder.summary.setVisibility(TextUtils.isEmpty(messageContent) ? View.GONE : View.VISIBLE);
        holder.time.setText(Utils.getTimeAgo(time, "yyyy-MM-dd HH:mm"));
        holder.itemView.setOnClickListener(v -> {
            // messageCount is fixed at bind time. The first tap while it is above zero sends a read
            // request and hides the dot locally.
            if (messageCount > 0 && readIds.add(item.getId())) {
                // readIds.add returns false for an id already present, so repeated taps, or rows
                // sharing one id, send only one read request.
                messageRead(item.getId());
                v.findViewById(R.id.unread_indicator).setVisibility(View.GONE);
            }
            // The page opens on every tap, read or not; a message without ext metadata opens
            // nothing.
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
                                deleteSystemReportMessageByMessageId(item.getId(), holder);
                            }
                        }).setNegativeButton("取消", null).show();
                // Consuming the long press keeps the tap listener from running as well.
                return true;
            }
        });

    }

    /**
     * Copies the link, title, id, type, ticket flag and share fields from the ext metadata into
     * the intent; here contentType comes from the metadata's own type. Nothing starts when the
     * metadata is null.
     */
    private void jumpActivity(Context context, SystemMessage childData) {
        SystemMessage.ExtMeta content = childData.getExtMeta();
        if (content == null) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", content.getLinkAddress());
        intent.putExtra("title", content.getTitle());
        intent.putExtra("id", content.getId());
        intent.putExtra("contentType", content.getType());
        intent.putExtra("isTicket", content.getIsTicket());
        // Sharing is on only when canShare is exactly 1.
        intent.putExtra("isShare", content.getCanShare() == 1);
        intent.putExtra("shareTitle", content.getShareTitle());
        intent.putExtra("shareDescription", content.getShareDescription());
        intent.putExtra("sharePage", content.getSharePage());
        context.startActivity(intent);
    }

    /**
     * Deletes one message by id, always with type 200; the id check in onNext keeps a recycled
     * holder from losing the wrong row.
     */
    public void deleteSystemReportMessageByMessageId(String id, final ViewHolder holder) {
        Observable observable = ApiClient.getMessageService().deleteSystemMessageByMessageId(id, 200);
        RestManager restManager = new RestManager();
        restManager.makeApiCall(observable, new OnResponseListener<Object>() {
            @Override
            public void onNext(Object sysMessageData) {
                int position = holder.getAdapterPosition();
                // getAdapterPosition gives -1 once the row has left the adapter.
                if (adapter != null && position >= 0 && id.equals(holder.getItem().getId())) {
                    adapter.removeItem(position);
                }
            }
        });

    }

    /**
     * Sends a read request for one id with type "200". The reply is ignored, and readIds was
     * already updated by the caller, so the row stays read locally even if the request fails.
     */
    public void messageRead(String id) {
        List<String> europeMessageList = new ArrayList<>();
        europeMessageList.add(id);

        Observable observable = ApiClient.getMessageService().getSysMessageRead(europeMessageList, "200");
        RestManager restManager = new RestManager();
        restManager.makeApiCall(observable, new OnResponseListener<Object>() {
            @Override
            public void onNext(Object sysMessageData) {
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof SystemMessage;
    }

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
