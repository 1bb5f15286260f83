/*
 * Renders one row per followed company or person in the follower message list. bind shows the
 * name, latest content, time, logo and an unread marker whose placement depends on the business
 * type. A tap opens the per-company message screen. A long press confirms, deletes the messages on
 * the server by company id and then removes the row through the shared adapter.
 */
package cn.com.gardetix.modules.message.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.message.FollowersMessage;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.message.FollowersMessageSingleActivity;
import cn.com.gardetix.modules.message.adapter.FollowerAdapter;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.modules.widgets.dialog.StyledDialog;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

import io.reactivex.Observable;

public class FollowerBinder extends ItemBinder<FollowersMessage, FollowerBinder.ViewHolder> {

    private FollowerAdapter adapter;

    public FollowerBinder(FollowerAdapter adapter) {
        // Kept so deleteMessageByCompanyId can remove the row; with a null adapter the server
        // delete still happens but the list is unchanged.
        this.adapter = adapter;
    }

    @Override
    public FollowerBinder.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new FollowerBinder.ViewHolder(inflater.inflate(R.layout.item_follower_message, parent, false));
    }

    @Override
    public void bind(final FollowerBinder.ViewHolder holder, final FollowersMessage item) {
        final int businessType = item.getBusinessType();
        final int messageCount = item.getMessageCount();
        // Utils.getRealUrl converts the stored logo value into the URL that is passed to the
        // LogoView below.
        final String logo = Utils.getRealUrl(item.getCompanyLogo());
        final String title = item.getCompanyName();
        final String summary = item.getMessageContent();
        final long time = item.getCreateTime();

        holder.title.setText(title);
        holder.summary.setText(summary);
        holder.time.setText(Utils.getTimeAgo(time, "yyyy-MM-dd HH:mm"));
        // Every branch sets the icon container, the logo shape and both markers, so a recycled row
        // never keeps the previous row's layout. For example, businessType 3 with messageCount 2
        // hides the icon container and shows only unreadIndicator2, while businessType 15 uses
        // shape type 2 and the first marker.
        switch (businessType) {
            case 15:
                holder.iconContainer.setVisibility(View.VISIBLE);
                holder.logo.setShapeType(2);
                holder.unreadIndicator.setVisibility(messageCount > 0 ? View.VISIBLE : View.GONE);
                holder.unreadIndicator2.setVisibility(View.GONE);
                break;
            case 3:
                holder.iconContainer.setVisibility(View.GONE);
                holder.logo.setShapeType(1);
                holder.unreadIndicator.setVisibility(View.GONE);
                holder.unreadIndicator2.setVisibility(messageCount > 0 ? View.VISIBLE : View.GONE);
                break;
            default:
                holder.iconContainer.setVisibility(View.VISIBLE);
                holder.logo.setShapeType(1);
                holder.unreadIndicator.setVisibility(messageCount > 0 ? View.VISIBLE : View.GONE);
                holder.unreadIndicator2.setVisibility(View.GONE);
                break;
        }
        holder.logo.setText(title);
        holder.logo.setUrl(logo);
        holder.itemView.setOnClickListener(view -> {
            // The tap only navigates; it sends no read request and leaves the marker as it is.
            FollowersMessageSingleActivity.start(view.getContext(), item.getCompanyId(), item.getBusinessType(), item.getCompanyName());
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
                                deleteMessageByCompanyId(item.getCompanyId(), holder);
                            }
                        })
                        .setNegativeButton("取消", null).show();
                // Returning true consumes the long press, so the tap handler does not also fire.
                return true;
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        // Any FollowersMessage is accepted, whatever its business type.
        return item instanceof FollowersMessage;
    }

    /**
     * Delete message by company id.
     *
     * @param companyId the company id
     * @param holder    the row
     */
    public void deleteMessageByCompanyId(String companyId, final ViewHolder holder) {
        Observable mainObservable = ApiClient.getMessageService().deleteFollowerMessageByCompanyId(companyId);
        RestManager mainRestManager = new RestManager();
        mainRestManager.makeApiCall(mainObservable, new OnResponseListener<Object>() {
            @Override
            public void onNext(Object result) {
                // A position of -1 means the holder no longer maps to an adapter position, and a
                // company id mismatch means the holder was rebound to another company while the
                // request ran; in both cases no row is removed.
                int position = holder.getAdapterPosition();
                if (adapter != null && position >= 0 && companyId.equals(holder.getItem().getCompanyId())) {
                    adapter.removeItem(position);
                }
            }
        });
    }


    static class ViewHolder extends ItemViewHolder<FollowersMessage> {

        @BindView(R.id.icon_container)
        RelativeLayout iconContainer;
        @BindView(R.id.logo)
        LogoView logo;
        @BindView(R.id.unread_indicator)
        View unreadIndicator;
        @BindView(R.id.unread_indicator2)
        View unreadIndicator2;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.summary)
        TextView summary;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the seven @BindView fields from itemView before bind uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
