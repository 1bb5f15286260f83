/*
 * Shows one investment event of a brand as a row with logo, company name, amount, time, round and
 * an optional listing-type label. bind maps the event type to a detail page name once. A click
 * then opens that page in MainReactActivity with the event id, but only if a page was found and
 * Utils.canJump allows the event's enable flag. canBindData routes only BrandInvestEventViewModel
 * items here.
 */
package cn.com.gardetix.modules.brand.binder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.brand.BrandInvestEventViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class BrandInvestmentEventBinder extends ItemBinder<BrandInvestEventViewModel, BrandInvestmentEventBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_invest_event, viewGroup, false));
    }

    @Override
    public void bind(ViewHolder viewHolder, BrandInvestEventViewModel eventViewModel) {

        String name = eventViewModel.getName();
        // The name goes both to the LogoView and to the company label.
        viewHolder.logo.setText(name);
        viewHolder.logo.setUrl(eventViewModel.getLogo());
        viewHolder.company.setText(name);
        viewHolder.amount.setText(eventViewModel.getMoney());
        viewHolder.date.setText(eventViewModel.getTime());
        viewHolder.round.setText(eventViewModel.getRound());
        String ipoTypeName = eventViewModel.getIpoTypeName();
        viewHolder.ipoType.setText(ipoTypeName);
        // A null or empty listing-type name hides its label with GONE.
        viewHolder.ipoType.setVisibility(TextUtils.isEmpty(ipoTypeName) ? View.GONE : View.VISIBLE);

        // This stays null for any event type the switch does not handle, which makes a click on
        // the row do nothing.
        String pageName = null;

        switch (eventViewModel.getEventType()) {
            case 17: //融资
                pageName = "FinancingDetail";
                break;

            case 16: //上市
                pageName = "IPODetail";
                break;

            case 18: //并购
                pageName = "MNADetail";
                break;

            // Type 55 picks between two pages by an exact match on the round text. Because the
            // literal comes first in the equals call, a null round does not throw; it falls to
            // WithdrawDetail like any other round.
            case 55:
                if ("上市及以后".equals(eventViewModel.getRound())) {
                    pageName = "WithdrawIPODetail";
                } else {
                    pageName = "WithdrawDetail";
                }
                break;
        }

        // Copying the value into an effectively final local is required for the lambda to capture
        // the page name chosen by the switch.
        String finalPageName = pageName;
        viewHolder.itemView.setOnClickListener(v -> {

                if (finalPageName == null) {
                    //没有定义此类型的跳转
                    return;
                }

                // This check runs only after the page test, so events with no page never reach
                // Utils.canJump.
                if (!Utils.canJump(v.getContext(), eventViewModel.getEventEnableClick())) {
                    return;
                }

                Intent intent = new Intent(v.getContext(), MainReactActivity.class);
                intent.putExtra("page", finalPageName);
                intent.putExtra("id", eventViewModel.getEventId());
                v.getContext().startActivity(intent);
        });
    }

    @Override
    public boolean canBindData(Object o) {
        return o instanceof BrandInvestEventViewModel;
    }

    static class ViewHolder extends ItemViewHolder<BrandInvestEventViewModel> {

        @BindView(R.id.logo)
        LogoView logo;
        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.ipo_type)
        TextView ipoType;
        @BindView(R.id.round)
        TextView round;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.amount)
        TextView amount;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
