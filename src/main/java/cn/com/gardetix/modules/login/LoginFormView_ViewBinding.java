/*
 * Connects LoginFormView's fields to views in its inflated layout and routes clicks on five of
 * them to onViewClicked. The constructor looks up each id in source and fails with the quoted
 * field description if a required view is missing or has the wrong type. It keeps the clickable
 * views in the numbered fields so unbind can detach their listeners. unbind reverses all of this
 * and may run only once per binding.
 */
package cn.com.gardetix.modules.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class LoginFormView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null target marks the binding as cleared.
   */
  private LoginFormView target;

  /**
   * The five numbered fields keep the clickable views so unbind can remove their click listeners
   * without looking the views up again.
   */
  private View view2131296507;

  private View view2131297081;

  private View view2131296890;

  private View view2131297038;

  private View view2131296775;

  /**
   * Binds against the view itself, looking up ids among its own children.
   */
  public LoginFormView_ViewBinding(LoginFormView target) {
    this(target, target);
  }

  public LoginFormView_ViewBinding(final LoginFormView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type. The description string only feeds that message.
    target.countryCodeView = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCodeView'", TextView.class);
    // Clickable views are found first and cast separately, so one lookup serves both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.country_code_container, "field 'countryCodeContainer' and method 'onViewClicked'");
    target.countryCodeContainer = Utils.castView(view, R.id.country_code_container, "field 'countryCodeContainer'", LinearLayout.class);
    view2131296507 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks and then passes the clicked view
    // to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, not this.target, so it keeps
        // forwarding until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneView'", EditText.class);
    target.phoneUnderline = Utils.findRequiredView(source, R.id.phone_underline, "field 'phoneUnderline'");
    target.phoneContainer = Utils.findRequiredViewAsType(source, R.id.phone_container, "field 'phoneContainer'", LinearLayout.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password_eye, "field 'passwordEye' and method 'onViewClicked'");
    target.passwordEye = Utils.castView(view, R.id.password_eye, "field 'passwordEye'", ImageView.class);
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordUnderline = Utils.findRequiredView(source, R.id.password_underline, "field 'passwordUnderline'");
    target.passwordContainer = Utils.findRequiredViewAsType(source, R.id.password_container, "field 'passwordContainer'", LinearLayout.class);
    target.smsCodeView = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCodeView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sms_code_send, "field 'smsCodeSend' and method 'onViewClicked'");
    target.smsCodeSend = Utils.castView(view, R.id.sms_code_send, "field 'smsCodeSend'", TextView.class);
    view2131297038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smsCodeUnderline = Utils.findRequiredView(source, R.id.sms_code_underline, "field 'smsCodeUnderline'");
    target.smsCodeContainer = Utils.findRequiredViewAsType(source, R.id.sms_code_container, "field 'smsCodeContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.make_call, "field 'makeCall' and method 'onViewClicked'");
    target.makeCall = Utils.castView(view, R.id.make_call, "field 'makeCall'", TextView.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131297081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFormView target = this.target;
    // A second unbind throws, because the first sets target to null before clearing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the target; any later use of them in
    // LoginFormView throws NullPointerException.
    target.countryCodeView = null;
    target.countryCodeContainer = null;
    target.phoneView = null;
    target.phoneUnderline = null;
    target.phoneContainer = null;
    target.passwordView = null;
    target.passwordEye = null;
    target.passwordUnderline = null;
    target.passwordContainer = null;
    target.smsCodeView = null;
    target.smsCodeSend = null;
    target.smsCodeUnderline = null;
    target.smsCodeContainer = null;
    target.makeCall = null;
    target.submit = null;

    // Listeners are removed from the held views so they no longer call into the target.
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131297038.setOnClickListener(null);
    view2131297038 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
  }
}
