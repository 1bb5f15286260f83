/*
 * Connects each annotated view field of IndustryMainFragment to its view in the fragment's layout,
 * and clears them again. The constructor finds each required view by id inside the given root and
 * assigns all sixteen fields. A layout that lacks any of these ids therefore fails when binding,
 * not later. unbind nulls the same sixteen fields and may be called only once; a second call
 * throws IllegalStateException.
 */
package cn.com.gardetix.modules.industrychain;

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

public class IndustryMainFragment_ViewBinding implements Unbinder {
  private IndustryMainFragment target;

  @UiThread
  public IndustryMainFragment_ViewBinding(IndustryMainFragment target, View source) {
    // The target is kept so that unbind can clear its fields and detect a repeated call.
    this.target = target;

    target.eventAllMoney = Utils.findRequiredViewAsType(source, R.id.event_money_all, "field 'eventAllMoney'", TextView.class);
    target.eventAllCount = Utils.findRequiredViewAsType(source, R.id.event_count_all, "field 'eventAllCount'", TextView.class);
    target.eventCountPre = Utils.findRequiredViewAsType(source, R.id.event_count_pre, "field 'eventCountPre'", TextView.class);
    target.eventAmount = Utils.findRequiredViewAsType(source, R.id.event_amount, "field 'eventAmount'", TextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image_01, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image_02, "field 'image2'", ImageView.class);
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart_01, "field 'chart1'", LineChart.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart_02, "field 'chart2'", LineChart.class);
    target.valuationAmount = Utils.findRequiredViewAsType(source, R.id.valuation_amount, "field 'valuationAmount'", TextView.class);
    target.stockHk = Utils.findRequiredViewAsType(source, R.id.stock_hk_01, "field 'stockHk'", TextView.class);
    target.stockA = Utils.findRequiredViewAsType(source, R.id.stock_a_01, "field 'stockA'", TextView.class);
    target.topName1 = Utils.findRequiredViewAsType(source, R.id.top_name_01, "field 'topName1'", TextView.class);
    target.topName2 = Utils.findRequiredViewAsType(source, R.id.top_name_02, "field 'topName2'", TextView.class);
    target.topCount1 = Utils.findRequiredViewAsType(source, R.id.top_num_01, "field 'topCount1'", TextView.class);
    target.topCount2 = Utils.findRequiredViewAsType(source, R.id.top_num_02, "field 'topCount2'", TextView.class);
    // No click handlers are bound here; the fragment sets its title page click in code inside
    // setValuationData.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_01, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryMainFragment target = this.target;
    // Clearing target straight after this check makes a second unbind call reach the check and
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds the old view hierarchy, even if the
    // fragment object itself lives on.
    target.eventAllMoney = null;
    target.eventAllCount = null;
    target.eventCountPre = null;
    target.eventAmount = null;
    target.image1 = null;
    target.image2 = null;
    target.chart1 = null;
    target.chart2 = null;
    target.valuationAmount = null;
    target.stockHk = null;
    target.stockA = null;
    target.topName1 = null;
    target.topName2 = null;
    target.topCount1 = null;
    target.topCount2 = null;
    target.viewPager = null;
  }
}
