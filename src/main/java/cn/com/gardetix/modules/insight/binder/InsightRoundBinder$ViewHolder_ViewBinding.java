/*
 * Connects each field of InsightRoundBinder.ViewHolder to its view in an inflated row and later
 * detaches them. The constructor runs when ButterKnife.bind is called from the holder's
 * constructor and looks up every id under the given root; unbind reverses this, once only.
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

public class InsightRoundBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null also marks the bindings as already
   * cleared.
   */
  private InsightRoundBinder.ViewHolder target;

  public InsightRoundBinder$ViewHolder_ViewBinding(InsightRoundBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the layout lacks the id or the
    // view has another type, so a broken layout fails when the row is created instead of leaving a
    // null field to crash later.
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
    InsightRoundBinder.ViewHolder target = this.target;
    // A second unbind throws here instead of silently doing nothing.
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
