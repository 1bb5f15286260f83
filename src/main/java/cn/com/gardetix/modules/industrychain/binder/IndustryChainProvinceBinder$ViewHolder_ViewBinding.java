/*
 * Attaches the province chart item's views to the fields of an
 * IndustryChainProvinceBinder.ViewHolder by resource id, and detaches them again. The constructor
 * fills every field at once, and a missing or wrongly typed view stops it with an error. unbind
 * clears the same fields and may run only once for each binding.
 */
package cn.com.gardetix.modules.industrychain.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.SegmentedTabLayout;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public class IndustryChainProvinceBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; a null value afterwards marks the binding as
   * cleared.
   */
  private IndustryChainProvinceBinder.ViewHolder target;

  public IndustryChainProvinceBinder$ViewHolder_ViewBinding(
      IndustryChainProvinceBinder.ViewHolder target, View source) {
    this.target = target;

    // empty, loading and tips are wanted only as plain View, while the other fields are
    // type-checked against the class passed in; the quoted string names the field in the failure
    // message.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.relLoading = Utils.findRequiredViewAsType(source, R.id.rel_loading, "field 'relLoading'", ImageView.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SegmentedTabLayout.class);
    target.tips = Utils.findRequiredView(source, R.id.tips, "field 'tips'");
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", HorizontalBarChart.class);
  }

  @Override
  public void unbind() {
    IndustryChainProvinceBinder.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer points at
    // the holder.
    this.target = null;

    target.empty = null;
    target.relLoading = null;
    target.loading = null;
    target.title = null;
    target.count = null;
    target.tab = null;
    target.tips = null;
    target.enlarge = null;
    target.chart = null;
  }
}
