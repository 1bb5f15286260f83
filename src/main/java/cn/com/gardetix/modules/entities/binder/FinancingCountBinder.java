/*
 * Fills the financing summary row with a scaled investment total and its unit, three counts, and
 * four hint icons that each open a TipDialog. bind scales the raw amount into either 万 or 亿 and
 * builds the title to match. It wires each hint icon to careful with a type number from 1 to 4.
 * careful maps that number to a fixed title and explanation, then shows them in a dialog.
 */
package cn.com.gardetix.modules.entities.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.FinancingCountViewModel;
import cn.com.gardetix.modules.widgets.dialog.TipDialog;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class FinancingCountBinder extends ItemBinder<FinancingCountViewModel, FinancingCountBinder.ViewHolder> {

    @Override
    public boolean canBindData(Object item) {
        return item instanceof FinancingCountViewModel;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_financing_count, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void bind(ViewHolder holder, FinancingCountViewModel item) {
        // The raw amount is divided by 1,000,000 and then by 10,000. For example, getMoney() =
        // 25,000,000,000 gives moneyYuan = 25,000 and moneyYi = 2.5.
        double moneyYuan = item.getMoney() / 1000000.0;
        double moneyYi = moneyYuan / 10000;
        String unit = "万";
        // A value of 1 or more in the larger unit switches to 亿, so 2.5 is shown with 亿.
        // getMoney() = 500,000,000 gives moneyYuan = 500 and moneyYi = 0.05, so the row shows 500
        // with 万.
        if (moneyYi >= 1)
            unit = "亿";
        // The number shown and the unit in the title both come from the same moneyYi >= 1 test,
        // which keeps them consistent.
        double money = moneyYi >= 1 ? moneyYi : moneyYuan;
        String moneyStr = Utils.getMoneyFormat(money);
        holder.money.setText(moneyStr);
        holder.moneyTitle.setText(String.format("累计投资金额（%s元）", unit));
        holder.count.setText(item.getCount());
        holder.nextRound.setText(item.getNextRoundCount());
        holder.companyCount.setText(item.getIpoCount());
        // Each hint view passes its own fixed type number, and that number must match a case in
        // careful.
        holder.careful_01.setOnClickListener(v -> careful(v, 1));
        holder.careful_02.setOnClickListener(v -> careful(v, 2));
        holder.careful_03.setOnClickListener(v -> careful(v, 3));
        holder.careful_04.setOnClickListener(v -> careful(v, 4));
    }

    /**
     * Builds and shows a TipDialog on the context of the tapped view, with a title and text chosen
     * by type.
     */
    private void careful(View root, int type) {
        String title = "";
        String content = "";
        // A type outside 1 to 4 matches no case, leaves title and content as empty strings, and
        // the dialog still appears.
        switch (type) {
            case 1:
                title = "投资金额";
                content = "指该基金/机构累计投资总额。（部分数据因当事人需求，不做详情展示，仅适用于统计和分析，此处的统计为全部数据的统计）";
                break;
            case 2:
                title = "被投企业";
                content = "指该基金/机构累计投资事件中标的企业的总数。（部分数据因当事人需求，不做详情展示，仅适用于统计和分析，此处的统计为全部数据的统计）";
                break;
            case 3:
                title = "进入下一轮";
                content = "被投企业中已经获得下一轮投资的企业数量。";
                break;
            case 4:
                title = "被投企业上市";
                content = "被投企业中已经完成IPO的企业数量。";
                break;
        }
        // The dialog uses the clicked view's context, so it opens over the screen that hosts the
        // list.
        TipDialog dialog = new TipDialog(root.getContext());
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.show();
    }

    static class ViewHolder extends ItemViewHolder<FinancingCountViewModel> {
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.next_round)
        TextView nextRound;
        @BindView(R.id.company_count)
        TextView companyCount;
        @BindView(R.id.money_title)
        TextView moneyTitle;
        @BindView(R.id.be_careful_01)
        View careful_01;
        @BindView(R.id.be_careful_02)
        View careful_02;
        @BindView(R.id.be_careful_03)
        View careful_03;
        @BindView(R.id.be_careful_04)
        View careful_04;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
