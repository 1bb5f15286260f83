/*
 * Shows the exit-mode pie chart as a list row. create inflates the pie chart row layout. bind sets
 * a fixed title and lets ChartUtils draw item.getData() into the pie chart and the RecyclerView
 * beside it.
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
import cn.com.gardetix.data.model.entities.ExitModeViewModel;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.PieChart;

public class ExitModeBinder extends ItemBinder<ExitModeViewModel, ExitModeBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_pie_chart, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void bind(ViewHolder holder, ExitModeViewModel item) {
        // The title is a fixed string, not taken from the item, so every row from this binder
        // shows the same heading.
        holder.title.setText("退出方式");
        // ChartUtils.setPieChart receives both the chart and the recycler, so what the list shows
        // is decided there from the same data.
        ChartUtils.setPieChart(holder.pieChart, holder.recycler, item.getData());
    }

    @Override
    public boolean canBindData(Object item) {
        // Only ExitModeViewModel items are routed to this binder by the adapter.
        return item instanceof ExitModeViewModel;
    }

    static class ViewHolder extends ItemViewHolder<ExitModeViewModel> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.pie_chart)
        PieChart pieChart;
        @BindView(R.id.recycler)
        RecyclerView recycler;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
