/*
 * Shows a brand's investment totals in one row: the summed amount and the number of invested
 * companies from a BrandInvestStatistic. Each of the two hint views opens a TipDialog, and careful
 * picks the dialog's title and text from a numeric case. bind sets the text and the listeners on
 * every call, so a reused holder does not keep an earlier item's values.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.brand.BrandInvestStatistic;
import cn.com.gardetix.modules.widgets.dialog.TipDialog;
import cn.com.gardetix.utils.AmountUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class BrandCountBinder extends ItemBinder<BrandInvestStatistic, BrandCountBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_brand_invest_count, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, BrandInvestStatistic item) {
        double money = item.getTotalInvestAmount();
        // A zero amount prints a bare 0 with no unit. Any other amount goes through
        // AmountUtils.convertToBillionsMax and gets the yuan suffix.
        holder.money.setText(money == 0 ? "0" : AmountUtils.convertToBillionsMax(money) + "元");
        holder.count.setText(String.valueOf(item.getTotalInvestCompany()));
        holder.careful_01.setOnClickListener(v -> {
            careful(v, 1);
        });
        holder.careful_02.setOnClickListener(v -> {
            careful(v, 2);
        });
    }

    /**
     * Chooses the title and body by type and then always shows the dialog. A type with no matching
     * case shows a dialog with a blank title and body.
     */
    private void careful(View view, int type) {
        String title = "";
        String content = "";
        switch (type) {
            case 1:
                title = "累计投资金额";
                content = "指该品牌旗下的所有主体累计投资总额。（部分数据因当事人需求，不做详情展示，仅适用于统计和分析，此处的统计为全部数据的统计）";
                break;
            case 2:
                title = "被投企业个数";
                content = "指该品牌旗下所有主体累计投资事件中标的企业的总数。（部分数据因当事人需求，不做详情展示，仅适用于统计和分析，此处的统计为全部数据的统计）";
                break;
            case 3:
                title = "进入下一轮";
                content = "被投企业中已经获得下一轮投资的企业数量。";
                break;
            case 4:
                title = "被投企业上市";
                content = "被投企业上市：被投企业中已经完成IPO或借壳上市的企业数量。";
                break;
        }
        // The dialog is built from the clicked view's context, so it belongs to the screen that
        // hosts the row.
        TipDialog tipDialog = new TipDialog(view.getContext());
        tipDialog.setTitle(title);
        tipDialog.setContent(content);
        tipDialog.show();
    }

    @Override
    public boolean canBindData(Object o) {
        return o instanceof BrandInvestStatistic;
    }

    static class ViewHolder extends ItemViewHolder<BrandInvestStatistic> {

        @BindView(R.id.be_careful_01)
        View careful_01;
        @BindView(R.id.be_careful_02)
        View careful_02;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.count)
        TextView count;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
