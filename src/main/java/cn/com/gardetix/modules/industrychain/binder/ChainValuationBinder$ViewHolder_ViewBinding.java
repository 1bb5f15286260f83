/*
 * Connects the fields of ChainValuationBinder.ViewHolder to child views found by id in the given
 * source view, and clears them on unbind. The constructor fails if any required view is missing or
 * has the wrong type.
 */
package cn.com.gardetix.modules.industrychain.binder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public class ChainValuationBinder$ViewHolder_ViewBinding implements Unbinder {
  private ChainValuationBinder.ViewHolder target;

  public ChainValuationBinder$ViewHolder_ViewBinding(ChainValuationBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", HorizontalBarChart.class);
    target.tips = Utils.findRequiredView(source, R.id.tips, "field 'tips'");
  }

  @Override
  public void unbind() {
    ChainValuationBinder.ViewHolder target = this.target;
    // The null target marks a binding that was already cleared, so unbind can succeed only once
    // per instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enlarge = null;
    target.chart = null;
    target.tips = null;
  }
}
