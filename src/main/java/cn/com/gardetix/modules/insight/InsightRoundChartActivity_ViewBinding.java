/*
 * Assigns InsightRoundChartActivity's view fields from views looked up by id, and unbind sets them
 * back to null. It binds no click handlers.
 */
package cn.com.gardetix.modules.insight;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.BarChart;

public class InsightRoundChartActivity_ViewBinding implements Unbinder {
  private InsightRoundChartActivity target;

  @UiThread
  public InsightRoundChartActivity_ViewBinding(InsightRoundChartActivity target) {
    // Uses the window's decor view as the search root, so fields are found anywhere in the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsightRoundChartActivity_ViewBinding(InsightRoundChartActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the stated class,
    // so the layout must include all nine views.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
    target.countImage = Utils.findRequiredViewAsType(source, R.id.count_image, "field 'countImage'", ImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.countLayout = Utils.findRequiredViewAsType(source, R.id.count_layout, "field 'countLayout'", RelativeLayout.class);
    target.moneyImage = Utils.findRequiredViewAsType(source, R.id.money_image, "field 'moneyImage'", ImageView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'moneyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsightRoundChartActivity target = this.target;
    // Bindings can be cleared once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeat call hits the check above.
    this.target = null;

    target.title = null;
    target.enlarge = null;
    target.chart = null;
    target.countImage = null;
    target.count = null;
    target.countLayout = null;
    target.moneyImage = null;
    target.money = null;
    target.moneyLayout = null;
  }
}
