/*
 * Renders an exit-method trend row whose bar chart switches between two views of the same
 * ChartExitStatusModel, chosen by the count and money toggles. bind draws the count view first.
 * Each toggle tap calls intView to move the check mark and text emphasis, then
 * ChartUtils.setExitStatusChart redraws with the matching flag, so indicator and chart change
 * together. The explanation button logs an analytics event and shows a dialog. The enlarge button
 * hands the whole model to a separate event-chart activity.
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
import cn.com.gardetix.data.model.Insight.ChartExitStatusModel;
import cn.com.gardetix.modules.insight.InsightEventChartActivity;
import cn.com.gardetix.modules.widgets.dialog.TipDialog;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.umeng.analytics.MobclickAgent;

public class InsightExitStatusBinder extends ItemBinder<ChartExitStatusModel, InsightExitStatusBinder.ViewHolder> {
    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_insight_exit_chart, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, ChartExitStatusModel item) {
        holder.title.setText("退出方式趋势图");
        holder.beCareful.setOnClickListener(v -> {
            MobclickAgent.onEvent(v.getContext(), "click_233_06");
            TipDialog dialog = new TipDialog(v.getContext());
            dialog.setTitle("退出方式趋势图");
            dialog.setContent("以退出方为统计口径，并且只统计机构、基金作为退出方参与的部分，主要包括融资、并购及IPO过程中的每个退出方的各自退出方式。");
            dialog.show();
        });
        // Every bind resets the row to the count view, so a recycled holder never keeps the
        // previous item's money selection.
        intView(holder, true);
        ChartUtils.setExitStatusChart(holder.chart, item, true, 5, true);
        // Both toggle lambdas capture this item; the next bind replaces them, so they never redraw
        // a stale model.
        holder.countLayout.setOnClickListener(v -> {
            intView(holder, true);
            ChartUtils.setExitStatusChart(holder.chart, item, true, 5, true);
        });
        holder.moneyLayout.setOnClickListener(v -> {
            intView(holder, false);
            ChartUtils.setExitStatusChart(holder.chart, item, false, 5, true);
        });
        holder.enlarge.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), InsightEventChartActivity.class);
            intent.putExtra("title", "退出方式趋势图");
            intent.putExtra("message", "以退出方为统计口径，并且只统计机构、基金作为退出方参与的部分，主要包括融资、并购及IPO过程中的每个退出方的各自退出方式。");
            // Unlike the columnar-chart binders, this passes the whole model rather than a list
            // taken from getData.
            intent.putExtra("data", item);
            v.getContext().startActivity(intent);
        });
    }

    /**
     * When check is true, count is marked as selected: countImage shows the check icon and count
     * gets the darker #333333, while moneyImage shows the uncheck icon and money gets #777777.
     * When check is false the four values swap, so moneyImage shows ic_insight_check and money
     * turns #333333.
     */
    private void intView(ViewHolder holder, boolean check) {
        holder.countImage.setImageResource(check ? R.drawable.ic_insight_check : R.drawable.ic_insight_uncheck);
        holder.count.setTextColor(check ? Color.parseColor("#333333") : Color.parseColor("#777777"));
        holder.moneyImage.setImageResource(check ? R.drawable.ic_insight_uncheck : R.drawable.ic_insight_check);
        holder.money.setTextColor(!check ? Color.parseColor("#333333") : Color.parseColor("#777777"));
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof ChartExitStatusModel;
    }

    /**
     * The names and types must match the binding class, which assigns these ten fields directly.
     */
    static class ViewHolder extends ItemViewHolder<ChartExitStatusModel> {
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
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.enlarge)
        ImageView enlarge;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
