/*
 * Holds the title, pie chart and recycler views of a pie chart row for ExitModeBinder.ViewHolder,
 * and sets them to null on unbind.
 */
package cn.com.gardetix.modules.entities.binder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.PieChart;

public class ExitModeBinder$ViewHolder_ViewBinding implements Unbinder {
  private ExitModeBinder.ViewHolder target;

  public ExitModeBinder$ViewHolder_ViewBinding(ExitModeBinder.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The field pieChart maps to the id pie_chart. If either name changes without the other, the
    // lookup throws at runtime.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExitModeBinder.ViewHolder target = this.target;
    // target is set to null first, so a repeated unbind throws rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.pieChart = null;
    target.recycler = null;
  }
}
