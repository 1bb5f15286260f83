/*
 * Finds the ten views of an exit-method row by id, typing the chart as a BarChart and the two
 * toggles as RelativeLayouts, and writes them into the holder. unbind nulls all ten fields and can
 * run only once.
 */
package cn.com.gardetix.modules.insight.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.BarChart;

public class InsightExitStatusBinder$ViewHolder_ViewBinding implements Unbinder {
  private InsightExitStatusBinder.ViewHolder target;

  public InsightExitStatusBinder$ViewHolder_ViewBinding(InsightExitStatusBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws, naming its field, when the id is missing or the view doesn't match the
    // requested class. beCareful is only checked for presence, so any View type passes.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.beCareful = Utils.findRequiredView(source, R.id.be_careful, "field 'beCareful'");
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
    target.countLayout = Utils.findRequiredViewAsType(source, R.id.count_layout, "field 'countLayout'", RelativeLayout.class);
    target.countImage = Utils.findRequiredViewAsType(source, R.id.count_image, "field 'countImage'", ImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'moneyLayout'", RelativeLayout.class);
    target.moneyImage = Utils.findRequiredViewAsType(source, R.id.money_image, "field 'moneyImage'", ImageView.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  public void unbind() {
    InsightExitStatusBinder.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so any later call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.beCareful = null;
    target.chart = null;
    target.countLayout = null;
    target.countImage = null;
    target.count = null;
    target.moneyLayout = null;
    target.moneyImage = null;
    target.enlarge = null;
    target.money = null;
  }
}
