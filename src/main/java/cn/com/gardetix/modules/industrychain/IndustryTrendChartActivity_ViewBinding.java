/*
 * Binds IndustryTrendChartActivity to its layout. Four required views are looked up and written
 * into the activity's tab, chart, empty and loading fields. Three more views get a debounced click
 * listener that forwards to onViewClicked, whose switch tells them apart by id. unbind nulls those
 * fields and detaches the listeners, and a second call throws.
 */
package cn.com.gardetix.modules.industrychain;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.SegmentedTabLayout;

import com.github.mikephil.charting.charts.CombinedChart;

public class IndustryTrendChartActivity_ViewBinding implements Unbinder {
  private IndustryTrendChartActivity target;

  private View view7f090129;

  private View view7f090375;

  private View view7f0902b1;

  public IndustryTrendChartActivity_ViewBinding(IndustryTrendChartActivity target) {
    // When only the activity is given, the decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public IndustryTrendChartActivity_ViewBinding(IndustryTrendChartActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SegmentedTabLayout.class);
    // The chart view must be a CombinedChart to match the activity's field. A missing id or
    // another view type throws an exception naming the field.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", CombinedChart.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.enlarge, "method 'onViewClicked'");
    view7f090129 = view;
    // Debouncing drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tips, "method 'onViewClicked'");
    view7f090375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The retry view shares the same handler, which picks the fetch from the activity's current
    // tab.
    view = Utils.findRequiredView(source, R.id.rel_loading, "method 'onViewClicked'");
    view7f0902b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndustryTrendChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.tab = null;
    target.chart = null;
    target.empty = null;
    target.loading = null;

    // Detaching the listeners releases the anonymous listeners' reference to the activity. The
    // views themselves stay in the layout.
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f090375.setOnClickListener(null);
    view7f090375 = null;
    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
  }
}
