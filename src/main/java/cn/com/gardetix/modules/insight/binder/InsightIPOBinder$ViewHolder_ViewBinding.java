/*
 * Looks up the four child views of a share-issuance trend row by id, with the chart typed as a
 * CombinedChart, and stores them in the holder. unbind nulls them again and can be called only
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

public class InsightIPOBinder$ViewHolder_ViewBinding implements Unbinder {
  private InsightIPOBinder.ViewHolder target;

  public InsightIPOBinder$ViewHolder_ViewBinding(InsightIPOBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the id is absent from the inflated row or the found
    // view is of another class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.beCareful = Utils.findRequiredView(source, R.id.be_careful, "field 'beCareful'");
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", CombinedChart.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
  }

  @Override
  public void unbind() {
    InsightIPOBinder.ViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.beCareful = null;
    target.chart = null;
    target.enlarge = null;
  }
}
