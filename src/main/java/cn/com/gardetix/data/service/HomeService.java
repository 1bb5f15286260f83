/*
 * Declares Retrofit endpoints for the home screen data: banners by publish channel, reading and
 * saving followed settings, guide tags, the followed and latest event feeds, a token request,
 * activity recording and keyword tag search. Paths mix v3, v4 and v5 prefixes, and each call
 * returns an RxJava Observable of the shared Response wrapper.
 */
package cn.com.gardetix.data.service;

import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.SearchTag;
import cn.com.gardetix.data.model.Tag;
import cn.com.gardetix.data.model.home.BannerData;
import cn.com.gardetix.data.model.home.GuideTagData;
import cn.com.gardetix.data.model.home.HomePagination;
import cn.com.gardetix.data.model.home.HomeSettingData;
import cn.com.gardetix.data.model.home.RecordBean;
import cn.com.gardetix.data.model.home.TokenData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The two feed calls take pageIndex and pageSize as ints plus lastRefreshTime and modifyTime as
 * Strings; Retrofit leaves a null String out of the query. saveSettingAttention sends the whole
 * list as its body through the configured converter, and getTopTag is a POST with no body.
 */
public interface HomeService {

    /**
     * 获取首页banner信息
     */
    @GET("v3/app/index/ad-list")
    Observable<Response<List<BannerData>>> getBannerList( @Query("pubChannel") int pubChannel);




    /**
     * 获取首页设置关注信息
     */
    @GET("v3/app/index/attention")
    Observable<Response<List<HomeSettingData>>> getSettingAttention();


    /**
     * 保存首页设置关注信息
     */
    @POST("v4/app/index/attention")
    Observable<Response<Object>> saveSettingAttention(@Body List<HomeSettingData> homeList);

    /**
     * 获取引导关注标签
     */
    @POST("v3/app/index/tag/top")
    Observable<Response<List<HomeSettingData>>> getTopTag();



    /**
     * 获取更多引导关注标签
     */
    @POST("v3/app/index/tag/by/industryIds")
    Observable<Response<List<HomeSettingData>>> getGuideTag(@Body GuideTagData guideTagData);

    /**
     * 获取我的关注信息
     */
    @GET("v5/app/index/my-attention")
    Observable<Response<HomePagination>> getAttention(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
                                                                     @Query("lastRefreshTime") String lastRefreshTime,
                                                                     @Query("modifyTime") String modifyTime);


    /**
     * 获取最新事件
     */
    @GET("v4/app/index/new-event")
    Observable<Response<HomePagination>> getHomeEvent(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
                                                      @Query("lastRefreshTime") String lastRefreshTime, @Query("modifyTime") String modifyTime);


    /**
     * 获取token
     */
    @POST("v3/app/token")
    Observable<Response<String>> getToken(@Body TokenData tokenData);

    /**
     * 记录活动
     */
    @POST("v3/app/activity/record")
    Observable<Response<Object>> record(@Body RecordBean recordBean);

    /**
     * 首页搜索
     */
    @POST("v3/app/statics/count/keyTag")
    Observable<Response<List<Tag>>> searchTag(@Body SearchTag data);
}
