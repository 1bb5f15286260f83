/*
 * Runs the password-login sequence for a SimpleMvpView: log in, cache the parsed LoginResponse,
 * report the device token, then fetch the data dictionary and build local tables from it. Each
 * step starts only when the previous one succeeds, and only the final table creation calls the
 * view's onSuccess. A failure at any step calls the view's onFailure, guarded by isViewAttached so
 * a detached view is not touched.
 */
package cn.com.gardetix.modules.login;

import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.ApiErrorHandler;
import cn.com.gardetix.data.ApiException;
import cn.com.gardetix.data.model.dictionary.Dictionary;
import cn.com.gardetix.data.model.login.LoginResponse;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.base.mvp.SimpleMvpView;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.reservoir.Reservoir;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 登录
 */

public class LoginPresenter extends RxPresenter<SimpleMvpView> {

    // 账号登录
    public void login(String account, String password, int macType, final String deviceToken) {
        // Passes the literal "password" as the first argument, followed by account, password and
        // macType as given. Because map comes after observeOn, reading the body, parsing and
        // caching run on the main thread.
        Observable<LoginResponse> login = ApiClient.getLoginService().login("password", account, password, macType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ResponseBody, LoginResponse>() {
                    @Override
                    public LoginResponse apply(ResponseBody responseBody) throws Exception {
                        String jsonObj = responseBody.string();
                        JSONObject jsonObject = new JSONObject(jsonObj);
                        // A body without "uid" counts as a failure: its resCode and resMsg become
                        // an ApiException that reaches the error consumer. If either key is
                        // missing, getString throws JSONException, which reaches the same
                        // consumer.
                        if (!jsonObject.has("uid")) {
                            String resCode = jsonObject.getString("resCode");
                            String resMsg = jsonObject.getString("resMsg");
                            throw new ApiException(resCode,resMsg);
                        }
                        // The response is cached before success is signalled, so it stays stored
                        // even if a later step in the chain fails.
                        LoginResponse loginResponse = new Gson().fromJson(jsonObj, LoginResponse.class);
                        Reservoir.put(Constants.FileCacheKeys.LOGIN_RESPONSE, loginResponse);
                        return loginResponse;
                    }
                });
        // The subscription goes to the presenter's disposables. Only the arrival of the response
        // matters here; its contents are not read.
        addToDisposables(login.subscribe(new Consumer<LoginResponse>() {
            @Override
            public void accept(LoginResponse loginResponse) throws Exception {
                loginSuccessCall(deviceToken);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // ApiErrorHandler.handleError runs even when no view is attached.
                ApiErrorHandler.handleError(throwable);
                if (isViewAttached()) {
                    getView().onFailure(throwable);
                }
            }
        }));
    }


    // 账号登录成功后调用
    public void loginSuccessCall(String deviceToken) {
        // Sends the device token given to login, with a fixed second argument of 1.
        Observable loginSuccess = ApiClient.getLoginService().loginSuccessCall(deviceToken, 1);
        // Uses the presenter's own makeApiCall. The dictionary load starts on completion, not on
        // onNext.
        makeApiCall(loginSuccess, new OnResponseListener<Object>() {
            @Override
            public void onComplete() {
                loadDictionary();
            }
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (isViewAttached()) {
                    getView().onFailure(t);
                }
            }
        });
    }

    // 加载数据字典
    public void loadDictionary() {
        // The dictionary call runs through a new RestManager rather than the presenter's
        // makeApiCall.
        Observable<Response<Dictionary>> dictionaryObservable = ApiClient.getMainService().getDictionary();
        RestManager restManager = new RestManager();
        restManager.makeApiCall(dictionaryObservable, new OnResponseListener<Dictionary>() {
            @Override
            public void onNext(Dictionary dictionary) {
                // Success reaches the view only after DictHelper.createTables finishes. A table
                // failure reaches the view as onFailure with the exception.
                DictHelper.createTables(dictionary, new DictHelper.CreateTablesCallback() {
                    @Override
                    public void onSuccess() {
                        if (isViewAttached()) {
                            getView().onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (isViewAttached()) {
                            getView().onFailure(e);
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable t) {
                // A failed dictionary request also ends the login flow as a failure, after the
                // listener's default error handling.
                super.onError(t);
                if (isViewAttached()) {
                    getView().onFailure(t);
                }
            }
        });
    }
}
