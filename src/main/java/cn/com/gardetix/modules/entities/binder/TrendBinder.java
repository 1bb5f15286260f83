/*
 * Shows a trend chart card for a TrendViewModel in the same item_columnar_chart layout as
 * PreferenceBinder. bind sets a fixed title, renders the item's data through
 * ChartUtils.setColumnarChart and lets the enlarge icon open ColumnarChartActivity with that data.
 * canBindData routes only TrendViewModel items here.
 */
package cn.com.gardetix.modules.entities.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.ColumnarViewModel;
import cn.com.gardetix.data.model.entities.TrendViewModel;
import cn.com.gardetix.modules.entities.ColumnarChartActivity;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.CombinedChart;

public class TrendBinder extends ItemBinder<TrendViewModel, TrendBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup viewGroup) {
        return new ViewHolder(inflater.inflate(R.layout.item_columnar_chart, viewGroup, false));
    }

    @Override
    public void bind(TrendBinder.ViewHolder holder, TrendViewModel item) {

        holder.title.setText("趋势分析");

        // Built per bind and captured by the lambda, so the enlarged screen shows the data of the
        // item currently in this holder, not a previous one.
        ColumnarViewModel columnarViewModel = new ColumnarViewModel();
        columnarViewModel.setData(item.getData());
        // The arguments 0, 5, true differ from PreferenceBinder's -25, 5, false. The chart helper
        // receives the raw data, while the activity gets the wrapper.
        ChartUtils.setColumnarChart(holder.chart, item.getData(), 0, 5, true);

        holder.enlarge.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), ColumnarChartActivity.class);
            intent.putExtra("title", "趋势分析");
            intent.putExtra("data", columnarViewModel);
            // Apart from the title, type 1 here versus 2 in PreferenceBinder is the only extra
            // that differs.
            intent.putExtra("type", 1);
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof TrendViewModel;
    }

    static class ViewHolder extends ItemViewHolder<TrendViewModel> {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.enlarge)
        ImageView enlarge;

        @BindView(R.id.chart)
        CombinedChart chart;

        /**
         * Binds the three annotated fields so that bind can use them right away.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
