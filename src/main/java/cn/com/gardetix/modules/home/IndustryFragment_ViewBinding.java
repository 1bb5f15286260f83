/*
 * Finds the grid and counter views under the fragment's inflated root and stores them in its bound
 * fields; unbind nulls both and throws if called a second time.
 */
package cn.com.gardetix.modules.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.AutoMeasureHeightGridView;

/**
 * Binds the home IndustryFragment's industry grid and counter.
 */
public class IndustryFragment_ViewBinding implements Unbinder {
  private IndustryFragment target;

  public IndustryFragment_ViewBinding(IndustryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", AutoMeasureHeightGridView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
  }

  @Override
  public void unbind() {
    IndustryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.number = null;
  }
}
