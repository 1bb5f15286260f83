/*
 * Displays a FundSourcesViewModel as a pie-chart card with a fixed title. The card layout holds
 * both a PieChart and a RecyclerView. ChartUtils.setPieChart receives both views along with the
 * item's data, so one call fills both from that data.
 */
package cn.com.gardetix.modules.entities.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.FundSourcesViewModel;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.PieChart;

public class FundSourcesBinder extends com.ahamed.multiviewadapter.ItemBinder<FundSourcesViewModel, FundSourcesBinder.ViewHolder> {
    static class ViewHolder extends ItemViewHolder<FundSourcesViewModel> {
        @BindView(R.id.pie_chart)
        PieChart pieChart;
        @BindView(R.id.recycler)
        RecyclerView recycler;
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_pie_chart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bind(ViewHolder holder, FundSourcesViewModel item) {
        holder.title.setText("基金来源统计");
        // No click handling is attached here, unlike the columnar chart cards. The layout is the
        // same item_pie_chart that FundTypeBinder uses.
        ChartUtils.setPieChart(holder.pieChart, holder.recycler, item.getData());
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof FundSourcesViewModel;
    }
}
