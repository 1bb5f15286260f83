/*
 * Binds the back button of ActivityCenterActivity on top of the list bindings, which the base
 * constructor sets up first. unbind removes its own listener and then hands over to the base
 * unbind, and throws if called twice.
 */
package cn.com.gardetix.modules.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.ListActivity_ViewBinding;

public class ActivityCenterActivity_ViewBinding extends ListActivity_ViewBinding {
  private ActivityCenterActivity target;

  private View view7f0c0038;

  public ActivityCenterActivity_ViewBinding(ActivityCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCenterActivity_ViewBinding(final ActivityCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0c0038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0c0038.setOnClickListener(null);
    view7f0c0038 = null;

    super.unbind();
  }
}
