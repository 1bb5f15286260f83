/*
 * Renders one event row of the insight list from an EventInfoViewModel. create inflates
 * item_insight_event, and bind fills the logo, company, round, date, currency symbol and amount.
 * bind also chooses a detail page from the event type, and a row click opens that page in
 * MainReactActivity with the event id. An unknown event type leaves the row inert, and
 * Utils.canJump can also block the jump.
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
import cn.com.gardetix.data.model.Insight.EventInfoViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.FontTextView;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class InsightEventBinder extends ItemBinder<EventInfoViewModel, InsightEventBinder.ViewHolder> {
    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_insight_event, parent, false));
    }

    @Override
    public void bind(ViewHolder viewHolder, final EventInfoViewModel model) {
        // The name is read once and shown both in the logo and in the company label.
        String text = model.getName();
        viewHolder.logo.setText(text);
        viewHolder.logo.setUrl(Utils.getRealUrl(model.getLogo()));

        viewHolder.company.setText(text);

        // The round text is kept in a local variable because the page choice below also depends on
        // it.
        String invest = model.getInvestRound();
        viewHolder.round.setText(invest);

        viewHolder.date.setText(model.getTime());

        viewHolder.currencySymbol.setText(model.getCurrencySymbol());
        viewHolder.amount.setText(model.getAmount());

        String page;
        // The page is chosen once per bind and captured by the click listener. Each branch assigns
        // it exactly once, which keeps it effectively final as the lambda requires.
        switch (model.getEventType()) {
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
                // Putting the literal first means a null round does not throw and falls through to
                // "WithdrawDetail". For type 55, only the exact round text "上市及以后" selects
                // "WithdrawIPODetail".
                if ("上市及以后".equals(invest)) {
                    page = "WithdrawIPODetail";
                } else {
                    page = "WithdrawDetail";
                }
                break;
            default:
                // Any other event type gets no page, and the click handler below then returns
                // without navigating.
                page = null;
        }

        // 跳转到事件详情
        viewHolder.itemView.setOnClickListener(v -> {
            // The null check comes before canJump, so rows without a detail page never reach that
            // check.
            if (page == null) return;
            boolean enable = Utils.canJump(v.getContext(), model.getEnableClick());
            if (!enable) return;

            Intent intent = new Intent(v.getContext(), MainReactActivity.class);
            intent.putExtra("page", page);
            // The event id is passed, not a company id, so the detail page loads the event itself.
            intent.putExtra("id", model.getEventId());
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public boolean canBindData(Object item) {
        // Only EventInfoViewModel items are routed to this binder, matching the list type held by
        // the event data manager.
        return item instanceof EventInfoViewModel;
    }

    static class ViewHolder extends ItemViewHolder<EventInfoViewModel> {
        @BindView(R.id.logo)
        LogoView logo;
        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.round)
        TextView round;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.currency_symbol)
        FontTextView currencySymbol;
        @BindView(R.id.amount)
        FontTextView amount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
