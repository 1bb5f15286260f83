/*
 * Sends the two password-recovery requests through the base presenter's makeApiCall and reports
 * each outcome to the attached SimpleMvpView as onSuccess or onFailure.
 */
package cn.com.gardetix.modules.login;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.base.mvp.SimpleMvpView;

public class ForgotPasswordPresenter extends RxPresenter<SimpleMvpView> {

  public void findPassword(String account, String smsCode, String password) {
    // The response carries no body, so success is signalled from onComplete; both callbacks check
    // isViewAttached so a result arriving after the view detaches is dropped.
    makeApiCall(ApiClient.getLoginService().findPassword(account, smsCode, password),
        new OnResponseListener<Void>() {
          @Override
          public void onComplete() {
            if (isViewAttached()) {
              getView().onSuccess();
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            if (isViewAttached()) {
              if (isViewAttached()) {
                getView().onFailure(e);
              }
            }
          }
        });
  }

  /**
   * Same flow as findPassword but sends only the account and new password, without an SMS code.
   */
  public void resetPwd(String account, String password) {
    makeApiCall(ApiClient.getLoginService().resetPwd(account, password),
        new OnResponseListener<Void>() {
          @Override
          public void onComplete() {
            if (isViewAttached()) {
              getView().onSuccess();
            }
          }

          @Override
          public void onError(Throwable e) {
            // super.onError runs the shared error handling before the view is told.
            super.onError(e);
            if (isViewAttached()) {
              if (isViewAttached()) {
                getView().onFailure(e);
              }
            }
          }
        });
  }
}
