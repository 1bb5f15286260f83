/*
 * Draws the types of funds a brand invests in as a pie-chart row. create inflates the pie-chart
 * item layout. bind sets a fixed heading, then hands the chart, the row's RecyclerView and the
 * model's data to ChartUtils.setPieChart. canBindData accepts only FundTypeViewModel items.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.FundTypeViewModel;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.PieChart;

public class BrandFundTypeBinder extends ItemBinder<FundTypeViewModel, BrandFundTypeBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_pie_chart, viewGroup, false));
    }

    @Override
    public void bind(ViewHolder viewHolder, FundTypeViewModel brandFundTypeViewModel) {
        viewHolder.title.setText("对外投资基金的类型");
        // The chart and the row's RecyclerView are both handed over with the data, so how either
        // one is filled is decided entirely in ChartUtils.setPieChart; this binder sets no
        // listener.
        ChartUtils.setPieChart(viewHolder.pieChart,viewHolder.recycler, brandFundTypeViewModel.getData());
    }

    @Override
    public boolean canBindData(Object o) {
        return o instanceof FundTypeViewModel;
    }

    static class ViewHolder extends ItemViewHolder<FundTypeViewModel> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.pie_chart)
        PieChart pieChart;
        @BindView(R.id.recycler)
        RecyclerView recycler;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
