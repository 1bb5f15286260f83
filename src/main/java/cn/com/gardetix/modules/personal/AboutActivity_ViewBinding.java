/*
 * Connects AboutActivity to its layout: the constructor stores the version TextView in the
 * activity and puts a click listener on four views, each calling onViewClicked with the clicked
 * view. Each clicked view is kept in a field so unbind can remove its listener, and a second
 * unbind throws.
 */
package cn.com.gardetix.modules.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view7f0c0038;

  private View view7f0c0388;

  private View view7f0c0389;

  private View view7f0c03f1;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout instead of leaving the
    // field null.
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0c0038 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap cannot open a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_intro, "method 'onViewClicked'");
    view7f0c0388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onViewClicked'");
    view7f0c03f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onViewClicked'");
    view7f0c0389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // target is cleared first, so this check turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;

    view7f0c0038.setOnClickListener(null);
    view7f0c0038 = null;
    view7f0c0388.setOnClickListener(null);
    view7f0c0388 = null;
    view7f0c03f1.setOnClickListener(null);
    view7f0c03f1 = null;
    view7f0c0389.setOnClickListener(null);
    view7f0c0389 = null;
  }
}
