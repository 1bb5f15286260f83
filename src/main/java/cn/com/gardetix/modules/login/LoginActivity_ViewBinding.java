/*
 * Connects LoginActivity to its layout: twelve annotated fields receive their views, and six
 * views, five of them also fields plus the jump view, get debounced click listeners that all call
 * the single onViewClicked, which switches on the view id. The click views are kept in their own
 * fields because unbind must remove each listener; unbind also nulls every field so the activity
 * no longer holds views.
 */
package cn.com.gardetix.modules.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View accountLoginTabClick;
  private View smsLoginTabClick;
  private View registerClick;
  private View forgotPasswordClick;
  private View privacyPolicyClick;
  private View jumpClick;

  /**
   * Searches from the window's decor view, so every id must be inside the activity's content
   * hierarchy.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // target is kept only for unbind; the constructor parameter is final because the listeners
    // capture it.
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and castView checks the type, so a layout
    // missing or changing any of these views fails here at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.account_login_tab, "field 'accountLoginTab' and method 'onViewClicked'");
    target.accountLoginTab = Utils.castView(view, R.id.account_login_tab, "field 'accountLoginTab'", LinearLayout.class);
    accountLoginTabClick = view;
    // Debouncing drops a click that arrives right after another, so a fast double tap on a tab or
    // link runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountLoginText = Utils.findRequiredViewAsType(source, R.id.account_login_text, "field 'accountLoginText'", TextView.class);
    // Underlines are bound as plain View, matching the field type, so no cast is needed.
    target.accountLoginUnderline = Utils.findRequiredView(source, R.id.account_login_underline, "field 'accountLoginUnderline'");
    view = Utils.findRequiredView(source, R.id.sms_login_tab, "field 'smsLoginTab' and method 'onViewClicked'");
    target.smsLoginTab = Utils.castView(view, R.id.sms_login_tab, "field 'smsLoginTab'", LinearLayout.class);
    smsLoginTabClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smsLoginText = Utils.findRequiredViewAsType(source, R.id.sms_login_text, "field 'smsLoginText'", TextView.class);
    target.smsLoginUnderline = Utils.findRequiredView(source, R.id.sms_login_underline, "field 'smsLoginUnderline'");
    // Both login forms are bound by type; the activity later hooks itself in as their submit
    // listener.
    target.accountLoginForm = Utils.findRequiredViewAsType(source, R.id.account_login_form, "field 'accountLoginForm'", LoginFormView.class);
    target.smsLoginForm = Utils.findRequiredViewAsType(source, R.id.sms_login_form, "field 'smsLoginForm'", LoginFormView.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    registerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPassword' and method 'onViewClicked'");
    target.forgotPassword = Utils.castView(view, R.id.forgot_password, "field 'forgotPassword'", TextView.class);
    forgotPasswordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "field 'privacyPolicy' and method 'onViewClicked'");
    target.privacyPolicy = Utils.castView(view, R.id.privacy_policy, "field 'privacyPolicy'", TextView.class);
    privacyPolicyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    // jump has no field in the activity; only its click is bound, which is why the message names
    // the method alone.
    view = Utils.findRequiredView(source, R.id.jump, "method 'onViewClicked'");
    jumpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountLoginTab = null;
    target.accountLoginText = null;
    target.accountLoginUnderline = null;
    target.smsLoginTab = null;
    target.smsLoginText = null;
    target.smsLoginUnderline = null;
    target.accountLoginForm = null;
    target.smsLoginForm = null;
    target.register = null;
    target.forgotPassword = null;
    target.privacyPolicy = null;
    target.checkBox = null;

    // Removing the listeners drops the references to the activity that the views held through the
    // anonymous classes.
    accountLoginTabClick.setOnClickListener(null);
    accountLoginTabClick = null;
    smsLoginTabClick.setOnClickListener(null);
    smsLoginTabClick = null;
    registerClick.setOnClickListener(null);
    registerClick = null;
    forgotPasswordClick.setOnClickListener(null);
    forgotPasswordClick = null;
    privacyPolicyClick.setOnClickListener(null);
    privacyPolicyClick = null;
    jumpClick.setOnClickListener(null);
    jumpClick = null;
  }
}
