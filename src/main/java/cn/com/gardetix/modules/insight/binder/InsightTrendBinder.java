/*
 * Renders one insight list row with a trend chart. canBindData routes TrendViewModel items here,
 * create inflates the columnar chart layout, and bind sets the title, draws item.getData() through
 * ChartUtils.setColumnarChart, and wires an info dialog and an enlarge button. The enlarge button
 * opens the same data in InsightChartActivity. Unlike the round chart row there is no mode toggle,
 * so the chart is drawn once per bind.
 */
package cn.com.gardetix.modules.insight.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.TrendViewModel;
import cn.com.gardetix.modules.insight.InsightChartActivity;
import cn.com.gardetix.modules.widgets.dialog.TipDialog;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.CombinedChart;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

public class InsightTrendBinder extends ItemBinder<TrendViewModel, InsightTrendBinder.ViewHolder> {


    @Override
    public InsightTrendBinder.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_insight_columnar_chart, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, TrendViewModel item) {
        holder.title.setText("融资事件趋势图");
        // The listener is replaced on every bind, so a recycled row never keeps a click handler
        // from its previous item; it logs an analytics event before showing the dialog.
        holder.beCareful.setOnClickListener(v -> {
            MobclickAgent.onEvent(v.getContext(), "click_233_01");
            TipDialog dialog = new TipDialog(v.getContext());
            dialog.setTitle("融资事件趋势图");
            dialog.setContent("以标的企业为统计口径，相同标的企业在同一轮次获得多个投资方注资，计为一个事件。");
            dialog.show();
        });
        ChartUtils.setColumnarChart(holder.chart, item.getData(), 0f, true, 5, true);
        holder.enlarge.setOnClickListener(v -> {

            Intent intent = new Intent(v.getContext(), InsightChartActivity.class);
            intent.putExtra("title", "融资事件趋势图");
            intent.putExtra("message", "以标的企业为统计口径，相同标的企业在同一轮次获得多个投资方注资，计为一个事件。");
            // The cast selects the Serializable overload of putExtra; if the data object is not
            // Serializable at runtime, the click throws ClassCastException here.
            intent.putExtra("data", (Serializable) item.getData());
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public boolean canBindData(Object data) {
        return data instanceof TrendViewModel;
    }

    static class ViewHolder extends ItemViewHolder<TrendViewModel> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.be_careful)
        View beCareful;
        @BindView(R.id.chart)
        CombinedChart chart;
        @BindView(R.id.enlarge)
        ImageView enlarge;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
