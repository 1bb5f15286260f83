/*
 * Shows one event search result. bind fills in the logo, company name, round, amount and time,
 * plus three optional rows that are hidden when their text is empty. It also works out which
 * detail page the event leads to. A click on a type 55 event opens that page with the event id.
 * Any other type opens the company detail page with the company id. Each path is gated by
 * Utils.canJump with its own enable-click value. canBindData limits this binder to
 * SearchEventsViewModel items.
 */
package cn.com.gardetix.modules.search.binder;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.search.SearchEventsViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.ViewUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class SearchEventsBinder extends ItemBinder<SearchEventsViewModel, SearchEventsBinder.ViewHolder> {
    @Override
    public ViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // This binder uses its own event row layout, not the shared search-row layout the other
        // search binders use.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_search_result_events, viewGroup, false));
    }

    @Override
    public void bind(SearchEventsBinder.ViewHolder holder, SearchEventsViewModel events) {
        // The logo text gets the name with its tags removed, while the company line below shows
        // the same name rendered as HTML.
        holder.logo.setText(ViewUtils.removeHtmlTags(events.getName()));
        // The logo URL goes through Utils.getRealUrl before it reaches the LogoView.
        holder.logo.setUrl(Utils.getRealUrl(events.getLogo()));
        holder.company.setText(Html.fromHtml(events.getName()));
        holder.time.setText(events.getTime());
        holder.industry.setText(Html.fromHtml(events.getIndustry()));
        // TextUtils.isEmpty is true for both null and "", so a missing industry hides the row.
        // Visibility is set on every bind because a recycled row keeps the state of the item it
        // showed before.
        holder.industry.setVisibility(TextUtils.isEmpty(events.getIndustry()) ? View.GONE : View.VISIBLE);
        // The amount and time are set as plain text, with no HTML parsing.
        holder.amount.setText(events.getMoney());
        holder.investor.setText(Html.fromHtml(events.getInvestor()));
        // Like industry, the investor row is shown only when its source string is non-empty.
        holder.investor.setVisibility(TextUtils.isEmpty(events.getInvestor()) ? View.GONE : View.VISIBLE);
        holder.outInvestor.setText(Html.fromHtml(events.getOutInvestor()));
        // The out-investor row follows the same empty-means-hidden rule.
        holder.outInvestor.setVisibility(TextUtils.isEmpty(events.getOutInvestor()) ? View.GONE : View.VISIBLE);
        String round = events.getRound();
        holder.round.setText(round);
        // Event type codes: 16 IPO, 17 financing, 18 M&A, 55 withdrawal
        String page = null;
        switch (events.getEventType()) {
            case 16:
                page = "IPODetail";
                break;
            case 17:
                page = "FinancingDetail";
                break;
            case 18:
                page = "MNADetail";
                break;
            case 55:
                // For type 55, the round picks the page: a round exactly equal to this string
                // gives WithdrawIPODetail, and any other round, including null, gives
                // WithdrawDetail, because equals is called on the literal.
                page = "上市及以后".equals(events.getRound()) ? "WithdrawIPODetail" : "WithdrawDetail";
                break;
            default:
                break;
        }
        // A lambda can capture only effectively final locals, and page is reassigned in the
        // switch, so it is copied here first.
        String finalPage = page;
        holder.itemView.setOnClickListener(v -> {
            // Type 55 opens the chosen page with the event id, gated by the event's own
            // enable-click value; the null check means no activity starts without a page.
            if (events.getEventType() == 55) {
                if (finalPage != null && Utils.canJump(v.getContext(), events.getEnableClick())) {
                    Intent intent = new Intent(v.getContext(), MainReactActivity.class);
                    intent.putExtra("page", finalPage);
                    intent.putExtra("id", events.getEventId());
                    v.getContext().startActivity(intent);
                }
            } else {
                // Every other type, including those for which page stayed null, opens the company
                // detail page with the company id, gated by the company enable-click value.
                if (Utils.canJump(v.getContext(), events.getCompanyEnableClick())) {
                    Intent intent = new Intent(v.getContext(), MainReactActivity.class);
                    intent.putExtra("page", "CompanyDetail");
                    intent.putExtra("id", events.getCompanyId());
                    v.getContext().startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        // Items of any other class, or null, give false and are passed to another binder.
        return item instanceof SearchEventsViewModel;
    }

    static class ViewHolder extends ItemViewHolder<SearchEventsViewModel> {

        @BindView(R.id.logo)
        LogoView logo;
        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.round)
        TextView round;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.industry)
        TextView industry;
        @BindView(R.id.investor)
        TextView investor;
        @BindView(R.id.out_investor)
        TextView outInvestor;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
