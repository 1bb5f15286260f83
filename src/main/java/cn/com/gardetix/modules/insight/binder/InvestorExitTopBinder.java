/*
 * Renders one investor row in a ranking list with logo, name, organisation type, counts, amount
 * and a follow button. canBindData routes TopInvestViewModel items here, create inflates the row
 * and bind fills it from the model. Clicking the row opens the investor detail page in
 * MainReactActivity when Utils.canJump allows it. The follow button passes the item to
 * FollowButton.setFollowClick.
 */
package cn.com.gardetix.modules.insight.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.Insight.TopInvestViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class InvestorExitTopBinder extends ItemBinder<TopInvestViewModel, InvestorExitTopBinder.ViewHolder> {


    @Override
    public InvestorExitTopBinder.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_investor_exit_top, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, TopInvestViewModel item) {
        String company = item.getName();
        // The company name goes to the logo view as well as to the text field, alongside the
        // resolved logo URL.
        holder.logo.setText(company);

        holder.logo.setUrl(Utils.getRealUrl(item.getLogo()));
        holder.company.setText(company);
        holder.orgType.setText(item.getOrgType());
        holder.investorCount.setText(item.getCount());
        holder.exitCount.setText(item.getExitCount());
        holder.amount.setText(item.getAmount());

        // Only an attention status of exactly 1 shows as followed; every other value shows as not
        // followed.
        holder.follow.setFollowed(item.getAttentionStatus() == 1);
        holder.itemView.setOnClickListener(v -> {
            // Navigation depends on the item's enableClick value, which is checked at click time
            // using the clicked view's context.
            if (Utils.canJump(v.getContext(), item.getEnableClick())) {
                Intent intent = new Intent(v.getContext(), MainReactActivity.class);
                intent.putExtra("page", "InvestorDetail");
                intent.putExtra("id", item.getCompanyId());
                v.getContext().startActivity(intent);
            }
        });
        // The listener captures the item from this bind, so a recycled row acts on the item it
        // currently shows.
        holder.follow.setOnClickListener(v -> holder.follow.setFollowClick(item, 2));
    }

    @Override
    public boolean canBindData(Object o) {
        return o instanceof TopInvestViewModel;
    }


    static class ViewHolder extends ItemViewHolder<TopInvestViewModel> {

        @BindView(R.id.logo)
        LogoView logo;
        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.org_type)
        TextView orgType;
        @BindView(R.id.count)
        TextView investorCount;
        @BindView(R.id.exit_count)
        TextView exitCount;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.btn_follow)
        FollowButton follow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
