/*
 * Connects ChangePasswordActivity to its layout. The constructor fills the three password fields
 * and the eye icon, and routes clicks on the eye, back, forgot-password and submit views to
 * onViewClicked with the clicked view. The four clicked views are kept so unbind can detach their
 * listeners, and unbind also clears every bound field. A second unbind throws because target is
 * already null.
 */
package cn.com.gardetix.modules.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View view7f0c0222;

  private View view7f0c0038;

  private View view7f0c02b8;

  private View view7f0c0306;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.oldPwdView = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPwdView'", EditText.class);
    target.newPwdView = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPwdView'", EditText.class);
    target.repeatPwdView = Utils.findRequiredViewAsType(source, R.id.repeat_new_password, "field 'repeatPwdView'", EditText.class);
    // The eye view is looked up once and serves both as the passwordEye field, through castView
    // with a type check, and as a click source.
    view = Utils.findRequiredView(source, R.id.password_eye, "field 'passwordEye' and method 'onViewClicked'");
    target.passwordEye = Utils.castView(view, R.id.password_eye, "field 'passwordEye'", ImageView.class);
    view7f0c0222 = view;
    // Debouncing drops a click that arrives before the previous one has been handled, which keeps
    // a quick double tap on submit from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0c0038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_old_password, "method 'onViewClicked'");
    view7f0c02b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    view7f0c0306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later unbind hits the check above.
    this.target = null;

    target.oldPwdView = null;
    target.newPwdView = null;
    target.repeatPwdView = null;
    target.passwordEye = null;

    view7f0c0222.setOnClickListener(null);
    view7f0c0222 = null;
    view7f0c0038.setOnClickListener(null);
    view7f0c0038 = null;
    view7f0c02b8.setOnClickListener(null);
    view7f0c02b8 = null;
    view7f0c0306.setOnClickListener(null);
    view7f0c0306 = null;
  }
}
