/*
 * Shows a BrandLpTypeViewModel as a pie-chart card. The title is fixed text, and the chart plus
 * the recycler below it are both filled by ChartUtils.setPieChart from the model's data.
 * canBindData routes only BrandLpTypeViewModel items to this binder.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.brand.BrandLpTypeViewModel;
import cn.com.gardetix.utils.ChartUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.github.mikephil.charting.charts.PieChart;

public class BrandLpTypeBinder extends ItemBinder<BrandLpTypeViewModel, BrandLpTypeBinder.ViewHolder> {

  @NonNull
  @Override
  public ViewHolder create(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return new ViewHolder(inflater.inflate(R.layout.item_pie_chart, parent, false));
  }

  @Override
  public void bind(@NonNull ViewHolder holder, BrandLpTypeViewModel model) {
    // The title does not come from the model, so every card this binder draws shows the same
    // heading.
    holder.title.setText("类型分布");
    // The chart and the recycler are passed together so that one call fills both from the same
    // data list on each bind.
    ChartUtils.setPieChart(holder.pieChart, holder.recycler, model.getData());
  }

  @Override
  public boolean canBindData(@NonNull Object item) {
    return item instanceof BrandLpTypeViewModel;
  }

  static class ViewHolder extends ItemViewHolder<BrandLpTypeViewModel> {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.pie_chart)
    PieChart pieChart;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
