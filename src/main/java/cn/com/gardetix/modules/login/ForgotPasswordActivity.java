/*
 * Changes the password in one of two modes. A logged-in user with a cached account overview resets
 * the password for the cached phone number. Anyone else recovers it by area code, phone and new
 * password. onCreate fixes the mode through isLoad, which also decides which presenter call the
 * submit button makes. A loading dialog covers each submit until onSuccess or onFailure, and
 * success closes the screen.
 */
package cn.com.gardetix.modules.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.login.Country;
import cn.com.gardetix.data.model.personal.AccountOverview;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.base.mvp.SimpleMvpView;
import cn.com.gardetix.modules.widgets.dialog.LoadingDialog;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.ToastUtils;
import cn.com.gardetix.utils.reservoir.Reservoir;

import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

public class ForgotPasswordActivity extends BaseActivity implements SimpleMvpView, LoginFormView.OnSubmitButtonClickListener {

    /**
     * Launches without extras; the mode depends only on login state and the cache.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ForgotPasswordActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.form)
    LoginFormView form;

    private LoadingDialog loadingDialog;

    private ForgotPasswordPresenter presenter;

    /**
     * True only when the phone came from the cache; the country code row is then hidden and the
     * phone field locked.
     */
    private boolean isLoad;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        isLoad = false;
        form.setOnSubmitButtonClickListener(this);

        presenter = new ForgotPasswordPresenter();
        presenter.attachView(this);
        loadingDialog = new LoadingDialog(this);

        // If the cache read throws IOException, the trace is printed and the screen stays in
        // recovery mode.
        if(isLoggedIn()) {
            try {
                String key = Constants.FileCacheKeys.ACCOUNT_OVERVIEW;
                if(Reservoir.contains(key)) {
                    AccountOverview accountOverview = Reservoir.get(key, AccountOverview.class);
                    String phone = accountOverview.getMobile();
                    isLoad = true;
                    form.setLoad(isLoad);
                    form.findViewById(R.id.country_code_container).setVisibility(View.GONE);
                    EditText editText = (EditText) form.findViewById(R.id.phone);
                    editText.setText(phone);
                    editText.setEnabled(false);
                }
            } catch (
                    IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSuccess() {
        loadingDialog.dismiss();
        ToastUtils.showShortToast(this, "密码已修改");
        finish();
    }

    @Override
    public void onFailure(Throwable e) {
        loadingDialog.dismiss();
    }

    @Override
    public void onSubmitButtonClick(int type, String areaCode, String phone, String password) {
        if(isLoad){
            presenter.resetPwd(phone,password);
            MobclickAgent.onEvent(this,"click_308");
        }else{
            presenter.findPassword(areaCode, phone, password);
            MobclickAgent.onEvent(this,"click_205");
        }

        loadingDialog.show();
    }

    @OnClick(R.id.close)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.close) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 with a Country under "country", as CountryCodeActivity returns it, sets
        // the form's area code.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 100) {
                Country country = (Country) data.getSerializableExtra("country");
                form.setCountryCode(country.getAreaCode());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
