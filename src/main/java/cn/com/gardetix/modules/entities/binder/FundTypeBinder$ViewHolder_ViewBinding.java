/*
 * Fills a FundTypeBinder.ViewHolder with the title, pie chart and recycler view of the pie-chart
 * card layout, and nulls them on unbind. A lookup fails at once if its id is missing or the view
 * is of another type. Unbind may run once; a second call finds the target null and throws.
 */
package cn.com.gardetix.modules.entities.binder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.PieChart;

public class FundTypeBinder$ViewHolder_ViewBinding implements Unbinder {
  private FundTypeBinder.ViewHolder target;

  public FundTypeBinder$ViewHolder_ViewBinding(FundTypeBinder.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FundTypeBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.pieChart = null;
    target.recycler = null;
  }
}
