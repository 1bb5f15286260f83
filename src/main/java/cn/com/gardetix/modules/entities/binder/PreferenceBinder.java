/*
 * Shows a columnar chart card for a PreferenceViewModel. create inflates item_columnar_chart, and
 * bind sets a fixed title, draws the item's data into the CombinedChart through ChartUtils and
 * wires the enlarge icon to open ColumnarChartActivity with the same data. It follows the same
 * layout and flow as TrendBinder, differing in the title, the chart arguments and the type extra.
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
import cn.com.gardetix.data.model.entities.PreferenceViewModel;
import cn.com.gardetix.modules.entities.ColumnarChartActivity;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.CombinedChart;

public class PreferenceBinder extends ItemBinder<PreferenceViewModel, PreferenceBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup viewGroup) {
        return new ViewHolder(inflater.inflate(R.layout.item_columnar_chart, viewGroup, false));
    }

    @Override
    public void bind(PreferenceBinder.ViewHolder holder, PreferenceViewModel item) {

        holder.title.setText("行业偏好");

        // A fresh ColumnarViewModel wrapping the item's data is built on each bind and captured by
        // the click lambda, so the enlarged screen gets the data of the item currently bound.
        ColumnarViewModel columnarViewModel = new ColumnarViewModel();
        columnarViewModel.setData(item.getData());
        // These arguments differ from TrendBinder's call (0, 5, true), which shares this layout.
        ChartUtils.setColumnarChart(holder.chart, item.getData(), -25, 5, false);

        holder.enlarge.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), ColumnarChartActivity.class);
            intent.putExtra("title", "行业偏好");
            intent.putExtra("data", columnarViewModel);
            // ColumnarChartActivity receives 2 here and 1 from TrendBinder, along with the same
            // title and data extras.
            intent.putExtra("type", 2);
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof PreferenceViewModel;
    }

    static class ViewHolder extends ItemViewHolder<PreferenceViewModel> {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.enlarge)
        ImageView enlarge;

        @BindView(R.id.chart)
        CombinedChart chart;

        /**
         * Fills the three annotated fields before bind uses them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
