/*
 * Renders an InvestorViewModel as a row in the shared company layout and routes taps. bind fills
 * the logo, name, organisation type and content, and sets the follow button from the attention
 * status; a click on the button hands the item and a fixed code of 2 to
 * FollowButton.setFollowClick. The row tap is handled by an item click listener set once in the
 * ViewHolder constructor, which opens MainReactActivity on the investor detail page when
 * Utils.canJump allows it.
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
import cn.com.gardetix.data.model.entities.InvestorViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class InvestorItemBinder extends ItemBinder<InvestorViewModel, InvestorItemBinder.ViewHolder> {
    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        // Uses the same item_company layout as LPItemBinder.
        return new ViewHolder(inflater.inflate(R.layout.item_company, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, InvestorViewModel item) {
        String title = item.getName();
        holder.logo.setText(title);
        holder.logo.setUrl(item.getLogo());
        holder.company.setText(title);
        holder.orgTypes.setText(item.getOrgType());
        holder.content.setText(item.getContent());
        // Only status 1 shows as followed; any other value shows as not followed.
        holder.followButton.setFollowed(item.getAttentionStatus() == 1);
        // Set on every bind so the click reports the item currently shown, not one bound earlier
        // to this recycled holder.
        holder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.followButton.setFollowClick(item, 2);
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof InvestorViewModel;
    }

    static class ViewHolder extends ItemViewHolder<InvestorViewModel> {
        @BindView(R.id.logo)
        LogoView logo;
        @BindView(R.id.title)
        TextView company;
        @BindView(R.id.subtitle)
        TextView orgTypes;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.follow_button)
        FollowButton followButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder rather than on each bind; the listener gets the item as an
            // argument instead of capturing one.
            setItemClickListener(new OnItemClickListener<InvestorViewModel>() {
                @Override
                public void onItemClick(View view, InvestorViewModel item) {
                    if (Utils.canJump(view.getContext(), item.getEnableClick())) {
                        Intent intent = new Intent(view.getContext(), MainReactActivity.class);
                        intent.putExtra("page", "InvestorDetail");
                        intent.putExtra("id", item.getCompanyId());
                        view.getContext().startActivity(intent);
                    }
                }
            });
        }
    }
}
