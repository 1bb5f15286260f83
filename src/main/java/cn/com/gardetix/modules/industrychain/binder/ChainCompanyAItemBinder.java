/*
 * Shows an IndustryCompanyViewModel as a company row with logo, name, address, four figures and a
 * follow button. bind fills the views and wires the follow button on every call. The ViewHolder
 * wires the row tap once; the tap opens the CompanyDetail page in MainReactActivity with the
 * company id when Utils.canJump allows it. canBindData accepts only IndustryCompanyViewModel.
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

public class ChainCompanyAItemBinder extends ItemBinder<IndustryCompanyViewModel, ChainCompanyAItemBinder.ViewHolder> {

    @Override
    public ChainCompanyAItemBinder.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ChainCompanyAItemBinder.ViewHolder(inflater.inflate(R.layout.item_chain_a_company, parent, false));
    }

    @Override
    public void bind(ChainCompanyAItemBinder.ViewHolder holder, IndustryCompanyViewModel item) {
        String company =  item.getName();
        holder.logo.setText(company);
        // The logo URL goes through Utils.getRealUrl here, whereas ChainCompanyAllItemBinder
        // passes getLogo() unchanged.
        holder.logo.setUrl(Utils.getRealUrl(item.getLogo()));
        holder.company.setText(company);
        holder.address.setText(item.getAddress());
        // The four figures always go into the same views; unlike ChainCompanyAllItemBinder,
        // nothing here depends on the companyIsIpo value.
        holder.amount.setText(item.getValuation());
        holder.peRatioLry.setText(item.getPeTTM());
        holder.pb.setText(item.getPbMQR());
        holder.income.setText(item.getIncome());
        // Only an attention status of exactly 1 shows as followed; any other value, including 0,
        // shows as not followed.
        holder.follow.setFollowed(item.getAttentionStatus() == 1);
        // Replaced on each bind so the tap acts on the item this row now shows. The item and the
        // fixed value 1 go to FollowButton.setFollowClick.
        holder.follow.setOnClickListener(v -> {
            holder.follow.setFollowClick(item, 1);
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof IndustryCompanyViewModel;
    }

    static class ViewHolder extends ItemViewHolder<IndustryCompanyViewModel> {

        @BindView(R.id.logo) LogoView logo;
        @BindView(R.id.company) TextView company;
        @BindView(R.id.address) TextView address;
        @BindView(R.id.amount) TextView amount;
        @BindView(R.id.pe_ratio_lry) TextView peRatioLry;
        @BindView(R.id.pb) TextView pb;
        @BindView(R.id.income) TextView income;
        @BindView(R.id.btn_follow) FollowButton follow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Set once per holder. The handler uses the data argument it is given rather than a
            // captured item, so it needs no re-wiring on bind.
            setItemClickListener(new OnItemClickListener<IndustryCompanyViewModel>() {
                @Override
                public void onItemClick(@NonNull View view, @NonNull IndustryCompanyViewModel data) {
                    // Navigation happens only when Utils.canJump approves the item's click flag;
                    // otherwise the tap does nothing.
                    if (Utils.canJump(view.getContext(), data.getEnableClick())) {
                        Intent intent = new Intent(view.getContext(), MainReactActivity.class);
                        intent.putExtra("page", "CompanyDetail");
                        intent.putExtra("id", data.getCompanyId());
                        view.getContext().startActivity(intent);
                    }
                }
            });
        }
    }

}
