/*
 * Wires IndustryPersonalChartActivity's views and clicks to its layout. The constructor looks up
 * five required views and assigns them straight into the activity's fields, then gives three more
 * views a debounced click listener that forwards to the activity's onViewClicked. unbind undoes
 * this by nulling the fields and detaching the listeners, and it can run only once per instance.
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

import com.github.mikephil.charting.charts.HorizontalBarChart;

public class IndustryPersonalChartActivity_ViewBinding implements Unbinder {
  private IndustryPersonalChartActivity target;

  /**
   * The three click-target views are kept only so unbind can remove their listeners later.
   */
  private View view7f090129;

  private View view7f0902b1;

  private View view7f090375;

  public IndustryPersonalChartActivity_ViewBinding(IndustryPersonalChartActivity target) {
    // With only the activity given, lookups start from the window's decor view, so any view in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public IndustryPersonalChartActivity_ViewBinding(IndustryPersonalChartActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // another type, so the layout must contain all five views.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SegmentedTabLayout.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.count, "field 'countText'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", HorizontalBarChart.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.enlarge, "method 'onViewClicked'");
    view7f090129 = view;
    // The debouncing listener drops rapid repeat taps before forwarding. All three targets pass
    // the clicked view, so the shared handler can tell them apart.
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

  @Override
  public void unbind() {
    IndustryPersonalChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above.
    this.target = null;

    target.tab = null;
    target.countText = null;
    target.chart = null;
    target.empty = null;
    target.loading = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f090375.setOnClickListener(null);
    view7f090375 = null;
    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
  }
}
