/*
 * Renders an LPViewModel in the same item_company layout the investor rows use, filling the name,
 * logo, LP type and content. The follow button's state comes from the attention status, and its
 * click passes the item with a fixed code of 4 to FollowButton.setFollowClick. A tap on the row
 * itself is handled by a listener set once in the ViewHolder constructor, which opens
 * MainReactActivity on the LP detail page with the company id if Utils.canJump allows it.
 */
package cn.com.gardetix.modules.entities.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.LPViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class LPItemBinder extends ItemBinder<LPViewModel, LPItemBinder.ViewHolder> {
    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_company, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, LPViewModel item) {
        String title = item.getName();
        holder.logo.setText(title);
        // The logo address is used as given, without Utils.getRealUrl.
        holder.logo.setUrl(item.getLogo());
        holder.company.setText(title);
        holder.lpType.setText(item.getLpType());
        holder.content.setText(item.getContent());
        // True only when the status is exactly 1.
        holder.followButton.setFollowed(item.getAttentionStatus() == 1);
        holder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // holder and item are captured per bind, so each rebind replaces the listener with
                // one for the new item.
                holder.followButton.setFollowClick(item, 4);
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof LPViewModel;
    }

    static class ViewHolder extends ItemViewHolder<LPViewModel> {
        @BindView(R.id.logo)
        LogoView logo;
        @BindView(R.id.title)
        TextView company;
        @BindView(R.id.subtitle)
        TextView lpType;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.follow_button)
        FollowButton followButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setItemClickListener(new OnItemClickListener<LPViewModel>() {
                @Override
                public void onItemClick(View view, LPViewModel item) {
                    // Nothing happens when canJump returns false.
                    if (Utils.canJump(view.getContext(), item.getEnableClick())) {
                        Intent intent = new Intent(view.getContext(), MainReactActivity.class);
                        intent.putExtra("page", "LpDetail");
                        intent.putExtra("id", item.getCompanyId());
                        view.getContext().startActivity(intent);
                    }
                }
            });
        }
    }
}
