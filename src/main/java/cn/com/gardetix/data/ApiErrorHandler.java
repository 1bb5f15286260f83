/*
 * Turns a failed call's Throwable into user feedback. ApiException codes are checked first:
 * session-ending codes show the server message and force a fresh login, membership and permission
 * codes go to AuthenticateUtils, and any other code just shows the message. Non-API failures get a
 * fixed toast for network (IOException), HTTP status (HttpException) or anything else.
 */
package cn.com.gardetix.data;

import android.content.Context;

import cn.com.gardetix.MainApplication;
import cn.com.gardetix.modules.login.LoginActivity;
import cn.com.gardetix.utils.AuthenticateUtils;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.ToastUtils;
import cn.com.gardetix.utils.reservoir.Reservoir;

import java.io.IOException;

import retrofit2.HttpException;

public class ApiErrorHandler {

    public static void handleError(final Throwable throwable) {

        Context context = MainApplication.getApplication().getApplicationContext();

        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            String errorCode = apiException.getCode();
            String errorMessage = apiException.getMessage();

            // A switch on a null String throws NullPointerException, so a missing code becomes ""
            // and falls to default, showing the message.
            if (errorCode == null) {
                errorCode = "";
            }
            if (errorMessage == null) {
                errorMessage = "";
            }

            switch (errorCode) {
                case ApiErrorCodes.ACCOUNT_EXPIRED:
                case ApiErrorCodes.ACCOUNT_LOCK:
                case ApiErrorCodes.INVALID_TOKEN:
                case ApiErrorCodes.REPEAT_LOGIN:
                // Literal codes with no ApiErrorCodes constant, handled the same way as an invalid
                // token.
                case "cvs-1006":
                case "cvs-1007":
                case "cvs-1008":
                case "cvs-1009":
                case "cvs-1010":
                    //重新登陆
                    ToastUtils.showShortToast(context, errorMessage);
                    logout(context);
                    break;

                case ApiErrorCodes.VISITOR_ERROR:
                case ApiErrorCodes.AUTHENTICATE_ERROR:
                case ApiErrorCodes.VIP_OLD_ERROR:
                case ApiErrorCodes.UN_VIP_ERROR:
                    //权限校验
                    AuthenticateUtils.check(errorCode);
                    break;
                default:
                    ToastUtils.showShortToast(context, errorMessage);
                    break;
            }
        } else if (throwable instanceof IOException) {
            ToastUtils.showShortToast(context, "网络连接失败，请检查网络设置");
        } else if (throwable instanceof HttpException) {
            ToastUtils.showShortToast(context, "服务器异常，请稍后再试");
        } else {
            ToastUtils.showShortToast(context, "未知错误");
        }
    }

    /**
     * Removing the cached login makes AuthInterceptor fall back to the visitor token or no header.
     * If either delete throws, the stack trace is printed and the login screen is not opened.
     */
    private static void logout(Context context) {
        try {
            Reservoir.delete(Constants.FileCacheKeys.LOGIN_RESPONSE);
            Reservoir.delete(Constants.FileCacheKeys.ACCOUNT_OVERVIEW);
            LoginActivity.start(context, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
