/*
 * Wires UnVipDialogActivity's back, close and land views to its OnClick handler and detaches them
 * again in unbind(); no view reference is stored in the activity itself.
 */
package cn.com.gardetix.modules.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class UnVipDialogActivity_ViewBinding implements Unbinder {
  private UnVipDialogActivity target;

  private View viewBack;

  private View viewCloseButton;

  private View viewLand;

  @UiThread
  public UnVipDialogActivity_ViewBinding(UnVipDialogActivity target) {
    // The window's decor view serves as the lookup root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnVipDialogActivity_ViewBinding(final UnVipDialogActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup fail with the quoted description.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
    // Clicks pass through a debouncing listener, so taps in quick succession reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "method 'OnClick'");
    viewCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.land, "method 'OnClick'");
    viewLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnVipDialogActivity target = this.target;
    // A second unbind throws. Otherwise the activity reference and the three listeners are
    // cleared, so the views no longer hold the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCloseButton.setOnClickListener(null);
    viewCloseButton = null;
    viewLand.setOnClickListener(null);
    viewLand = null;
  }
}
