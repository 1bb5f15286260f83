/*
 * Connects the chart screen's annotated fields and click handler to views in its layout, and
 * undoes those links. `findRequiredViewAsType` and `findRequiredView` fail with the quoted field
 * or method description when an id is missing from the layout. The enlarge, tips and rel_loading
 * views each get a debouncing listener that forwards the clicked view to `onViewClicked`, which
 * switches on its id. Those three views are kept in fields so `unbind` can detach their listeners.
 */
package cn.com.gardetix.modules.industrychain;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.SegmentedTabLayout;

import com.github.mikephil.charting.charts.BarChart;

public class IndustryCompanyChartActivity_ViewBinding implements Unbinder {
  private IndustryCompanyChartActivity target;

  private View view7f090129;

  private View view7f090375;

  private View view7f0902b1;

  /**
   * Uses the activity window's decor view as the root for all id lookups.
   */
  public IndustryCompanyChartActivity_ViewBinding(IndustryCompanyChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndustryCompanyChartActivity_ViewBinding(final IndustryCompanyChartActivity target,
      View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SegmentedTabLayout.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.count, "field 'countText'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.enlarge, "method 'onViewClicked'");
    view7f090129 = view;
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
    view = Utils.findRequiredView(source, R.id.rel_loading, "method 'onViewClicked'");
    view7f0902b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and removes the three click listeners. `target` is nulled
   * first, so a second call throws instead of touching cleared views.
   */
  @Override
  public void unbind() {
    IndustryCompanyChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.countText = null;
    target.chart = null;
    target.empty = null;
    target.loading = null;

    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f090375.setOnClickListener(null);
    view7f090375 = null;
    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
  }
}
