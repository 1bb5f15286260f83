/*
 * Connects HomeGuideIndustryActivity's grid and counter fields and its skip and next clicks to the
 * layout. The one-argument constructor uses the window's decor view as the search root. unbind
 * clears both fields and detaches the two click listeners, and it throws if called a second time.
 */
package cn.com.gardetix.modules.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.AutoMeasureHeightGridView;

public class HomeGuideIndustryActivity_ViewBinding implements Unbinder {
  private HomeGuideIndustryActivity target;

  private View skipView;

  private View nextView;

  public HomeGuideIndustryActivity_ViewBinding(HomeGuideIndustryActivity target) {
    // Searches the whole window, so it must run after setContentView has installed the layout, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public HomeGuideIndustryActivity_ViewBinding(HomeGuideIndustryActivity target, View source) {
    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", AutoMeasureHeightGridView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skip, "method 'OnClick'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'OnClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, which triggers the exception below.
    HomeGuideIndustryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.number = null;

    skipView.setOnClickListener(null);
    skipView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
