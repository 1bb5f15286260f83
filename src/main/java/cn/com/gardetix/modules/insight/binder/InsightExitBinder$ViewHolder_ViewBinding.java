/*
 * Looks up the four child views of an exit-trend row by id and writes them into the holder's
 * fields, then nulls those fields on unbind. The constructor must run before the holder is used,
 * and unbind works only once.
 */
package cn.com.gardetix.modules.insight.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.CombinedChart;

public class InsightExitBinder$ViewHolder_ViewBinding implements Unbinder {
  private InsightExitBinder.ViewHolder target;

  public InsightExitBinder$ViewHolder_ViewBinding(InsightExitBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming its field if the id is missing from the inflated row
    // or the view has the wrong class, so layout and holder must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.beCareful = Utils.findRequiredView(source, R.id.be_careful, "field 'beCareful'");
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", CombinedChart.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
  }

  @Override
  public void unbind() {
    InsightExitBinder.ViewHolder target = this.target;
    // A second call finds target already null and throws here instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.beCareful = null;
    target.chart = null;
    target.enlarge = null;
  }
}
