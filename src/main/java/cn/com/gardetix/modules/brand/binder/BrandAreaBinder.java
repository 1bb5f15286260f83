/*
 * Binds a BrandAreaViewModel to a chart row with a fixed title. bind draws the item's data into
 * the inline chart through ChartUtils. It also sets the enlarge icon to open ColumnarChartActivity
 * with the same data wrapped in a ColumnarViewModel, so the larger view shows what the row shows.
 * canBindData routes only BrandAreaViewModel items to this binder.
 */
package cn.com.gardetix.modules.brand.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.brand.BrandAreaViewModel;
import cn.com.gardetix.data.model.entities.ColumnarViewModel;
import cn.com.gardetix.modules.entities.ColumnarChartActivity;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.CombinedChart;

public class BrandAreaBinder extends ItemBinder<BrandAreaViewModel, BrandAreaBinder.ViewHolder> {


    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_columnar_chart, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, BrandAreaViewModel item) {
        holder.title.setText("地域偏好");
        // The wrapper is built on each bind and captured by the new click listener, which replaces
        // the old one, so a recycled holder opens the data of the item bound last.
        ColumnarViewModel chartData = new ColumnarViewModel();
        chartData.setData(item.getData());
        ChartUtils.setColumnarChart(holder.chart,
                item.getData(),
                -25,
                5,
                false);
        holder.enlarge.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), ColumnarChartActivity.class);
            intent.putExtra("title", "地域偏好");
            intent.putExtra("data", chartData);
            intent.putExtra("type", 5);
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public boolean canBindData(Object o) {
        return o instanceof BrandAreaViewModel;
    }
    static class ViewHolder extends ItemViewHolder<BrandAreaViewModel> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.enlarge)
        ImageView enlarge;
        @BindView(R.id.chart)
        CombinedChart chart;

        /**
         * ButterKnife.bind fills the annotated fields here in the constructor, so they are ready
         * before bind is called.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
