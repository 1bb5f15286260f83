/*
 * A phone-number form that switches between password login, SMS-code login, registration and
 * password reset, and enables its submit button only when the number passes validation and every
 * visible secret field is filled. Text and focus events from the three inputs drive the button
 * state and underline colours, and every click goes through one handler. Requesting a code first
 * runs a check through GeetestManager, then a delayed SMS request, a 60-second resend countdown
 * and a help link whose dialog can request a voice code with its own cooldown. Rx subscriptions
 * are collected in one CompositeDisposable that is cleared when the view leaves the window.
 */
package cn.com.gardetix.modules.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.widgets.dialog.LoadingDialog;
import cn.com.gardetix.modules.widgets.dialog.StyledDialog;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.ToastUtils;
import cn.com.gardetix.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

/**
 * 登录输入框
 */

public class LoginFormView extends FrameLayout implements TextWatcher,
        GeetestManager.OnGeetestListener, View.OnFocusChangeListener {

    /**
     * Login modes: in each, one of the password or SMS-code rows is hidden.
     */
    public final static int MODE_ACCOUNT_LOGIN = 1;
    public final static int MODE_SMS_LOGIN = 2;

    /**
     * Register and reset modes keep both the password and SMS-code rows and relabel the submit
     * button. They also require Utils.validatePassword to pass before a submit is forwarded.
     */
    public final static int MODE_REGISTER = 3;
    public final static int MODE_FORGOT_PASSWORD = 4;

    /**
     * Source-only marker for int parameters and return values that hold one of the MODE_
     * constants. It is dropped at compile time and checks nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FormMode {}

    /**
     * Request code for the country picker started from onViewClicked. The result goes to the
     * hosting Activity's onActivityResult, not to this view.
     */
    public final static int REQUEST_GET_COUNTRY_CODE = 100;

    /**
     * Filled by ButterKnife.bind in the constructor, so every bound field is null before that and
     * after unbind.
     */
    @BindView(R.id.country_code) TextView countryCodeView;
    @BindView(R.id.country_code_container) LinearLayout countryCodeContainer;

    @BindView(R.id.phone) EditText phoneView;
    @BindView(R.id.phone_underline) View phoneUnderline;
    @BindView(R.id.phone_container) LinearLayout phoneContainer;

    @BindView(R.id.password) EditText passwordView;
    @BindView(R.id.password_eye) ImageView passwordEye;
    @BindView(R.id.password_underline) View passwordUnderline;
    @BindView(R.id.password_container) LinearLayout passwordContainer;

    @BindView(R.id.sms_code) EditText smsCodeView;
    @BindView(R.id.sms_code_send) TextView smsCodeSend;
    @BindView(R.id.sms_code_underline) View smsCodeUnderline;
    @BindView(R.id.sms_code_container) LinearLayout smsCodeContainer;

    @BindView(R.id.submit) Button submit;

    @BindView(R.id.make_call)
    TextView makeCall;

    /**
     * Starts at 0, which matches no mode, so the constructor's first setFormMode call is never
     * skipped by the equality check.
     */
    private int formMode;
    /**
     * Dialling code without the plus sign. "86" selects the stricter Utils.isMobile check, while
     * any other code only requires a non-empty number.
     */
    private String countryCode;
    private Context context;

    private GeetestManager geetestManager;
    private OnSubmitButtonClickListener listener;
    private LoadingDialog loadingDialog;

    /**
     * Holds the SMS request, both countdowns and the voice request, so onDetachedFromWindow can
     * cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * When true, the phone check always passes and both send methods call the reset endpoints,
     * which take no phone number.
     */
    private boolean isLoad = false;

    public void setLoad(boolean load) {
        isLoad = load;
    }

    /**是否可以发送语音验证码**/
    private boolean vmsEnable = true;

    public LoginFormView(Context context) {
        this(context, null);
    }

    public LoginFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: read the attributes, inflate and bind, attach listeners, then set the
     * country code and mode, which both touch bound views.
     */
    public LoginFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Reads attribute index 0 of the LoginFormView styleable as the initial mode, defaulting
        // to account login. The array is recycled before anything else runs.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoginFormView, defStyleAttr, 0);
        int formMode = ta.getInt(0, MODE_ACCOUNT_LOGIN);
        ta.recycle();

        // Inflating with this as the root attaches the layout to the view and returns this, so
        // binding against it fills the @BindView fields.
        View contentView = inflate(context, R.layout.view_login_form, this);
        ButterKnife.bind(this, contentView);

        // One watcher serves all three inputs, so any edit re-evaluates the submit button.
        phoneView.addTextChangedListener(this);
        passwordView.addTextChangedListener(this);
        smsCodeView.addTextChangedListener(this);

        phoneView.setOnFocusChangeListener(this);
        passwordView.setOnFocusChangeListener(this);
        smsCodeView.setOnFocusChangeListener(this);

        // Must follow binding: setCountryCode writes to countryCodeView and re-runs the watcher,
        // which reads countryCode and the container visibilities.
        setCountryCode("86");
        setFormMode(formMode);

        geetestManager = new GeetestManager(context);
        loadingDialog = new LoadingDialog(context);
    }

    @FormMode
    public int getFormMode() {
        return this.formMode;
    }

    /**
     * Applies a mode on top of the current layout: each case only hides a container or changes
     * hint and button text, and none makes a container visible again. Passing the current mode
     * does nothing.
     */
    public void setFormMode(@FormMode int formMode) {
        if (this.formMode == formMode) return;
        this.formMode = formMode;

        switch (formMode) {
            case MODE_ACCOUNT_LOGIN:
                // A hidden container makes onTextChanged skip that field's non-empty check.
                smsCodeContainer.setVisibility(View.GONE);
                break;
            case MODE_SMS_LOGIN:
                passwordContainer.setVisibility(View.GONE);
                break;
            case MODE_REGISTER:
                passwordView.setHint("密码(6~16位,请勿包含空格等特殊字符)");
                submit.setText("注 册");
                break;
            case MODE_FORGOT_PASSWORD:
                passwordView.setHint("新密码(6~16位,请勿包含空格等特殊字符)");
                submit.setText("修 改");
                break;
        }
    }


    /**
     * Also rebuilds the label, e.g. "852" shows "+852".
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        countryCodeView.setText("+" + countryCode);
        phoneView.setText(phoneView.getText()); // re-run the text watcher to revalidate the phone number
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneNumber() {
        return phoneView.getText().toString().trim();
    }

    /**
     * Joins the dialling code and number with a dot, e.g. "86" and "5551234" give "86.5551234".
     * This form goes to the listener, GeetestManager and the send endpoints.
     */
    public String getPhoneFullNumber() {
        return countryCode + "." + getPhoneNumber();
    }

    /**
     * Unlike the phone and code getters, the password is not trimmed, so spaces count toward the
     * non-empty check and toward validation.
     */
    public String getPassword() {
        return passwordView.getText().toString();
    }

    public String getSmsCode() {
        return smsCodeView.getText().toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A hidden container counts as satisfied. E.g. in SMS login with a valid number and an
        // empty code, the button stays disabled; typing one digit enables it.
        boolean buttonEnable = checkMobileValid() &&
                (smsCodeContainer.getVisibility() != View.VISIBLE || getSmsCode().length() > 0) &&
                (passwordContainer.getVisibility() != View.VISIBLE || getPassword().length() > 0);
        submit.setEnabled(buttonEnable);
    }

    @Override
    public void afterTextChanged(Editable s) {}

    /**
     * For "86" the trimmed number must satisfy Utils.isMobile. For any other code, e.g. "1" with
     * "5", any non-empty number passes.
     */
    private boolean checkMobileValid() {
        if (isLoad) {
            return true;
        }
        return countryCode.equals("86") ? Utils.isMobile(getPhoneNumber()) : getPhoneNumber().length() > 0;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only the three inputs register this listener, so they are the only ids that arrive here.
        switch (view.getId()) {
            case R.id.phone:
                highlightFormUnderline(phoneUnderline, hasFocus);
                break;
            case R.id.password:
                highlightFormUnderline(passwordUnderline, hasFocus);
                break;
            case R.id.sms_code:
                highlightFormUnderline(smsCodeUnderline, hasFocus);
        }
    }

    /**
     * Colours the bar under an input with form_underline_focus while it has focus and with
     * form_underline_normal otherwise.
     */
    private void highlightFormUnderline(View underline, boolean hasFocus) {
        underline.setBackgroundColor(
                hasFocus ? getResources().getColor(R.color.form_underline_focus) :
                        getResources().getColor(R.color.form_underline_normal)
        );
    }

    /**
     * The binding routes clicks on all five views here, and the switch on the view id picks the
     * action.
     */
    @OnClick({R.id.country_code_container, R.id.password_eye, R.id.sms_code_send, R.id.submit,R.id.make_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.make_call:
                showCallDialog();
                break;
            case R.id.country_code_container:
                // The cast requires this view to sit in an Activity context; any other context
                // throws ClassCastException here.
                Intent intent = new Intent(context, CountryCodeActivity.class);
                ((Activity) context).startActivityForResult(intent, REQUEST_GET_COUNTRY_CODE);
                break;
            case R.id.password_eye:
                // toggle password visibility
                if (passwordEye.isSelected()) {
                    // A selected eye means the password is shown as plain text; deselecting it
                    // restores masking.
                    passwordEye.setSelected(false);
                    passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordEye.setSelected(true);
                    passwordView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Applying a new transformation can reset the cursor, so it is moved back to the
                // end of the text.
                passwordView.setSelection(passwordView.length());
                break;
            case R.id.sms_code_send:
                // A code is requested only after GeetestManager reports success to
                // onGeetestSuccess. An invalid number shows a toast instead.
                if (checkMobileValid() || isLoad) {
                    geetestManager.invokeGeetest(getPhoneFullNumber(), this);
                } else {
                    ToastUtils.showShortToast(context, "请输入正确的手机号");
                }
                break;
            case R.id.submit:
                if (listener != null) {
                    // On failed validation the toast is shown and break leaves the switch without
                    // calling the listener. With no listener set, the submit click does nothing at
                    // all.
                    if (formMode == MODE_REGISTER || formMode == MODE_FORGOT_PASSWORD) {
                        if (!Utils.validatePassword(getPassword())) {
                            ToastUtils.showShortToast(context, "请输入正确的密码");
                            break;
                        }
                    }
                    listener.onSubmitButtonClick(getFormMode(), getPhoneFullNumber(), getSmsCode(), getPassword());
                }
                break;
        }
    }

    @Override
    public void onGeetestSuccess() {
        // postDelayed runs sendSMSCode on the UI thread 1000 ms after the check succeeds.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                sendSMSCode();
            }
        }, 1000);
    }

    /**
     * A failed check leaves the form unchanged and sends no request.
     */
    @Override
    public void onGeetestError() {}

    private void sendSMSCode() {

        // Type sent with the request: 1 for both login modes, 7 for register and 2 for password
        // reset.
        int type = 1;
        switch (formMode) {
            case MODE_REGISTER:
                type = 7;
                break;
            case MODE_FORGOT_PASSWORD:
                type = 2;
                break;
        }
        RestManager restManager = new RestManager();
        // With isLoad set, the reset-password endpoint is called without the number or type;
        // otherwise the full number and the type go to sendSMS.
        Observable<Response<Object>> sendSms = isLoad ? ApiClient.getLoginService().sendResetPwdSms() :
                ApiClient.getLoginService().sendSMS(getPhoneFullNumber(), type);
        restManager.makeApiCall(sendSms, new OnResponseListener<Object>() {

            @Override
            public void onStart(Disposable disposable) {
                // Adding the subscription here lets detaching cancel an in-flight request.
                disposables.add(disposable);
                loadingDialog.show();
            }

            @Override
            public void onComplete() {
                loadingDialog.dismiss();
                ToastUtils.showShortToast(context, "短信已发送至 " + getPhoneNumber());

                // Only a successful send starts the resend cooldown, moves focus to the code field
                // and reveals the help link that opens showCallDialog.
                countdown();
                smsCodeView.requestFocus();
                makeCall.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // The loading dialog is closed after the listener's default error handling, so the
                // form can be used again.
                loadingDialog.dismiss();
            }
        });
    }

    private void countdown() {
        // interval emits 0, 1, 2 … at once and then every second. take(61) stops after 60, and map
        // turns the ticks into 60 down to 0, so the label reads "60s" through "0s" over about 60
        // seconds before onComplete restores it.
        Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The send button is disabled as soon as the countdown subscribes, so no
                    // second request can start during the cooldown.
                    smsCodeSend.setEnabled(false);
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Clearing disposables on detach stops the ticks, and onComplete then
                        // never runs.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        smsCodeSend.setText(aLong + "s");
                    }

                    @Override
                    public void onComplete() {
                        // Re-enables sending and restores the original label after the final "0s"
                        // tick.
                        smsCodeSend.setEnabled(true);
                        smsCodeSend.setText("获取验证码");
                    }

                    @Override
                    public void onError(Throwable e) {}
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        // clear disposes the current subscriptions but leaves the container usable, so a
        // re-attached view can still add new ones.
        super.onDetachedFromWindow();
        geetestManager.destroy();
        disposables.clear();
    }

    public void setOnSubmitButtonClickListener(OnSubmitButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the mode, the dot-joined full number, the trimmed SMS code and the untrimmed
     * password. The text of a hidden field is passed as well.
     */
    public interface OnSubmitButtonClickListener {
        void onSubmitButtonClick(@FormMode int formMode, String phoneNumber, String smsCode, String password);
    }

    /**
     * 弹出收不到验证码提示框
     */
    private void showCallDialog() {
        // The voice button's enabled state is read from vmsEnable once, when the dialog opens. It
        // does not follow the cooldown while the dialog stays open.
        new StyledDialog.Builder(context)
                .setTitle("收不到验证码")
                .setMessage("1.请确认手机号是否为当前使用的手机号\n2.检查短信是否被安全软件拦截\n3.运营商网络原因，短信可能延迟到达")
                .setMessageGravity(Gravity.LEFT)
                .setNegativeButton("关闭",null,true)
                .setPositiveButton("发送语音验证码", new StyledDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        sendVms();
                    }
                },true)
                .show()
                .setPositiveButtonEnable(vmsEnable);
    }

    /**
     * 发送语音验证码
     */
    private void sendVms() {
        // Same mode-to-type mapping as in sendSMSCode.
        int type = 1;
        switch (formMode) {
            case MODE_REGISTER:
                type = 7;
                break;
            case MODE_FORGOT_PASSWORD:
                type = 2;
                break;
        }
        RestManager restManager = new RestManager();
        // With isLoad set, sendResetVms is called without arguments.
        Observable<Response<Object>> observable = isLoad ? ApiClient.getLoginService().sendResetVms() :
                ApiClient.getLoginService().sendVms(getPhoneFullNumber(), type);
        // Here the subscription returned by makeApiCall is added to disposables, whereas
        // sendSMSCode adds it in onStart.
        disposables.add(restManager.makeApiCall(observable, new OnResponseListener<Object>() {

            @Override
            public void onStart(Disposable disposable) {
                loadingDialog.show();
            }

            @Override
            public void onComplete() {
                loadingDialog.dismiss();
                new StyledDialog.Builder(context)
                        .setMessage("验证码将通过语音电话发送，请稍后！")
                        .setMessageGravity(Gravity.CENTER)
                        .setNegativeButton("关闭",null,true)
                        .show();
                // The voice cooldown starts only after a successful request.
                vmsCountdown();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                loadingDialog.dismiss();
            }
        }));
    }

    /**语音验证码倒计时**/
    private void vmsCountdown() {
        // Same 61-tick timer as countdown, but it shows nothing. It only holds vmsEnable false for
        // about 60 seconds, so reopening the help dialog in that time shows the voice button
        // disabled.
        Observable
                .interval(0,1,TimeUnit.SECONDS)
                .take(61)
                .map(l -> 60L - l)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> vmsEnable = false)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Either way the timer ends, the voice button is enabled again for the
                        // next showCallDialog.
                        vmsEnable = true;
                    }

                    @Override
                    public void onComplete() {
                        vmsEnable = true;
                    }
                });
    }
}
