/*
 * Assigns the title, help trigger, combined chart and enlarge button of an
 * InsightMergerBinder.ViewHolder from its item view, and clears all four on unbind.
 */
package cn.com.gardetix.modules.insight.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.CombinedChart;

public class InsightMergerBinder$ViewHolder_ViewBinding implements Unbinder {
  private InsightMergerBinder.ViewHolder target;

  public InsightMergerBinder$ViewHolder_ViewBinding(InsightMergerBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // beCareful is found without a type check, which matches its plain View field, so any view
    // with that id is accepted.
    target.beCareful = Utils.findRequiredView(source, R.id.be_careful, "field 'beCareful'");
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", CombinedChart.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
  }

  @Override
  public void unbind() {
    InsightMergerBinder.ViewHolder target = this.target;
    // A second unbind throws because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.beCareful = null;
    target.chart = null;
    target.enlarge = null;
  }
}
