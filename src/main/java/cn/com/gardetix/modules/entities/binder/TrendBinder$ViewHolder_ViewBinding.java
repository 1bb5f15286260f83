/*
 * Connects a TrendBinder.ViewHolder to its title, enlarge icon and chart views by id, and nulls
 * them on unbind.
 */
package cn.com.gardetix.modules.entities.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.CombinedChart;

public class TrendBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbound; the check in unbind relies on that.
   */
  private TrendBinder.ViewHolder target;

  public TrendBinder$ViewHolder_ViewBinding(TrendBinder.ViewHolder target, View source) {
    this.target = target;

    // Throws on a missing id or a view of the wrong type, so a layout mismatch fails when the
    // holder is built.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", CombinedChart.class);
  }

  @Override
  public void unbind() {
    TrendBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind throws.
    this.target = null;

    target.title = null;
    target.enlarge = null;
    target.chart = null;
  }
}
