/*
 * Connects the title, enlarge and chart fields of a BrandAreaBinder.ViewHolder to views found by
 * id in the row, and clears them on unbind. The constructor throws if any of the three ids is
 * missing or holds a view of another type.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.CombinedChart;

public class BrandAreaBinder$ViewHolder_ViewBinding implements Unbinder {
  private BrandAreaBinder.ViewHolder target;

  public BrandAreaBinder$ViewHolder_ViewBinding(BrandAreaBinder.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", CombinedChart.class);
  }

  @Override
  public void unbind() {
    BrandAreaBinder.ViewHolder target = this.target;
    // Unbinding works once. A second call throws because the first call has already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.enlarge = null;
    target.chart = null;
  }
}
