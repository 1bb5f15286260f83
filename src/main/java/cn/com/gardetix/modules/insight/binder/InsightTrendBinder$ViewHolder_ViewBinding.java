/*
 * Connects the four fields of InsightTrendBinder.ViewHolder to views in the inflated trend row and
 * clears them again. Construction fills every field from the given root, and unbind may run only
 * once.
 */
package cn.com.gardetix.modules.insight.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.CombinedChart;

public class InsightTrendBinder$ViewHolder_ViewBinding implements Unbinder {
  private InsightTrendBinder.ViewHolder target;

  public InsightTrendBinder$ViewHolder_ViewBinding(InsightTrendBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.beCareful = Utils.findRequiredView(source, R.id.be_careful, "field 'beCareful'");
    // The lookup requires a CombinedChart, so the layout must declare that type under this id or
    // the lookup throws.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", CombinedChart.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
  }

  @Override
  public void unbind() {
    InsightTrendBinder.ViewHolder target = this.target;
    // A second unbind throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.beCareful = null;
    target.chart = null;
    target.enlarge = null;
  }
}
