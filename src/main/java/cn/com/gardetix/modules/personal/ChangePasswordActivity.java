/*
 * Lets the user change the account password. The submit handler reads the old, new and repeated
 * password fields, rejects a mismatched or badly formatted new password with a toast, and
 * otherwise sends all three to the login service. The request shows the loading dialog while it
 * runs; on completion it dismisses the dialog, shows a success toast and closes the screen, and on
 * error it only dismisses the dialog. The subscription is held in a CompositeDisposable that
 * onDestroy clears, so callbacks stop once the activity is destroyed.
 */
package cn.com.gardetix.modules.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.login.ChangePassword;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.login.ForgotPasswordActivity;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.ToastUtils;
import cn.com.gardetix.utils.Utils;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ChangePasswordActivity extends BaseActivity {
  public static void start(Context context) {
    Intent intent = new Intent(context, ChangePasswordActivity.class);
    context.startActivity(intent);
  }

  @BindView(R.id.old_password)
  EditText oldPwdView;
  @BindView(R.id.new_password)
  EditText newPwdView;
  @BindView(R.id.repeat_new_password)
  EditText repeatPwdView;
  @BindView(R.id.password_eye)
  ImageView passwordEye;

  /**
   * Holds the in-flight change request; clear() disposes it and still accepts later additions.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_password);
    ButterKnife.bind(this);
  }

  private void changePassword(ChangePassword body) {
    RestManager<Object> restManager = new RestManager<>();
    Observable<Response<Object>> observable = ApiClient.getLoginService().changePassword(body);
    // The Disposable returned by makeApiCall is kept so that onDestroy can cancel the request.
    disposables.add(restManager.makeApiCall(observable, new OnResponseListener<Object>() {
      @Override
      public void onStart(Disposable d) {
        loadingDialog.show();
      }

      // Success is signalled by completion rather than onNext, so the response body is not read.
      @Override
      public void onComplete() {
        loadingDialog.dismiss();
        ToastUtils.showShortToast(ChangePasswordActivity.this, "修改成功");
        finish();
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        loadingDialog.dismiss();
      }
    }));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    disposables.clear();
  }


  @OnClick({R.id.back, R.id.submit, R.id.password_eye, R.id.forgot_old_password})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.submit:
        String oldPwd = oldPwdView.getText().toString();
        String newPwd = newPwdView.getText().toString();
        String repeatPwd = repeatPwdView.getText().toString();
        // The mismatch check runs before the format check; e.g. "abc123" and "abc124" get the
        // mismatch toast and no request is sent.
        if (!newPwd.equals(repeatPwd)) {
          Toast.makeText(ChangePasswordActivity.this, "新密码输入不一致", Toast.LENGTH_SHORT).show();
          return;
        }
        // Only the new password goes through validatePassword; the old one is sent as typed.
        if (!Utils.validatePassword(newPwd)) {
          Toast.makeText(ChangePasswordActivity.this, "密码格式不正确", Toast.LENGTH_SHORT).show();
          return;
        }
        MobclickAgent.onEvent(this, "click_308");
        ChangePassword body = new ChangePassword();
        body.setOldPwd(oldPwd);
        body.setNewPwd(newPwd);
        body.setRepeatPwd(repeatPwd);
        changePassword(body);
        break;
      case R.id.password_eye:
        // The eye toggles only the new password field, and its selected state records whether that
        // text is currently shown in plain form.
        if (passwordEye.isSelected()) {
          passwordEye.setSelected(false);
          newPwdView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
          passwordEye.setSelected(true);
          newPwdView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Moves the cursor to the end after the transformation changes, e.g. to position 8 for an
        // 8-character password.
        newPwdView.setSelection(newPwdView.length());
        break;
      case R.id.forgot_old_password:
        ForgotPasswordActivity.start(this);
        break;
    }
  }
}
