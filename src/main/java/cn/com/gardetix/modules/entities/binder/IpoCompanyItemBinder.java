/*
 * Shows a CompanyIpoViewModel as a row: create inflates the IPO company layout, and bind writes
 * the name, logo, exchange, time, amount and two ratio fields, then styles a company-type label
 * and sets a tap handler. The label is hidden when the type is empty, drawn with flat fixed
 * colours for one specific type literal, and with a drawable background for any other type. A tap
 * opens MainReactActivity on the company detail page with the company id when Utils.canJump allows
 * it.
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
import cn.com.gardetix.data.model.entities.CompanyIpoViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class IpoCompanyItemBinder extends ItemBinder<CompanyIpoViewModel, IpoCompanyItemBinder.ViewHolder> {
    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_ipo_company, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, CompanyIpoViewModel item) {
        String title = item.getName();
        holder.logo.setText(title);
        holder.logo.setUrl(Utils.getRealUrl(item.getLogo()));
        holder.company.setText(title);
        holder.exchangeStockCode.setText(item.getExchange());
        holder.time.setText(item.getTime());
        holder.amount.setText(item.getAmount());
        holder.peRatioLry.setText(item.getPeRatioLry());
        holder.pb.setText(item.getPb());
        String companyType = item.getCompanyType();
        // Visibility is set on both branches so a recycled row does not keep the previous item's
        // visibility.
        if (TextUtils.isEmpty(companyType)) {
            holder.ipoType.setVisibility(View.GONE);
        } else {
            holder.ipoType.setVisibility(View.VISIBLE);
            holder.ipoType.setText(companyType);
            // Text colour and background are both set on each branch because a recycled label
            // could otherwise keep the other branch's styling; for example, a row first bound with
            // the matching literal and then with another type gets the drawable background back.
            if ("已退市".equals(companyType)) {
                holder.ipoType.setTextColor(0xff555555);
                holder.ipoType.setBackgroundColor(0xfff5f5f5);
            } else {
                holder.ipoType.setTextColor(0xff043b8f);
                holder.ipoType.setBackgroundResource(R.drawable.text_label_background);
            }
        }
        // Replaced on every bind so the click uses the item now shown.
        holder.itemView.setOnClickListener(view -> {
            if (Utils.canJump(view.getContext(), item.getEnableClick())) {
                Intent intent = new Intent(view.getContext(), MainReactActivity.class);
                intent.putExtra("page", "CompanyDetail");
                intent.putExtra("id", item.getCompanyId());
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof CompanyIpoViewModel;
    }

    static class ViewHolder extends ItemViewHolder<CompanyIpoViewModel> {
        @BindView(R.id.logo)
        LogoView logo;
        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.exchange_stock_code)
        TextView exchangeStockCode;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.pe_ratio_lry)
        TextView peRatioLry;
        @BindView(R.id.pb)
        TextView pb;
        @BindView(R.id.ipo_type)
        TextView ipoType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
