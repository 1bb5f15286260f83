/*
 * Connects IndustryFragment's view fields to the views in an inflated layout and clears them
 * again. The constructor looks each field up by id in the source view, and unbind, callable once,
 * nulls the same fields so the fragment holds no views after it.
 */
package cn.com.gardetix.modules.insight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.LineChart;

public class IndustryFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null once unbind has run, which is how a second unbind is detected.
   */
  private IndustryFragment target;

  @UiThread
  public IndustryFragment_ViewBinding(IndustryFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes ButterKnife throw,
    // naming the field from the quoted label.
    target.eventCount = Utils.findRequiredViewAsType(source, R.id.event_count, "field 'eventCount'", TextView.class);
    target.reportCount = Utils.findRequiredViewAsType(source, R.id.report_count, "field 'reportCount'", TextView.class);
    target.investorCount = Utils.findRequiredViewAsType(source, R.id.investor_count, "field 'investorCount'", TextView.class);
    target.investorMoney = Utils.findRequiredViewAsType(source, R.id.investor_money, "field 'investorMoney'", TextView.class);
    target.investorCountTop = Utils.findRequiredViewAsType(source, R.id.investor_count_top, "field 'investorCountTop'", TextView.class);
    target.eventPre = Utils.findRequiredViewAsType(source, R.id.event_pre, "field 'eventPre'", TextView.class);
    target.eventMoneyPre = Utils.findRequiredViewAsType(source, R.id.event_money_pre, "field 'eventMoneyPre'", TextView.class);
    target.reportPre = Utils.findRequiredViewAsType(source, R.id.report_pre, "field 'reportPre'", TextView.class);
    target.eventMoney = Utils.findRequiredViewAsType(source, R.id.event_money, "field 'eventMoney'", TextView.class);
    target.imagePre1 = Utils.findRequiredViewAsType(source, R.id.image_pre1, "field 'imagePre1'", ImageView.class);
    target.imagePre2 = Utils.findRequiredViewAsType(source, R.id.image_pre2, "field 'imagePre2'", ImageView.class);
    target.imagePre3 = Utils.findRequiredViewAsType(source, R.id.image_pre3, "field 'imagePre3'", ImageView.class);
    // The chart ids differ from the field names: red_chart feeds the event count chart, blue_chart
    // the event money chart and blue_chart_2 the report count chart.
    target.eventCountChart = Utils.findRequiredViewAsType(source, R.id.red_chart, "field 'eventCountChart'", LineChart.class);
    target.eventMoneyChart = Utils.findRequiredViewAsType(source, R.id.blue_chart, "field 'eventMoneyChart'", LineChart.class);
    target.reportCountChart = Utils.findRequiredViewAsType(source, R.id.blue_chart_2, "field 'reportCountChart'", LineChart.class);
    // lastLine is declared as a plain View, so no type is checked for it.
    target.lastLine = Utils.findRequiredView(source, R.id.last_line, "field 'lastLine'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // fragment.
    this.target = null;

    target.eventCount = null;
    target.reportCount = null;
    target.investorCount = null;
    target.investorMoney = null;
    target.investorCountTop = null;
    target.eventPre = null;
    target.eventMoneyPre = null;
    target.reportPre = null;
    target.eventMoney = null;
    target.imagePre1 = null;
    target.imagePre2 = null;
    target.imagePre3 = null;
    target.eventCountChart = null;
    target.eventMoneyChart = null;
    target.reportCountChart = null;
    target.lastLine = null;
    target.viewPager = null;
  }
}
