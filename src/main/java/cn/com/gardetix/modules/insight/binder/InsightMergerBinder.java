/*
 * Binds the merger trend card. It sets a fixed title, a help view that logs an analytics event and
 * shows the rule text in a TipDialog, and a combined chart drawn from the item's data through
 * ChartUtils. It also sets an enlarge button that opens InsightChartActivity with the same title,
 * text and data.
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
import cn.com.gardetix.data.model.Insight.MergeViewModel;
import cn.com.gardetix.modules.insight.InsightChartActivity;
import cn.com.gardetix.modules.widgets.dialog.TipDialog;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.CombinedChart;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

public class InsightMergerBinder extends ItemBinder<MergeViewModel, InsightMergerBinder.ViewHolder> {


    @Override
    public ViewHolder create(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_insight_columnar_chart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bind(ViewHolder holder, MergeViewModel item) {
        // The same title and explanation strings appear here, in the dialog and in the intent, so
        // a change to one must be copied to the others.
        holder.title.setText("并购事件趋势图");
        holder.beCareful.setOnClickListener(v -> {
            // Each tap is counted with the analytics SDK before a new TipDialog is built and
            // shown.
            MobclickAgent.onEvent(v.getContext(), "click_233_02");
            TipDialog dialog = new TipDialog(v.getContext());
            dialog.setTitle("并购事件趋势图");
            dialog.setContent("以标的企业为统计口径，相同标的企业在同一交易中涉及多个投资方参与，计为一个事件。");
            dialog.show();
        });
        ChartUtils.setColumnarChart(holder.chart, item.getData(), 0.0F, true, 5, true);
        holder.enlarge.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), InsightChartActivity.class);
            intent.putExtra("title", "并购事件趋势图");
            intent.putExtra("message", "以标的企业为统计口径，相同标的企业在同一交易中涉及多个投资方参与，计为一个事件。");
            // The cast selects the Serializable overload of putExtra. If the object returned by
            // getData is not Serializable, it throws ClassCastException when the button is
            // pressed.
            intent.putExtra("data", (Serializable) item.getData());
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public boolean canBindData(Object o) {
        return o instanceof MergeViewModel;
    }

    static class ViewHolder extends ItemViewHolder<MergeViewModel> {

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
