/*
 * Renders a NewIssueItemViewModel as an item_deals_new_issue row: bind cleans the company name of
 * HTML tags, resolves the logo address with Utils.getRealUrl, and copies IPO type, industry, date,
 * currency, amount, exchange and percents into the views. The tap handler is set in bind and, when
 * Utils.canJump allows, opens the company detail page in MainReactActivity with the company id;
 * canBindData restricts this binder to NewIssueItemViewModel items.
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
import cn.com.gardetix.data.model.deals.NewIssueItemViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.FontTextView;
import cn.com.gardetix.modules.widgets.LabelView;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.ViewUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class NewIssueItemBinder extends ItemBinder<NewIssueItemViewModel, NewIssueItemBinder.ViewHolder> {


    @Override
    public NewIssueItemBinder.ViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflating with the parent but without attaching lets the row keep its layout params
        // while the RecyclerView adds it itself.
        return new NewIssueItemBinder.ViewHolder(layoutInflater.inflate(R.layout.item_deals_new_issue, viewGroup, false));
    }

    @Override
    public void bind(NewIssueItemBinder.ViewHolder holder, final NewIssueItemViewModel item) {
        // The stripped name is used for both the logo view text and the company line.
        String companyName = ViewUtils.removeHtmlTags(item.getCompanyName());
        holder.logo.setText(companyName);
        holder.logo.setUrl(Utils.getRealUrl(item.getLogo()));
        holder.company.setText(companyName);
        String round = item.getIpoType();
        holder.ipoType.setText(round);
        holder.industry.setText(item.getIndustry());
        holder.date.setText(item.getDate());
        holder.currencySymbol.setText(item.getCurrencySymbol());
        holder.amount.setText(item.getAmount());
        holder.tradingExchange.setText(item.getExchange());
        holder.tradingPercents.setText(item.getPercents());
        // Set on every bind, so a recycled row replaces its previous item's listener; the
        // anonymous class captures item, which is why that parameter is final.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens on tap when canJump returns false for the item's company click
                // flag.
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
        return o instanceof NewIssueItemViewModel;
    }


    static class ViewHolder extends ItemViewHolder<NewIssueItemViewModel> {
        @BindView(R.id.logo)
        LogoView logo;
        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.ipo_type)
        LabelView ipoType;
        @BindView(R.id.industry)
        TextView industry;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.currency_symbol)
        FontTextView currencySymbol;
        @BindView(R.id.amount)
        FontTextView amount;
        @BindView(R.id.trading_exchange)
        TextView tradingExchange;
        @BindView(R.id.trading_percents)
        TextView tradingPercents;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
