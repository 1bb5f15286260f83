/*
 * ButterKnife binding for VipOldDialogActivity. The constructor looks up the phone TextView and
 * the three clickable views in the given root, and throws if any of them is missing. It routes
 * clicks on all three views to the same OnClick method, passing the clicked view. unbind reverses
 * this by clearing the field and the listeners, and it can run only once.
 */
package cn.com.gardetix.modules.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

/**
 * Binds the phone text and forwards clicks on back, close_button and button to OnClick.
 */
public class VipOldDialogActivity_ViewBinding implements Unbinder {
  private VipOldDialogActivity target;

  private View viewBack;

  private View viewCloseButton;

  private View viewButton;

  @UiThread
  public VipOldDialogActivity_ViewBinding(VipOldDialogActivity target) {
    // Using the decor view as the root lets the lookups find views anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipOldDialogActivity_ViewBinding(final VipOldDialogActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a fast double tap reaches OnClick once.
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
    view = Utils.findRequiredView(source, R.id.button, "method 'OnClick'");
    viewButton = view;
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
    VipOldDialogActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;

    // Removing the listeners drops the reference to the target that the anonymous classes hold.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCloseButton.setOnClickListener(null);
    viewCloseButton = null;
    viewButton.setOnClickListener(null);
    viewButton = null;
  }
}
