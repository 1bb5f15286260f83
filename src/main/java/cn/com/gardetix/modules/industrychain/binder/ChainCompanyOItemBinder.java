/*
 * Adapter row for an IndustryCompanyViewModel in a multi-view list. create inflates the row and
 * builds a ViewHolder, which binds its views once and owns the row tap. bind fills those views
 * from each item and wires the follow button. canBindData lets the adapter choose this binder for
 * that model type. The tap handler receives its data from the adapter, so it opens the detail page
 * of whatever item is bound when the row is clicked.
 */
package cn.com.gardetix.modules.industrychain.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.industrychain.IndustryCompanyViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

/**
 * Row of an unfinanced, unlisted company: founding time.
 * Tapping the row opens CompanyDetail; the button toggles follow (context type 1).
 */
public class ChainCompanyOItemBinder extends ItemBinder<IndustryCompanyViewModel, ChainCompanyOItemBinder.ViewHolder> {

    @Override
    public ChainCompanyOItemBinder.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ChainCompanyOItemBinder.ViewHolder(inflater.inflate(R.layout.item_chain_company_o, parent, false));
    }

    @Override
    public void bind(ChainCompanyOItemBinder.ViewHolder holder, IndustryCompanyViewModel item) {
        // The name goes to the logo view as text, next to the logo URL; what the view draws from
        // each is up to LogoView.
        holder.logo.setText(item.getName());
        holder.logo.setUrl(item.getLogo());
        holder.company.setText(item.getName());
        holder.address.setText(item.getAddress());
        holder.time.setText(item.getTime());
        // Only an attention status of exactly 1 counts as followed; any other value, such as 0,
        // shows the unfollowed state.
        holder.followButton.setFollowed(item.getAttentionStatus() == 1);
        // The listener is set again on every bind because rows are recycled; it captures this
        // item, so a click acts on the row's current item. The second argument 1 is the follow
        // context type.
        holder.followButton.setOnClickListener(v -> holder.followButton.setFollowClick(item, 1));
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof IndustryCompanyViewModel;
    }

    static class ViewHolder extends ItemViewHolder<IndustryCompanyViewModel> {

        @BindView(R.id.logo) LogoView logo;
        @BindView(R.id.company) TextView company;
        @BindView(R.id.address) TextView address;
        @BindView(R.id.time) TextView time;
        @BindView(R.id.btn_follow) FollowButton followButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setItemClickListener(new OnItemClickListener<IndustryCompanyViewModel>() {
                @Override
                public void onItemClick(@NonNull View view, @NonNull IndustryCompanyViewModel data) {
                    // Utils.canJump decides from the item's enable flag whether navigation is
                    // allowed; when it refuses, the tap does nothing.
                    if (Utils.canJump(view.getContext(), data.getEnableClick())) {
                        Intent intent = new Intent(view.getContext(), MainReactActivity.class);
                        // The React host is told which page to open through the "page" extra and
                        // which company through "id".
                        intent.putExtra("page", "CompanyDetail");
                        intent.putExtra("id", data.getCompanyId());
                        view.getContext().startActivity(intent);
                    }
                }
            });
        }
    }
}
