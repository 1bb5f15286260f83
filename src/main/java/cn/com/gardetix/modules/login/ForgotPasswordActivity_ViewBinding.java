/*
 * Connects ForgotPasswordActivity to its layout: it assigns the form view to the activity's field
 * and routes debounced clicks on the close view to onViewClicked, and unbind later clears both so
 * the activity no longer holds views.
 */
package cn.com.gardetix.modules.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View closeClick;

  /**
   * Uses the window's decor view as the search root, so both ids must exist somewhere in the
   * activity's content.
   */
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", LoginFormView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.form = null;

    closeClick.setOnClickListener(null);
    closeClick = null;
  }
}
