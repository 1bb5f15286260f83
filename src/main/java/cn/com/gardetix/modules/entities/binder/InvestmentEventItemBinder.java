/*
 * Turns an InvestEventViewModel into one list row: create inflates the row layout into a
 * ViewHolder, and bind copies the item's name, logo, money, time, round and listing-type label
 * onto its views. bind also picks a screen name from the event type and installs a click handler
 * that opens MainReactActivity with that name and the event id. canBindData lets the multi-view
 * adapter route only InvestEventViewModel items here.
 */
package cn.com.gardetix.modules.entities.binder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.InvestEventViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class InvestmentEventItemBinder extends ItemBinder<InvestEventViewModel, InvestmentEventItemBinder.ViewHolder> {
    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_invest_event, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, InvestEventViewModel item) {
        String title = item.getName();
        holder.logo.setText(title);
        // The logo address goes through Utils.getRealUrl first, unlike the investor and LP rows.
        holder.logo.setUrl(Utils.getRealUrl(item.getLogo()));
        holder.company.setText(title);
        holder.amount.setText(item.getMoney());
        holder.date.setText(item.getTime());
        holder.round.setText(item.getRound());
        String ipoTypeName = item.getIpoTypeName();
        holder.ipoType.setText(ipoTypeName);
        // The label is hidden, not left blank, when it is null or empty, and visibility is set on
        // every bind, so a recycled row does not keep the previous item's state.
        holder.ipoType.setVisibility(TextUtils.isEmpty(ipoTypeName) ? View.GONE : View.VISIBLE);
        String page = null;
        // Any event type other than 16, 17, 18 and 55 leaves page null, so the click handler does
        // nothing for that row.
        switch (item.getEventType()) {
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
                // Type 55 opens one of two pages, depending on whether the round equals the fixed
                // label in the literal.
                page = "上市及以后".equals(item.getRound()) ? "WithdrawIPODetail" : "WithdrawDetail";
                break;
        }
        final String pageName = page;
        // A fresh listener replaces the old one on each bind, so a recycled row opens the page of
        // the item it now shows.
        holder.itemView.setOnClickListener(view -> {
            if (pageName != null && Utils.canJump(view.getContext(), item.getEventEnableClick())) {
                Intent intent = new Intent(view.getContext(), MainReactActivity.class);
                intent.putExtra("page", pageName);
                intent.putExtra("id", item.getEventId());
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof InvestEventViewModel;
    }

    static class ViewHolder extends ItemViewHolder<InvestEventViewModel> {
        @BindView(R.id.logo)
        LogoView logo;
        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.round)
        TextView round;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.ipo_type)
        TextView ipoType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
