/*
 * Shows a BrandEventViewModel as a row with company name, logo, event round and amount, and opens
 * a React page in MainReactActivity when the row is tapped. create inflates the row and the
 * ViewHolder binds its views. bind fills those views and installs the tap handler. canBindData
 * accepts only BrandEventViewModel.
 */
package cn.com.gardetix.modules.industrychain.binder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.industrychain.BrandEventViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.react.ReactConstants;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class ChainBrandEventBinder extends ItemBinder<BrandEventViewModel, ChainBrandEventBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_industry_brand_event, viewGroup,false));
    }

    @Override
    public void bind(ViewHolder viewHolder, BrandEventViewModel item) {
        String companyName = item.getCompanyName();
        viewHolder.companyName.setText(companyName);
        // The logo view gets the company name as well as the logo URL.
        viewHolder.companyLogo.setText(companyName);
        viewHolder.companyLogo.setUrl(item.getCompanyLogoUrl());
        viewHolder.eventAmount.setText(item.getEventAmount());
        viewHolder.eventRound.setText(item.getEventRound());

        // The lambda captures this item and is replaced on every bind, so a recycled row opens the
        // event it now shows.
        viewHolder.itemView.setOnClickListener(v -> {
            Context context = v.getContext();
            // Utils.canJump decides from the context and the item's click flag whether to open
            // anything; when it returns false, the tap does nothing.
            if (Utils.canJump(context,
                    item.getEventEnableClick())) {
                int eventType = item.getEventType();
                String pageName = ReactConstants.getPageName(eventType);
                // Event type 55 with round code 127 is the only case in which the page looked up
                // by type is replaced by a fixed page name.
                if (eventType == 55 && item.getEventRoundCode() == 127) {
                    pageName = "WithdrawIPODetail";
                }
                Intent intent = new Intent(context, MainReactActivity.class);
                // These are the same "page" and "id" extras that the company binders use to open
                // their detail page.
                intent.putExtra("page", pageName);
                intent.putExtra("id", item.getEventId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public boolean canBindData(Object o) {
        return o instanceof BrandEventViewModel;
    }

    static class ViewHolder extends ItemViewHolder<BrandEventViewModel> {

        @BindView(R.id.company_logo) LogoView companyLogo;
        @BindView(R.id.company_name) TextView companyName;
        @BindView(R.id.event_round) TextView eventRound;
        @BindView(R.id.event_amount) TextView eventAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
