/*
 * Declares Retrofit calls for signing in, password recovery, SMS and voice codes, logout, country
 * codes and registration, each an RxJava Observable that sends its request when subscribed.
 * Form-encoded calls send their @Field values as an application/x-www-form-urlencoded body, and
 * the @Query calls put their arguments in the URL even though they are POSTs. Every call other
 * than login is decoded into the Response wrapper.
 */
package cn.com.gardetix.data.service;

import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.login.ChangePassword;
import cn.com.gardetix.data.model.login.Country;
import cn.com.gardetix.data.model.login.RegisterRequest;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Account endpoints. The login posts a form to the OAuth token endpoint at the host root and
 * answers with a bare token JSON (or {resCode,resMsg} on failure), so it returns the raw body.
 */
public interface LoginService {

    /** 登录：macType 1 密码，2 短信验证码 */
    @FormUrlEncoded
    @POST("/oauth/oauth/token")
    Observable<ResponseBody> login(@Field("grant_type") String grantType, @Field("username") String account,
                                   @Field("password") String password, @Field("macType") int macType);

    /** 登录成功后上报推送设备 */
    @POST("v3/app/login/success")
    Observable<Response<Object>> loginSuccessCall(@Query("deviceToken") String deviceToken, @Query("deviceType") int deviceType);

    /** 忘记密码 */
    @FormUrlEncoded
    @POST("v3/app/password/find")
    Observable<Response<Void>> findPassword(@Field("account") String account, @Field("smsCode") String smsCode,
                                            @Field("password") String password);

    /** 重置密码 */
    @FormUrlEncoded
    @POST("v3/app/password/reset")
    Observable<Response<Void>> resetPwd(@Field("account") String account, @Field("password") String password);

    /** 短信验证码：type 1 登录，2 忘记密码，7 注册 */
    @POST("v3/app/sms")
    Observable<Response<Object>> sendSMS(@Query("mobile") String mobile, @Query("type") int type);

    /**
     * Sends no phone number, unlike sendSMS, so the target number is not chosen by this call's
     * arguments. The voice variant below takes none either.
     */
    @POST("v3/app/sms/reset-pwd")
    Observable<Response<Object>> sendResetPwdSms();

    /** 语音验证码 */
    @POST("v3/app/vms")
    Observable<Response<Object>> sendVms(@Query("mobile") String mobile, @Query("type") int type);

    /**
     * Voice counterpart of sendResetPwdSms, also without arguments.
     */
    @POST("v3/app/vms/reset-pwd")
    Observable<Response<Object>> sendResetVms();

    /** 极验二次校验，data 为 1 表示通过 */
    @FormUrlEncoded
    @POST("v3/app/geetest/validate")
    Observable<Response<Integer>> geetestValidate(@FieldMap Map<String, String> parameters);

    /**
     * Country codes come grouped under string keys, each mapping to a list of Country entries.
     */
    @GET("v3/app/country-codes")
    Observable<Response<Map<String, List<Country>>>> getCountryCodes();

    /**
     * Sends neither body nor parameters. Its result is typed as Object, so no model is mapped.
     */
    @POST("v3/app/logout")
    Observable<Response<Object>> logout();

    /**
     * Password change goes as a serialized ChangePassword body, unlike findPassword and resetPwd,
     * which post form fields.
     */
    @POST("v3/app/password/change")
    Observable<Response<Object>> changePassword(@Body ChangePassword changePassword);

    /** 注册 */
    @POST("v3/app/register")
    Observable<Response<Object>> register(@Body RegisterRequest registerRequest);
}
