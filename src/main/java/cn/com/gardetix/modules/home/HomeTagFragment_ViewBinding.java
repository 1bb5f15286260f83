/*
 * Assigns HomeTagFragment's four view fields from the inflated fragment view and sends taps on the
 * search view to onSearchClick through a debouncing listener. unbind nulls the fields, detaches
 * that listener and may run only once.
 */
package cn.com.gardetix.modules.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.AutoMeasureHeightGridView;

/**
 * Binds HomeTagFragment's two grids, hint and counter, and its search box click.
 */
public class HomeTagFragment_ViewBinding implements Unbinder {
  private HomeTagFragment target;

  private View searchView;

  public HomeTagFragment_ViewBinding(HomeTagFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given field name if the view is missing or has the wrong
    // type.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", AutoMeasureHeightGridView.class);
    target.hotView = Utils.findRequiredViewAsType(source, R.id.hot_view, "field 'hotView'", AutoMeasureHeightGridView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    // The search view has no field in the fragment; it is kept here only so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.search, "method 'onSearchClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeTagFragment target = this.target;
    // Calling unbind twice throws instead of running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.hotView = null;
    target.empty = null;
    target.number = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
