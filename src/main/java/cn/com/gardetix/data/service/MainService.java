/*
 * Declares Retrofit calls used across the app, each an RxJava Observable that sends its request
 * when subscribed. Upload support is split between getPolicy and getListPolicy, which return
 * policy strings, and uploadFile, which posts a caller-built RequestBody unchanged. Favourites are
 * checked and removed by a context id in the path plus a type query, and added through a
 * ContextRequest body.
 */
package cn.com.gardetix.data.service;

import cn.com.gardetix.data.model.ContextRequest;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.SearchTag;
import cn.com.gardetix.data.model.Tag;
import cn.com.gardetix.data.model.dictionary.Dictionary;
import cn.com.gardetix.data.model.main.AppConfig;
import cn.com.gardetix.data.model.main.ListPolicy;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * App-wide endpoints: config, the dictionary bundle, upload policies and the upload itself,
 * share tickets, tag search and favourites of chart images.
 */
public interface MainService {

    /**
     * Takes no parameters and returns the typed AppConfig.
     */
    @GET("v3/app/config")
    Observable<Response<AppConfig>> getAppConfigs();

    /** 登录后下载的字典 */
    @GET("v3/app/dictionary")
    Observable<Response<Dictionary>> getDictionary();

    /** 上传凭证，data 为 FilePolicy 的 JSON 字符串 */
    @GET("v3/app/oss/policy")
    Observable<Response<String>> getPolicy(@Query("ext") String ext);

    /**
     * Batch form of getPolicy: one ListPolicy body yields a list of policy strings.
     */
    @POST("v3/app/oss/policy/list")
    Observable<Response<List<String>>> getListPolicy(@Body ListPolicy listPolicy);

    /** 上传文件（multipart 表单），返回体不读取 */
    @POST("v3/app/oss/upload")
    Observable<ResponseBody> uploadFile(@Body RequestBody body);

    /**
     * Both the context type and id go in the query string, and the ticket comes back as a plain
     * string.
     */
    @GET("v3/app/share/ticket")
    Observable<Response<String>> getShareTicket(@Query("contextType") int contextType, @Query("contextId") String contextId);

    @POST("v3/app/statics/count/keyTag")
    Observable<Response<List<Tag>>> searchTag(@Body SearchTag searchTag);

    /**
     * Favourite state is decoded as a Boolean. The id sits in the path and the type in the query,
     * the same split cancelCollect uses.
     */
    @GET("v3/app/collect/check/{contextId}")
    Observable<Response<Boolean>> checkCollect(@Path("contextId") String contextId, @Query("contextType") int contextType);

    @POST("v3/app/collect")
    Observable<Response<Object>> collect(@Body ContextRequest request);

    /**
     * Removal needs the same id and type pair that checkCollect uses.
     */
    @DELETE("v3/app/collect/{contextId}")
    Observable<Response<Object>> cancelCollect(@Path("contextId") String contextId, @Query("contextType") int contextType);
}
