/*
 * Holds the title, enlarge icon and combined chart of a trend chart row for
 * ExitTrendBinder.ViewHolder, and sets them to null on unbind.
 */
package cn.com.gardetix.modules.entities.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.CombinedChart;

public class ExitTrendBinder$ViewHolder_ViewBinding implements Unbinder {
  private ExitTrendBinder.ViewHolder target;

  public ExitTrendBinder$ViewHolder_ViewBinding(ExitTrendBinder.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
    // The view under the chart id must be a CombinedChart. A different view type under this id
    // makes the typed lookup throw.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", CombinedChart.class);
  }

  @Override
  public void unbind() {
    ExitTrendBinder.ViewHolder target = this.target;
    // unbind works only once. target is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.enlarge = null;
    target.chart = null;
  }
}
