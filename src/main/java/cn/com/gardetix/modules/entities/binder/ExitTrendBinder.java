/*
 * Draws the exit trend as a combined column chart inside a list row, and opens
 * ColumnarChartActivity for a larger view. bind passes item.getData() to ChartUtils for the chart
 * in the row. It also places the same data in a ColumnarViewModel, which the enlarge click sends
 * in the Intent together with a title and a type value.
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
import cn.com.gardetix.data.model.entities.ExitTrendViewModel;
import cn.com.gardetix.modules.entities.ColumnarChartActivity;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.CombinedChart;

public class ExitTrendBinder extends ItemBinder<ExitTrendViewModel, ExitTrendBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_columnar_chart, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void bind(ViewHolder holder, ExitTrendViewModel item) {
        // The same title string is used for the row and for the "title" extra, so change both
        // together.
        holder.title.setText("退出趋势");
        ColumnarViewModel viewModel = new ColumnarViewModel();
        viewModel.setData(item.getData());
        // The arguments 0, 5 and true are passed through unchanged; what they do is decided inside
        // ChartUtils.setColumnarChart.
        ChartUtils.setColumnarChart(holder.chart, item.getData(), 0, 5, true);
        // Each bind installs a new listener, so a recycled holder opens the chart for the item
        // bound most recently.
        holder.enlarge.setOnClickListener(v -> {
            Intent i = new Intent(v.getContext(), ColumnarChartActivity.class);
            i.putExtra("title", "退出趋势");
            i.putExtra("data", viewModel);
            // The type is put as an int, so the receiving screen has to read it as an int extra to
            // get the value 3.
            i.putExtra("type", 3);
            v.getContext().startActivity(i);
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof ExitTrendViewModel;
    }

    static class ViewHolder extends ItemViewHolder<ExitTrendViewModel> {
        @BindView(R.id.title)
         TextView title;
        @BindView(R.id.enlarge)
         ImageView enlarge;
        @BindView(R.id.chart)
         CombinedChart chart;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
