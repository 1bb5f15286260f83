/*
 * Shows one summary row per message type in the overall message list and sends taps on to a
 * per-type screen. bind picks a logo, a fixed title and the summary's line limit from the message
 * type, shows or hides the unread dot, and sets the tap and long-press listeners. A tap starts one
 * of four single-list activities depending on the type, and a type with no screen offers to open
 * the app market. A confirmed long press deletes the whole type on the server and then, through
 * the adapter, its row.
 */
package cn.com.gardetix.modules.message.binder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.message.SystemMessageData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.message.ActivityMessageSingleActivity;
import cn.com.gardetix.modules.message.NoticeMessageSingleActivity;
import cn.com.gardetix.modules.message.ReportMessageSingleActivity;
import cn.com.gardetix.modules.message.SystemMessageSingleActivity;
import cn.com.gardetix.modules.message.adapter.SystemAdapter;
import cn.com.gardetix.modules.widgets.dialog.StyledDialog;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

import io.reactivex.Observable;

/**
 * @description: 消息总列表 - binder
 */
public class SystemBinder extends ItemBinder<SystemMessageData, SystemBinder.ViewHolder> {

    /**
     * Rows are removed from this adapter in deleteSystemMessageByMessageType; when it is null, the
     * list is left unchanged after a delete.
     */
    private SystemAdapter adapter;

    public SystemBinder(SystemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_system_message, parent, false));
    }

    @Override
    public void bind(final ViewHolder holder, final SystemMessageData item) {
        int messageCount = item.getMessageCount();
        String messageContent = item.getMessageContent();
        long time = item.getCreateTime();
        int messageType = item.getMessageType();
        // The limit is reset to two lines on each bind because holders are reused. Types 101, 103,
        // 105 and unlisted types lift it again below, so a recycled row never keeps another type's
        // limit.
        holder.summary.setMaxLines(2);
        holder.summary.setText(messageContent);
        holder.time.setText(Utils.getTimeAgo(time, "yyyy-MM-dd HH:mm"));
        // Every branch below, including the final else, assigns title before it is used.
        String title;
        if (messageType == 101) {
            holder.summary.setMaxLines(Integer.MAX_VALUE);
            holder.logo.setImageResource(R.drawable.ic_message_cvs);
            title = "欢迎使用CVS投中数据APP";
        } else if (messageType == 102) {
            holder.logo.setImageResource(R.drawable.ic_message_system);
            title = "系统通知";
        } else if (messageType == 103) {
            holder.summary.setMaxLines(Integer.MAX_VALUE);
            holder.logo.setImageResource(R.drawable.ic_message_system);
            title = "节日祝福";
        } else if (messageType == 104) {
            holder.logo.setImageResource(R.drawable.ic_message_rong);
            title = "您关注的领域有重要融资";
        } else if (messageType == 105) {
            holder.summary.setMaxLines(Integer.MAX_VALUE);
            holder.logo.setImageResource(R.drawable.ic_message_system);
            title = "版本更新";
        } else if (messageType == 107) {
            holder.logo.setImageResource(R.drawable.ic_message_activity);
            // For this type the summary shows the message title instead of its content, replacing
            // the text set above.
            holder.summary.setText(item.getMessageTitle());
            title = "精彩活动，等你来撩";
        } else if (messageType == 200) {
            holder.logo.setImageResource(R.drawable.ic_message_report);
            title = "CVS早报";
        } else if (messageType == 108) {
            holder.logo.setImageResource(R.drawable.ic_message_gong);
            title = "资讯推送";
        }else if (messageType == 109) {
            holder.logo.setImageResource(R.drawable.ic_message_gong);
            title = "资讯推送";
        } else {
            holder.summary.setMaxLines(Integer.MAX_VALUE);
            holder.logo.setImageResource(R.drawable.ic_message_others);
            title = "其他消息";
        }

        holder.title.setText(title);
        // Types 101, 103 and 105 never show the dot whatever their count; every other type shows
        // it when the count is above zero.
        if (messageType == 101 || messageType == 103 || messageType == 105) {
            holder.unreadIndicator.setVisibility(View.GONE);
        } else {
            holder.unreadIndicator.setVisibility(messageCount > 0 ? View.VISIBLE : View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            // Each branch passes a title to the started screen, and every branch except the one
            // for type 200 also passes a type.
            if (messageType == 104) {
                SystemMessageSingleActivity.start(v.getContext(), messageType, "关注领域");
            } else if (messageType == 102) {
                SystemMessageSingleActivity.start(v.getContext(), messageType, "系统通知");
            } else if (messageType == 107) {
                ActivityMessageSingleActivity.start(v.getContext(), 107, "精彩活动");
            } else if (messageType == 108) {
                NoticeMessageSingleActivity.start(v.getContext(), 108, "资讯推送");
            } else if (messageType == 109) {
                NoticeMessageSingleActivity.start(v.getContext(), 109, "资讯推送");
            } else if (messageType == 200) {
                ReportMessageSingleActivity.start(v.getContext(), "CVS早报");
            } else {
                // Types 101, 103 and 105 have no screen, so taps on them do nothing. Any other
                // unlisted type shows the update prompt, whose positive button calls
                // Utils.openAppMarket.
                if (messageType != 101 && messageType != 103 && messageType != 105) {
                    new StyledDialog.Builder(v.getContext())
                            .setTitle("提示")
                            .setMessage("当前版本不支持查看此消息，请升级APP到最新版本！")
                            .setMessageGravity(Gravity.LEFT).setPositiveButton("立即更新", new StyledDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            Utils.openAppMarket(v.getContext());
                        }
                    }).setNegativeButton("取消", null).show();
                }
            }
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
                                // This removes every message of this type, not just the latest
                                // one. The row's position is read when the server answers.
                                deleteSystemMessageByMessageType(item.getMessageType(), holder);
                            }
                        }).setNegativeButton("取消", null).show();
                // Returning true consumes the long press, so the tap handling above does not run
                // as well.
                return true;
            }
        });

    }

    /**
     * Deletes all messages of one type. When the reply arrives, the holder's current position and
     * type are checked, so a row already gone (position -1) or a holder recycled for another type
     * is not removed.
     */
    public void deleteSystemMessageByMessageType(int messageType, final ViewHolder holder) {
        Observable observable = ApiClient.getMessageService().deleteSystemMessageByMessageType(messageType);
        RestManager restManager = new RestManager();
        restManager.makeApiCall(observable, new OnResponseListener<Object>() {
            @Override
            public void onNext(Object sysMessageData) {
                int position = holder.getAdapterPosition();
                if (adapter != null && position >= 0 && holder.getItem().getMessageType() == messageType) {
                    adapter.removeItem(position);
                }
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof SystemMessageData;
    }

    /**
     * Row views filled by ButterKnife.bind; all five ids are required in item_system_message.
     */
    static class ViewHolder extends ItemViewHolder<SystemMessageData> {

        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.unread_indicator)
        View unreadIndicator;
        @BindView(R.id.title)
        TextView title;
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
