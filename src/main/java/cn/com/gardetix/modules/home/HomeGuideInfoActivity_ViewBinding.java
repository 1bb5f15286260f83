/*
 * Connects the guide-info screen's skip and done views to its OnClick method, and disconnects them
 * again on unbind. The constructor looks up both views and attaches click listeners that call the
 * target. unbind releases the target and the listeners, and may run only once.
 */
package cn.com.gardetix.modules.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class HomeGuideInfoActivity_ViewBinding implements Unbinder {
  private HomeGuideInfoActivity target;

  private View view7f090307;

  private View view7f090115;

  public HomeGuideInfoActivity_ViewBinding(HomeGuideInfoActivity target) {
    // With no source view given, the window's decor view is used, so ids are searched across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public HomeGuideInfoActivity_ViewBinding(final HomeGuideInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no such id, so a missing button fails at bind time
    // and not on first click.
    view = Utils.findRequiredView(source, R.id.skip, "method 'OnClick'");
    view7f090307 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call OnClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "method 'OnClick'");
    view7f090115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws, because the target and views have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090307.setOnClickListener(null);
    view7f090307 = null;
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
  }
}
