/*
 * Renders one insight list row holding a round-distribution bar chart that can show either counts
 * or amounts. The adapter calls canBindData to route ChartRoundModel items here, create to inflate
 * the row and bind to fill it. bind resets the row to count mode, draws the chart through
 * ChartUtils.setRoundChart and wires the two mode toggles, an info dialog and an enlarge button.
 * intView keeps the two toggle indicators mutually exclusive and runs with every chart redraw, so
 * the indicator always matches the chart.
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
import cn.com.gardetix.data.model.Insight.ChartRoundModel;
import cn.com.gardetix.modules.insight.InsightRoundChartActivity;
import cn.com.gardetix.modules.widgets.dialog.TipDialog;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.umeng.analytics.MobclickAgent;

public class InsightRoundBinder extends ItemBinder<ChartRoundModel, InsightRoundBinder.ViewHolder> {

    @Override
    public InsightRoundBinder.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_insight_round_chart, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, ChartRoundModel item) {
        holder.title.setText("轮次分布趋势图");
        holder.beCareful.setOnClickListener(v -> {

            MobclickAgent.onEvent(v.getContext(), "click_233_05");
            TipDialog dialog = new TipDialog(v.getContext());
            dialog.setTitle("轮次分布趋势图");
            dialog.setContent("以标的企业为统计口径，相同标的企业在不同轮次的交易计为多个交易事件。");
            dialog.show();
        });
        // Count mode is forced on every bind, so a recycled row that was showing amounts starts
        // again on counts.
        intView(holder, true);
        ChartUtils.setRoundChart(holder.chart, item, true, 5, true);
        holder.countLayout.setOnClickListener(v -> {
            intView(holder, true);
            //次数选中
            ChartUtils.setRoundChart(holder.chart, item, true, 5, true);
        });
        // Switching to amounts passes false as the mode flag; the other arguments match the count
        // branch.
        holder.moneyLayout.setOnClickListener(v -> {
            intView(holder, false);
            ChartUtils.setRoundChart(holder.chart, item, false, 5, true);
        });
        holder.enlarge.setOnClickListener(v -> {

            Intent intent = new Intent(v.getContext(), InsightRoundChartActivity.class);
            intent.putExtra("title", "轮次分布趋势图");
            intent.putExtra("message", "以标的企业为统计口径，相同标的企业在不同轮次的交易计为多个交易事件。");
            // The whole model goes into the intent, which compiles only because ChartRoundModel is
            // Serializable or Parcelable.
            intent.putExtra("data", item);
            v.getContext().startActivity(intent);
        });
    }

    /**
     * With count true, the count indicator gets the checked icon and dark #333333 text while money
     * gets the unchecked icon and lighter #777777 text; false swaps the two.
     */
    private void intView(ViewHolder holder, boolean count) {
        holder.countImage.setImageResource(count ? R.drawable.ic_insight_check : R.drawable.ic_insight_uncheck);
        holder.count.setTextColor(count ? Color.parseColor("#333333") : Color.parseColor("#777777"));
        holder.moneyImage.setImageResource(count ? R.drawable.ic_insight_uncheck : R.drawable.ic_insight_check);
        holder.money.setTextColor(count ? Color.parseColor("#777777") : Color.parseColor("#333333"));
    }

    @Override
    public boolean canBindData(Object data) {
        return data instanceof ChartRoundModel;
    }

    static class ViewHolder extends ItemViewHolder<ChartRoundModel> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.be_careful)
        View beCareful;
        @BindView(R.id.chart)
        BarChart chart;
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
        @BindView(R.id.enlarge)
        ImageView enlarge;
        @BindView(R.id.money)
        TextView money;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
