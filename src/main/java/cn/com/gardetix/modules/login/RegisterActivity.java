/*
 * Registration screen that puts the shared LoginFormView into register mode and listens for its
 * submit. The submit becomes one register call, built from the phone number, SMS code and password
 * and run through RestManager. The call's Disposable is kept in a CompositeDisposable that
 * onDestroy clears, so a request still running when the screen closes has its subscription
 * dropped. A loading dialog covers the request from onStart until completion or error; success
 * shows a toast and closes the screen.
 */
package cn.com.gardetix.modules.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.login.Country;
import cn.com.gardetix.data.model.login.RegisterRequest;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * New account by phone: the login form in register mode (its SMS code is of type 7) sends a
 * RegisterRequest; on success the user goes back to log in.
 */
public class RegisterActivity extends BaseActivity implements LoginFormView.OnSubmitButtonClickListener {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private LoginFormView form;

    public static void start(Context context) {
        Intent starter = new Intent(context, RegisterActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        form = findViewById(R.id.form);
        // Register mode is what the form reports back as formMode; onSubmitButtonClick does not
        // check it because this screen only registers.
        form.setFormMode(LoginFormView.MODE_REGISTER);
        form.setOnSubmitButtonClickListener(this);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onSubmitButtonClick(int formMode, String phoneNumber, String smsCode, String password) {
        // The phone number is sent as the username.
        RegisterRequest request = new RegisterRequest();
        request.setUsername(phoneNumber);
        request.setSmsCode(smsCode);
        request.setPassword(password);
        disposables.add(new RestManager<Object>().makeApiCall(ApiClient.getLoginService().register(request),
                new OnResponseListener<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        loadingDialog.show();
                    }

                    @Override
                    public void onComplete() {
                        // On success the dialog is dismissed, a toast tells the user to log in,
                        // and finish returns to the previous screen.
                        loadingDialog.dismiss();
                        ToastUtils.showShortToast(RegisterActivity.this, "注册成功，请登录");
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base listener's onError runs first; then the dialog is closed here,
                        // and the screen stays open so the form can be resubmitted.
                        super.onError(t);
                        loadingDialog.dismiss();
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100: CountryCodeActivity, opened by the form
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            Country country = (Country) data.getSerializableExtra("country");
            if (country != null) {
                // Only the area code is taken from the chosen Country; a cancelled pick or a
                // missing extra leaves the form's code unchanged.
                form.setCountryCode(country.getAreaCode());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // clear disposes the pending call, so its callbacks no longer reach a destroyed screen.
        disposables.clear();
        super.onDestroy();
    }
}
