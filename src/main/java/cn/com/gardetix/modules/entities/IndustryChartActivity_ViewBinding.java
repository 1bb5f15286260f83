/*
 * Looks up the chart, back-button image and title of an IndustryChartActivity by resource id and
 * stores them in the activity's fields, then nulls those fields on unbind. Each lookup is
 * required, so a missing or wrongly typed view fails at construction.
 */
package cn.com.gardetix.modules.entities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.CombinedChart;

public class IndustryChartActivity_ViewBinding implements Unbinder {
  private IndustryChartActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public IndustryChartActivity_ViewBinding(IndustryChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndustryChartActivity_ViewBinding(IndustryChartActivity target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", CombinedChart.class);
    target.charBack = Utils.findRequiredViewAsType(source, R.id.char_back, "field 'charBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    IndustryChartActivity target = this.target;
    // Unbind works once; the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.charBack = null;
    target.title = null;
  }
}
