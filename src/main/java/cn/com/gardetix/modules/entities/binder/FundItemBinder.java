/*
 * Shows FundViewModel entries as fund rows with a name, a fund type, content and a follow button.
 * Tapping the row opens MainReactActivity on the FundDetail page for the item's company id when
 * Utils.canJump allows it. Tapping the follow button hands the item to
 * FollowButton.setFollowClick. The row listener is registered once per holder, while the follow
 * listener is replaced on each bind.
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
import cn.com.gardetix.data.model.entities.FundViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class FundItemBinder extends ItemBinder<FundViewModel,FundItemBinder.ViewHolder> {
    static class ViewHolder extends ItemViewHolder<FundViewModel> {
        @BindView(R.id.title)
        TextView name;
        @BindView(R.id.subtitle)
        TextView fundType;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.follow_button)
        FollowButton followButton;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener receives the item as a parameter instead of capturing one, so a single
            // registration per holder serves every item bound to it.
            setItemClickListener(new OnItemClickListener<FundViewModel>() {
                @Override
                public void onItemClick(View view, FundViewModel item) {

                    // Navigation happens only when Utils.canJump returns true for this context and
                    // the item's enable-click value.
                    if(Utils.canJump(view.getContext(),item.getEnableClick())){
                        Intent intent = new Intent(view.getContext(), MainReactActivity.class);
                        // The target activity gets the page name and the item's company id as its
                        // two extras.
                        intent.putExtra("page","FundDetail");
                        intent.putExtra("id",item.getCompanyId());


                        view.getContext().startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_fund, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bind(ViewHolder holder, final FundViewModel item) {
        holder.name.setText(item.getName());
        holder.fundType.setText(item.getFundType());
        holder.content.setText(item.getContent());
        // Only an attention status of exactly 1 shows the button as followed; any other value
        // shows it as not followed.
        holder.followButton.setFollowed(item.getAttentionStatus() == 1);

        // Replaced on every bind so the handler refers to the item now shown. The value 3 is
        // passed to setFollowClick as it stands.
        holder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.followButton.setFollowClick(item,3);

            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof FundViewModel;
    }
}
