/*
 * Binds an investor ranking card: a horizontal bar chart with two tabs, one drawing the item's
 * investor list and the other its exit list, plus buttons that open a full-size chart screen or a
 * see-all list. bind always starts on the count tab. intView keeps the two tabs' icons and text
 * colors in opposite states, so only one tab looks selected.
 */
package cn.com.gardetix.modules.insight.binder;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.Insight.InsightInvestTopListData;
import cn.com.gardetix.modules.entities.SeeAllActivity;
import cn.com.gardetix.modules.insight.InsightTopChartActivity;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public class InsightInvestTopBinder extends ItemBinder<InsightInvestTopListData, InsightInvestTopBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_insight_top_chart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bind(ViewHolder holder, InsightInvestTopListData item) {
        holder.title.setText("投资机构");
        // Resets to the count tab on every bind, because a recycled holder may still show the exit
        // tab from its previous item.
        intView(holder, true);
        ChartUtils.setCooperativeChart(holder.chart, item.getInvestorList());
        // Each tab press first restyles both tabs and then redraws the single chart with that
        // tab's list. Pressing the tab that is already selected just redraws the same data.
        holder.countLayout.setOnClickListener(v -> {
            intView(holder, true);
            ChartUtils.setCooperativeChart(holder.chart, item.getInvestorList());
        });
        holder.moneyLayout.setOnClickListener(v -> {
            intView(holder, false);
            ChartUtils.setCooperativeChart(holder.chart, item.getExitList());
        });
        holder.enlarge.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), InsightTopChartActivity.class);
            intent.putExtra("title", "投资机构");
            // The whole item is passed, so the chart screen receives both lists, not only the one
            // shown now.
            intent.putExtra("data", item);
            v.getContext().startActivity(intent);
        });
        holder.seeAll.setOnClickListener(v -> {
            // SeeAllActivity gets the item's own title and code plus the fixed type 5. This
            // differs from the fixed heading text shown on the card.
            Intent intent = new Intent(v.getContext(), SeeAllActivity.class);
            intent.putExtra("title", item.getTitle());
            intent.putExtra("id", item.getCode());
            intent.putExtra("type", 5);
            v.getContext().startActivity(intent);
        });
    }

    /**
     * When isCount is true, the count tab gets the checked icon and darker #333333 text, and the
     * money tab gets the unchecked icon and lighter #777777 text. When it is false, the two are
     * swapped.
     */
    private void intView(ViewHolder holder, boolean isCount) {
        holder.countImage.setImageResource(isCount ? R.drawable.ic_insight_check : R.drawable.ic_insight_uncheck);
        holder.count.setTextColor(isCount ? Color.parseColor("#333333") : Color.parseColor("#777777"));
        holder.moneyImage.setImageResource(isCount ? R.drawable.ic_insight_uncheck : R.drawable.ic_insight_check);
        holder.money.setTextColor(isCount ? Color.parseColor("#777777") : Color.parseColor("#333333"));
    }

    @Override
    public boolean canBindData(Object o) {
        return o instanceof InsightInvestTopListData;
    }

    static class ViewHolder extends ItemViewHolder<InsightInvestTopListData> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.chart)
        HorizontalBarChart chart;
        @BindView(R.id.count_layout)
        RelativeLayout countLayout;
        @BindView(R.id.count_image)
        ImageView countImage;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.money_layout)
        RelativeLayout moneyLayout;
        @BindView(R.id.money_image)
        ImageView moneyImage;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.enlarge)
        ImageView enlarge;
        @BindView(R.id.see_all)
        TextView seeAll;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
