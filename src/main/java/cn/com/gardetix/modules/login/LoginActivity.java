/*
 * Drives the login screen: two LoginFormView instances, one for account and password and one for
 * SMS code, share this activity as submit listener, and onSubmitButtonClick passes the chosen
 * credential to LoginPresenter, which answers through onSuccess or onFailure. On success the
 * application reloads account data and the user is routed to MainActivity, either by an event to a
 * live instance or by starting it. Error codes can open a slide captcha through GeetestManager,
 * using the phone stored at submit, or switch to the SMS tab. On create it also fetches the app
 * configuration and may show an update dialog.
 */
package cn.com.gardetix.modules.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.MainApplication;
import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.ApiException;
import cn.com.gardetix.data.model.entities.RnAtUpdateModel;
import cn.com.gardetix.data.model.login.Country;
import cn.com.gardetix.data.model.main.AppConfig;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.SimpleMvpView;
import cn.com.gardetix.modules.main.MainActivity;
import cn.com.gardetix.modules.webview.WebViewActivity;
import cn.com.gardetix.modules.widgets.dialog.LoadingDialog;
import cn.com.gardetix.modules.widgets.dialog.UpdateDialog;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.PrefsUtils;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.ToastUtils;
import cn.com.gardetix.utils.reservoir.Reservoir;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements LoginFormView.OnSubmitButtonClickListener, SimpleMvpView {

  @BindView(R.id.account_login_tab)
  LinearLayout accountLoginTab;
  @BindView(R.id.account_login_text)
  TextView accountLoginText;
  @BindView(R.id.account_login_underline)
  View accountLoginUnderline;
  @BindView(R.id.sms_login_tab)
  LinearLayout smsLoginTab;
  @BindView(R.id.sms_login_text)
  TextView smsLoginText;
  @BindView(R.id.sms_login_underline)
  View smsLoginUnderline;
  @BindView(R.id.account_login_form)
  LoginFormView accountLoginForm;
  @BindView(R.id.sms_login_form)
  LoginFormView smsLoginForm;
  @BindView(R.id.register)
  TextView register;
  @BindView(R.id.forgot_password)
  TextView forgotPassword;
  @BindView(R.id.privacy_policy)
  TextView privacyPolicy;
  @BindView(R.id.check_box)
  CheckBox checkBox;

  private LoginPresenter loginPresenter;
  private LoadingDialog loadingDialog;
  /**
   * Phone number from the most recent submit; it is the account sent with the captcha validation.
   */
  private String account;
  private GeetestManager geetestManager;
  private CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Read from the intent in init; when true, both success and back start MainActivity even if one
   * exists.
   */
  private boolean toHome;

  /**
   * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-activity context.
   */
  public static void start(Context context, boolean toHome) {
    Intent intent = new Intent(context, LoginActivity.class);
    intent.putExtra("toHome", toHome);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * No toHome extra is put, so init reads false.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, LoginActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    // Binding must precede init, which touches the bound forms and tab views.
    ButterKnife.bind(this);
    init();
    checkUpdate();
  }

  private void init() {
    toHome = getIntent().getBooleanExtra("toHome", false);
    accountLoginForm.setOnSubmitButtonClickListener(this);
    smsLoginForm.setOnSubmitButtonClickListener(this);

    loadingDialog = new LoadingDialog(this);
    loginPresenter = new LoginPresenter();
    loginPresenter.attachView(this);
    geetestManager = new GeetestManager(this);

    // The SMS form is shown first; a cached login response is deleted on every entry, and a
    // failing delete is only printed.
    selectTab(1);
    try {
      if (Reservoir.contains(Constants.FileCacheKeys.LOGIN_RESPONSE)) {
        Reservoir.delete(Constants.FileCacheKeys.LOGIN_RESPONSE);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @OnClick({R.id.jump, R.id.account_login_tab, R.id.sms_login_tab, R.id.register, R.id.forgot_password, R.id.privacy_policy})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.jump:
        back();
        break;
      case R.id.account_login_tab:
        selectTab(0);
        break;
      case R.id.sms_login_tab:
        selectTab(1);
        // The make-call option follows the send button: while its text equals the fixed default
        // label it is hidden, and once the text has changed it is shown.
        TextView makeCall = smsLoginForm.findViewById(R.id.make_call);
        TextView smsCodeSend = smsLoginForm.findViewById(R.id.sms_code_send);
        String smsCode = smsCodeSend.getText().toString();
        if ("获取验证码".equals(smsCode)) {
          makeCall.setVisibility(View.INVISIBLE);
        } else {
          makeCall.setVisibility(View.VISIBLE);
        }
        break;
      case R.id.register:
        RegisterActivity.start(this);
        MobclickAgent.onEvent(this, "click_203");
        break;
      case R.id.forgot_password:
        ForgotPasswordActivity.start(this);
        MobclickAgent.onEvent(this, "click_205");
        break;
      case R.id.privacy_policy:
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", "http://www.app-vendor.example/privacy_policy.html");
        intent.putExtra("title", "隐私政策");
        startActivity(intent);
        break;
    }
  }

  // position: 0代表账号登录，1代表验证码登录
  private void selectTab(int position) {
    // Each branch restyles both tabs and leaves one form VISIBLE and the other INVISIBLE, so the
    // hidden one keeps its space; any position other than 0 or 1 changes nothing.
    if (position == 0) {
      accountLoginText.setTextColor(getResources().getColor(R.color.text_color_1));
      accountLoginText.setTextSize(17);
      accountLoginText.getPaint().setFakeBoldText(true);
      accountLoginUnderline.setVisibility(View.VISIBLE);

      smsLoginText.setTextColor(getResources().getColor(R.color.text_color_3));
      smsLoginText.setTextSize(14);
      smsLoginText.getPaint().setFakeBoldText(false);
      smsLoginUnderline.setVisibility(View.INVISIBLE);

      accountLoginForm.setVisibility(View.VISIBLE);
      smsLoginForm.setVisibility(View.INVISIBLE);

    } else if (position == 1) {
      smsLoginText.setTextColor(getResources().getColor(R.color.text_color_1));
      smsLoginText.setTextSize(17);
      smsLoginText.getPaint().setFakeBoldText(true);
      smsLoginUnderline.setVisibility(View.VISIBLE);

      accountLoginText.setTextColor(getResources().getColor(R.color.text_color_3));
      accountLoginText.setTextSize(14);
      accountLoginText.getPaint().setFakeBoldText(false);
      accountLoginUnderline.setVisibility(View.INVISIBLE);

      smsLoginForm.setVisibility(View.VISIBLE);
      accountLoginForm.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Relies on selectTab leaving one form visible; used to pick which form receives a chosen
   * country.
   */
  private boolean isAccountFormVisible() {
    return accountLoginForm.getVisibility() == View.VISIBLE;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      if (data != null) {
        // Request 100 returns a Country whose area code goes to whichever form is currently
        // visible.
        if (requestCode == 100) {
          Country country = (Country) data.getSerializableExtra("country");
          if (isAccountFormVisible()) {
            accountLoginForm.setCountryCode(country.getAreaCode());
          } else {
            smsLoginForm.setCountryCode(country.getAreaCode());
          }
        }
      }
    }
  }

  @Override
  public void onSubmitButtonClick(int loginType, String phone, String smsCode, String password) {
    // The consent box gates every login; unchecked, only a toast is shown.
    if (!checkBox.isChecked()) {
      ToastUtils.showShortToast(this, "请先阅读并勾选页面协议");
      return;
    }

    loadingDialog.show();
    account = phone;
    String pushId = PushAgent.getInstance(this).getRegistrationId();
    // Type 1 sends the password as credential and type 2 sends the SMS code, each with the push
    // registration id.
    if (loginType == 1) {
      loginPresenter.login(phone, password, 1, pushId);
      MobclickAgent.onEvent(this, "click_201");
    } else if (loginType == 2) {
      loginPresenter.login(phone, smsCode, 2, pushId);
      MobclickAgent.onEvent(this, "click_202");
    }
  }

  @Override
  public void onSuccess() {
    // Reloads the account overview and personal menu for the new login.
    MainApplication.getApplication().loadAccountOverview();
    MainApplication.getApplication().loadPersonalMenu();
    // 本机首次登录：MainActivity 据此打开行业引导
    if (PrefsUtils.getFirstLogin() == 0) PrefsUtils.setFirstLogin(1);
    loadingDialog.dismiss();
    // A live MainActivity not forced home is refreshed through a posted RnAtUpdateModel event
    // instead of a second start; this screen finishes in both cases.
    if (MainActivity.instance != null && !toHome) {
      EventBus.getDefault().post(new RnAtUpdateModel());
    } else {
      MainActivity.start(this);
    }
    finish();
  }

  @Override
  public void onFailure(Throwable e) {
    loadingDialog.dismiss();
    // Only ApiException codes are acted on; any other error just closes the loading dialog.
    if (e instanceof ApiException) {
      ApiException exception = (ApiException) e;
      String errorCode = exception.getCode();
      String errorMessage = exception.getMessage();
      // Codes other than the two below leave the screen as is after the dialog closes.
      switch (errorCode) {
        case "cvs10008":
          // 出现滑动验证码
          geetestManager.invokeGeetest(account, new GeetestManager.OnGeetestListener() {
            @Override
            public void onGeetestSuccess() {
              // 不做任何添加
            }

            @Override
            public void onGeetestError() {
              // 不做任何添加
            }
          });
          break;
        case "cvs10010":
          // 切换到验证码登录
          selectTab(1);
          break;
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaches the presenter, cancels any captcha request and SDK work, and clears the
    // update-check subscription.
    loginPresenter.onDestroy();
    geetestManager.destroy();
    disposables.clear();
  }

  @Override
  public void onBackPressed() {
    back();
  }

  private void back() {
    MainApplication.getApplication().getToken(true);
    // Starts MainActivity only when none is alive or toHome is set, then closes this screen.
    if (MainActivity.instance == null || toHome) {
      MainActivity.start(LoginActivity.this);
    }
    finish();
  }

  private void checkUpdate() {
    RestManager restManager = new RestManager();
    Observable<Response<AppConfig>> observable = ApiClient.getMainService().getAppConfigs();
    // The subscription goes into disposables so onDestroy can stop a config response from arriving
    // after the screen is gone; a null config is ignored.
    Disposable disposable = restManager.makeApiCall(observable, new OnResponseListener<AppConfig>() {
      @Override
      public void onNext(AppConfig appConfig) {
        if (appConfig == null) {
          return;
        }
        AppConfig.UpgradeVersion upgradeVersion = appConfig.getUpgradeVersion();
        showUpdateDialog(upgradeVersion);
      }
    });
    disposables.add(disposable);
  }

  private void showUpdateDialog(AppConfig.UpgradeVersion upgradeVersion) {
    if (upgradeVersion == null) {
      return;
    }
    int androidUserfulVersion = upgradeVersion.getAndroidUserfulVersion();
    int latestVersionCode = upgradeVersion.getAndroidCurrentVersion();
    String apkUrl = upgradeVersion.getPackageUrl();
    // Returns early when the latest version code equals the stored ignored version.
    if (PrefsUtils.getIgnoreVersion() == latestVersionCode) {
      return;
    }
    // The installed version code is fixed here at 276; no dialog appears when it is already at or
    // above the latest.
    int currentVersionCode = 276;
    if (currentVersionCode >= latestVersionCode) {
      return;
    }
    // 当前版本低于最低可用版本时强制更新
    int updatePolicy = 0;
    // For example, with latest 280 and minimum usable 278, 276 < 280 passes and 276 < 278 sets
    // policy 1; with a minimum of 270 the policy stays 0.
    if (currentVersionCode < androidUserfulVersion) {
      updatePolicy = 1;
    }

    UpdateDialog dialog = new UpdateDialog(this);
    dialog.setChangelog(upgradeVersion.getAndroidDescribe());
    dialog.setAndroidApkUrl(upgradeVersion.getPackageUrl());
    dialog.setLatestVersionName(upgradeVersion.getAndroidShowVersion());
    dialog.setLatestVersionCode(upgradeVersion.getAndroidCurrentVersion());
    dialog.setUpdatePolicy(updatePolicy);
    dialog.show();
  }
}
