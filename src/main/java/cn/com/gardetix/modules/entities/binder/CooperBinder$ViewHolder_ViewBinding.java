/*
 * Holds the two views of a cooperative chart row for a CooperBinder.ViewHolder, and clears them
 * again when unbind is called.
 */
package cn.com.gardetix.modules.entities.binder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public class CooperBinder$ViewHolder_ViewBinding implements Unbinder {
  private CooperBinder.ViewHolder target;

  /**
   * Each view is looked up by id in source and cast to the field's type. findRequiredViewAsType
   * throws if an id is missing, so the layout must contain both enlarge and chart.
   */
  public CooperBinder$ViewHolder_ViewBinding(CooperBinder.ViewHolder target, View source) {
    this.target = target;

    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", HorizontalBarChart.class);
  }

  @Override
  public void unbind() {
    CooperBinder.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enlarge = null;
    target.chart = null;
  }
}
