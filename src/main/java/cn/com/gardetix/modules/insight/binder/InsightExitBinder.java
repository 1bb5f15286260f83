/*
 * Renders one exit-event trend row in a multi-view list. create inflates the columnar-chart layout
 * into a holder whose views ButterKnife fills in. bind sets the title, draws the item's data into
 * the combined chart and wires two taps. canBindData lets the adapter route ExitViewModel items
 * here. One tap logs an analytics event and shows an explanation dialog; the other opens a
 * full-screen chart activity carrying the same title, explanation and data.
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
import cn.com.gardetix.data.model.Insight.ExitViewModel;
import cn.com.gardetix.modules.insight.InsightChartActivity;
import cn.com.gardetix.modules.widgets.dialog.TipDialog;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.CombinedChart;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

public class InsightExitBinder extends ItemBinder<ExitViewModel, InsightExitBinder.ViewHolder> {
    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false so the list, not the inflater, attaches the row to its parent.
        return new ViewHolder(inflater.inflate(R.layout.item_insight_columnar_chart, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, ExitViewModel item) {
        holder.title.setText("退出事件趋势图");
        // setOnClickListener replaces any earlier listener, so a recycled holder drops the lambda
        // that captured the previous item.
        holder.beCareful.setOnClickListener(v -> {
            MobclickAgent.onEvent(v.getContext(), "click_233_03");
            TipDialog dialog = new TipDialog(v.getContext());
            dialog.setTitle("退出事件趋势图");
            dialog.setContent("以退出方为统计口径，并且只统计机构、基金作为退出方参与的部分，主要包括融资、并购及IPO过程中的每个退出方的各自退出情况。");
            dialog.show();
        });
        // The chart is redrawn on every bind because a recycled holder still shows the last item's
        // series.
        ChartUtils.setColumnarChart(holder.chart, item.getData(), 0, true, 5, true);
        //放大按钮
        holder.enlarge.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), InsightChartActivity.class);
            intent.putExtra("title", "退出事件趋势图");
            intent.putExtra("message", "以退出方为统计口径，并且只统计机构、基金作为退出方参与的部分，主要包括融资、并购及IPO过程中的每个退出方的各自退出情况。");
            // The cast selects the Serializable overload of putExtra; if getData returns an object
            // that isn't Serializable, this throws ClassCastException when the button is tapped.
            intent.putExtra("data", (Serializable) item.getData());
            v.getContext().startActivity(intent);
        });
    }


    @Override
    public boolean canBindData(Object item) {
        // instanceof is false for null, so null items are never routed to this binder.
        return item instanceof ExitViewModel;
    }

    /**
     * Fields are package-private because the binding class in this package assigns them directly.
     */
    static class ViewHolder extends ItemViewHolder<ExitViewModel> {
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
