/*
 * Displays a FundTypeViewModel as a pie-chart card with a fixed title. ChartUtils.setPieChart
 * fills both the PieChart and the RecyclerView of the shared item_pie_chart layout from the item's
 * data in a single call.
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
import cn.com.gardetix.data.model.entities.FundTypeViewModel;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.PieChart;

public class FundTypeBinder extends ItemBinder<FundTypeViewModel,FundTypeBinder.ViewHolder> {

    static class ViewHolder extends ItemViewHolder<FundTypeViewModel> {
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
    public void bind(ViewHolder holder, FundTypeViewModel item) {
        // Only this fixed title differs from FundSourcesBinder; the layout and the
        // ChartUtils.setPieChart call are the same.
        holder.title.setText("基金类型统计");

        ChartUtils.setPieChart(holder.pieChart, holder.recycler, item.getData());
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof FundTypeViewModel;
    }
}
