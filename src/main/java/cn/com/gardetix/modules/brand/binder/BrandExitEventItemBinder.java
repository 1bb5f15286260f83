/*
 * Binds a BrandExitViewModel to a row showing a logo, name, round, time, type and exit company,
 * and makes the row open a detail page. bind maps the item's event type to a page name. The click
 * listener starts MainReactActivity with that page and the event id, but only when a page was
 * found and Utils.canJump accepts the item's click flag.
 */
package cn.com.gardetix.modules.brand.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.brand.BrandExitViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class BrandExitEventItemBinder extends ItemBinder<BrandExitViewModel, BrandExitEventItemBinder.ViewHolder> {
    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_brand_exit_invest_event, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, BrandExitViewModel item) {
        // The company name feeds both the logo view's text and the name label.
        String companyName = item.getName();
        holder.logo.setText(companyName);
        holder.logo.setUrl(item.getLogo());
        holder.name.setText(companyName);
        holder.round.setText(item.getRoundName());
        holder.time.setText(item.getTime());
        holder.type.setText(item.getType());
        holder.exitCompany.setText(item.getExitCompany());
        String page = null;
        // Event types 16, 17 and 18 each map to a single page. Type 55 splits on round: round 127
        // gives WithdrawIPODetail and any other round gives WithdrawDetail. Every other event type
        // leaves page null.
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
                page = 127 == item.getRound() ? "WithdrawIPODetail" : "WithdrawDetail";
                break;
        }
        // The page is copied into a final local so the lambda can capture it. When the page is
        // null the click does nothing; for example, an event type of 20 never opens a screen.
        final String jumpPage = page;
        holder.itemView.setOnClickListener(v -> {
            if(jumpPage != null && Utils.canJump(v.getContext(), item.getEventEnableClick())){
                Intent intent = new Intent(v.getContext(), MainReactActivity.class);
                intent.putExtra("page", jumpPage);
                intent.putExtra("id", item.getEventId());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public boolean canBindData(Object o) {
        return o instanceof BrandExitViewModel;
    }

    static class ViewHolder extends ItemViewHolder<BrandExitViewModel> {

        @BindView(R.id.logo)
        LogoView logo;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.round)
        TextView round;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.exit_company)
        TextView exitCompany;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
