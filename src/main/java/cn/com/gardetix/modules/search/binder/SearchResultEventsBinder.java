/*
 * Renders a funding, IPO, withdrawal or M&A event in a search-result row and sends taps to a
 * detail page chosen by event type. create inflates the events row layout and ButterKnife fills
 * the holder; bind then copies one SearchEventsViewModel into it each time the holder is reused.
 * Bind picks the page name once from the event type and round, and the row's click listener
 * captures that name together with the item.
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

public class SearchResultEventsBinder extends ItemBinder<SearchEventsViewModel, SearchResultEventsBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater layoutInflater, ViewGroup parent) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_search_result_events, parent, false));
    }


    @Override
    public boolean canBindData(Object item) {
        return item instanceof SearchEventsViewModel;
    }


    @Override
    public void bind(ViewHolder viewHolder, SearchEventsViewModel item) {
        // The logo gets the name with HTML tags stripped, while the company title renders the same
        // name as HTML.
        viewHolder.logo.setText(ViewUtils.removeHtmlTags(item.getName()));
        viewHolder.logo.setUrl(Utils.getRealUrl(item.getLogo()));
        viewHolder.company.setText(Html.fromHtml(item.getName()));
        // Time, money and round are set as plain strings and stay visible even when empty, unlike
        // the industry and investor lines.
        viewHolder.time.setText(item.getTime());
        viewHolder.industry.setText(Html.fromHtml(item.getIndustry()));
        // A null or empty industry hides the line; because visibility is set on every bind, a
        // recycled row shows it again for the next item that has one.
        viewHolder.industry.setVisibility(TextUtils.isEmpty(item.getIndustry()) ? View.GONE : View.VISIBLE);
        viewHolder.amount.setText(item.getMoney());
        viewHolder.investor.setText(Html.fromHtml(item.getInvestor()));
        viewHolder.investor.setVisibility(TextUtils.isEmpty(item.getInvestor()) ? View.GONE : View.VISIBLE);
        viewHolder.outInvestor.setText(Html.fromHtml(item.getOutInvestor()));
        viewHolder.outInvestor.setVisibility(TextUtils.isEmpty(item.getOutInvestor()) ? View.GONE : View.VISIBLE);
        String round = item.getRound();
        viewHolder.round.setText(round);
        // Stays null for event types the switch does not map, which turns the tap into a no-op.
        String page = null;
        int stageId = item.getEventType();
        // the event type selects the detail page to open
        switch (stageId) {
            case 17:
                page = "FinancingDetail";
                break;
            case 16:
                page = "IPODetail";
                break;
            case 55:
                page = "上市及以后".equals(item.getRound()) ? "WithdrawIPODetail" : "WithdrawDetail";
                break;
            case 18:
                page = "MNADetail";
                break;
        }
        // Copied into a final local so the lambda can capture it.
        final String pageName = page;
        viewHolder.itemView.setOnClickListener((v) -> {
            // A null page ends the tap before Utils.canJump is consulted.
            if (pageName == null) return;
            if (!Utils.canJump(v.getContext(), item.getEnableClick())) {
                return;
            }
            v.getContext().startActivity(
                    new Intent(v.getContext(), MainReactActivity.class)
                            .putExtra("page", pageName)
                            .putExtra("id", item.getEventId())
            );
        });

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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
