/*
 * Binds the title, pie chart and recycler fields of BrandLpTypeBinder.ViewHolder to their views by
 * id, and clears them on unbind. The lookups require each view to exist with the stated class, or
 * construction fails.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.PieChart;

public class BrandLpTypeBinder$ViewHolder_ViewBinding implements Unbinder {
  private BrandLpTypeBinder.ViewHolder target;

  @UiThread
  public BrandLpTypeBinder$ViewHolder_ViewBinding(BrandLpTypeBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The pie chart and the recycler are resolved together because ChartUtils.setPieChart fills
    // both of them from the same data.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrandLpTypeBinder.ViewHolder target = this.target;
    // A second unbind finds a null target and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.pieChart = null;
    target.recycler = null;
  }
}
