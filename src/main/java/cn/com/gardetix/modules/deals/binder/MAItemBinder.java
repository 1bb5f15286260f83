/*
 * Renders an MAItemViewModel as an item_deals_ma row: bind strips HTML tags from the company name,
 * resolves the logo address through Utils.getRealUrl, and copies round, industry, date, currency,
 * amount and investors into the views. Unlike the event and exit rows, the tap handler is attached
 * in bind rather than in the holder, and opens the company detail page in MainReactActivity when
 * Utils.canJump allows.
 */
package cn.com.gardetix.modules.deals.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.deals.MAItemViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.FontTextView;
import cn.com.gardetix.modules.widgets.LabelView;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.ViewUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class MAItemBinder extends ItemBinder<MAItemViewModel, MAItemBinder.ViewHolder> {


    @Override
    public MAItemBinder.ViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new MAItemBinder.ViewHolder(layoutInflater.inflate(R.layout.item_deals_ma, viewGroup, false));
    }

    @Override
    public void bind(MAItemBinder.ViewHolder holder, final MAItemViewModel item) {

        // The cleaned name feeds both the logo view and the company text, so the two always match.
        final String companyName = ViewUtils.removeHtmlTags(item.getCompanyName());
        holder.logo.setText(companyName);
        holder.logo.setUrl(Utils.getRealUrl(item.getLogo()));
        holder.company.setText(companyName);
        String round = item.getInvestRound();
        holder.round.setText(round);
        holder.industry.setText(item.getIndustry());
        holder.date.setText(item.getDate());
        holder.currencySymbol.setText(item.getCurrencySymbol());
        holder.amount.setText(item.getAmount());
        holder.investors.setText(item.getInvestors());
        // A new listener replaces the old one on each bind and closes over the final item
        // parameter, so a recycled row opens the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is taken from the tapped view each time rather than stored, and only
                // a true canJump result starts the activity with the company id.
                if (Utils.canJump(view.getContext(), item.getCompanyEnableClick())) {
                    Intent intent = new Intent(view.getContext(), MainReactActivity.class);
                    intent.putExtra("page", "CompanyDetail");
                    intent.putExtra("id", item.getCompanyId());
                    view.getContext().startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean canBindData(Object o) {
        // The adapter uses this test to send only MAItemViewModel items to this binder.
        return o instanceof MAItemViewModel;
    }

    static class ViewHolder extends ItemViewHolder<MAItemViewModel> {

        @BindView(R.id.logo)
        LogoView logo;
        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.round)
        LabelView round;
        @BindView(R.id.industry)
        TextView industry;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.currency_symbol)
        FontTextView currencySymbol;
        @BindView(R.id.amount)
        FontTextView amount;
        @BindView(R.id.investors)
        TextView investors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
