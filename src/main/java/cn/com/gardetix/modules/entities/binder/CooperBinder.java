/*
 * Shows a horizontal bar chart of cooperative data as one list row, and opens a full-screen chart
 * when the enlarge icon is tapped. create inflates the row layout, and ViewHolder binds its views.
 * bind then draws item.getData() into the chart through ChartUtils. It also hands the same data to
 * a ColumnarViewModel, which the enlarge click sends as an Intent extra.
 */
package cn.com.gardetix.modules.entities.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.ColumnarViewModel;
import cn.com.gardetix.data.model.entities.CooperativetViewModel;
import cn.com.gardetix.modules.entities.CooperativeChartActivity;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public class CooperBinder extends ItemBinder<CooperativetViewModel, CooperBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_cooperative_chart, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void bind(ViewHolder holder, CooperativetViewModel item) {
        // The wrapper is built on every bind and captured by the click lambda. A recycled holder
        // gets a new listener that carries the data of the item bound most recently.
        ColumnarViewModel    viewModel = new ColumnarViewModel();
        viewModel.setData(item.getData());
        ChartUtils.setCooperativeChart(holder.chart,item.getData());
        holder.enlarge.setOnClickListener(v -> {
            Intent i = new Intent(v.getContext(), CooperativeChartActivity.class);
            // Putting this object into an Intent extra requires ColumnarViewModel to be
            // Serializable or Parcelable.
            i.putExtra("data", viewModel);
            v.getContext().startActivity(i);
        });
    }

    @Override
    public boolean canBindData(Object item) {
        // The adapter calls this check to route only CooperativetViewModel items to this binder.
        return item instanceof CooperativetViewModel;
    }


    static class ViewHolder extends ItemViewHolder<CooperativetViewModel> {
        @BindView(R.id.chart)
        HorizontalBarChart chart;
        @BindView(R.id.enlarge)
        ImageView enlarge;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
