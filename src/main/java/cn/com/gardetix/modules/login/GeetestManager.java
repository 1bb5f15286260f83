/*
 * Runs a slide-captcha round for one account: invokeGeetest opens the SDK dialog against the
 * preprocess and validate URLs, the bound listener receives the dialog result, and geetestValidate
 * sends the three challenge values plus the account to the login service. The server's integer
 * status then decides whether the dialog is finished or closed and which OnGeetestListener
 * callback fires. account and listener are shared state set by invokeGeetest, so it must run
 * before any result arrives; destroy releases the pending request and the SDK.
 */
package cn.com.gardetix.modules.login;

import android.content.Context;
import android.util.ArrayMap;

import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.utils.RestManager;

import com.geetest.sdk.Bind.GT3GeetestBindListener;
import com.geetest.sdk.Bind.GT3GeetestUtilsBind;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GeetestManager {
  private Context context;
  private String account;
  private GT3GeetestUtilsBind gt3GeetestUtils;
  private GT3GeetestBindListener gt3GeetestBindListener = new GT3GeetestBindListener() {

    @Override
    public boolean gt3SetIsCustom() {
      return true;
    }

    @Override
    public void gt3GetDialogResult(boolean result, String response) {
      // Only a positive result is acted on; if any of the three keys is missing, the JSONException
      // is printed and no validation request or listener callback follows.
      if (result) {
        // 验证成功
        try {
          JSONObject jsonObject = new JSONObject(response);
          String geetestChallenge = jsonObject.getString("geetest_challenge");
          String geetestValidate = jsonObject.getString("geetest_validate");
          String geetestSeccode = jsonObject.getString("geetest_seccode");
          geetestValidate(geetestChallenge, geetestValidate, geetestSeccode);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
  };
  private Disposable disposable;
  private OnGeetestListener listener;

  public GeetestManager(Context context) {
    this.context = context;
    gt3GeetestUtils = new GT3GeetestUtilsBind(context);
    gt3GeetestUtils.setDebug(false);
    // The two timeouts are 15 000 and 10 000, written as seconds times 1000.
    gt3GeetestUtils.setTimeout(15 * 1000);
    gt3GeetestUtils.setWebviewTimeout(10 * 1000);
  }

  public void invokeGeetest(String account, OnGeetestListener onGeetestListener) {
    this.account = account;
    this.listener = onGeetestListener;
    // The host comes from a system property with a default and is joined to the paths directly, so
    // it must end with a slash.
    String host = System.getProperty("gardetix.host", "https://api.app-vendor.example/");
    gt3GeetestUtils.getGeetest(context, host + "app/v3/api/geetest/preprocess",
        host + "app/v3/api/geetest/validate", null, gt3GeetestBindListener);
  }

  private void geetestValidate(String geetestChallenge, String geetestValidate,
      String geetestSeccode) {
    Map<String, String> parameters = new ArrayMap<>();
    parameters.put("geetest_challenge", geetestChallenge);
    parameters.put("geetest_validate", geetestValidate);
    parameters.put("geetest_seccode", geetestSeccode);
    parameters.put("geetest_status", 1 + "");
    parameters.put("account", account);
    Observable<Response<Integer>> observable = ApiClient.getLoginService().geetestValidate(parameters);
    RestManager restManager = new RestManager();
    disposable = restManager.makeApiCall(observable, new OnResponseListener<Integer>() {
      @Override
      public void onNext(Integer status) {
        // Status 1 finishes the dialog and reports success; any other status, and any request
        // error below, closes it and reports failure.
        if (status == 1) {
          gt3GeetestUtils.gt3TestFinish();
          if (listener != null) {
            listener.onGeetestSuccess();
          }
        } else {
          gt3GeetestUtils.gt3TestClose();
          if (listener != null) {
            listener.onGeetestError();
          }
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        gt3GeetestUtils.gt3TestClose();
        if (listener != null) {
          listener.onGeetestError();
        }
      }
    });
  }

  public void destroy() {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
    gt3GeetestUtils.cancelUtils();
  }

  public interface OnGeetestListener {
    void onGeetestSuccess();

    void onGeetestError();
  }
}
