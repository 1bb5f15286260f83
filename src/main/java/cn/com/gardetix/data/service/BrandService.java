/*
 * Declares a Retrofit interface for brand data. One POST search takes a BrandSearch body, and
 * every GET except the area dictionary takes a brand id as a path segment. Those GETs return
 * counts, chart series, rankings or paged lists. Retrofit builds the implementation at runtime.
 * Each method returns an RxJava Observable of the shared Response wrapper, with Pagination inside
 * it for paged lists. Callers supply the id, page index and page size; nothing is kept between
 * calls.
 */
package cn.com.gardetix.data.service;

import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.brand.BrandBasicInfo;
import cn.com.gardetix.data.model.brand.BrandBusinessStatistic;
import cn.com.gardetix.data.model.brand.BrandExitItem;
import cn.com.gardetix.data.model.brand.BrandFaEventItem;
import cn.com.gardetix.data.model.brand.BrandFaInvestStatistic;
import cn.com.gardetix.data.model.brand.BrandFundDireItem;
import cn.com.gardetix.data.model.brand.BrandFundListItem;
import cn.com.gardetix.data.model.brand.BrandFundModel;
import cn.com.gardetix.data.model.brand.BrandFundTypeItem;
import cn.com.gardetix.data.model.brand.BrandGpItem;
import cn.com.gardetix.data.model.brand.BrandInvestStatistic;
import cn.com.gardetix.data.model.brand.BrandItem;
import cn.com.gardetix.data.model.brand.BrandLpChartItem;
import cn.com.gardetix.data.model.brand.BrandLpData;
import cn.com.gardetix.data.model.brand.BrandLpInvestStatistic;
import cn.com.gardetix.data.model.brand.BrandSearch;
import cn.com.gardetix.data.model.brand.BrandTeamModel;
import cn.com.gardetix.data.model.entities.ChartIndustry;
import cn.com.gardetix.data.model.entities.ChartItem;
import cn.com.gardetix.data.model.entities.InvestEventItem;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit turns each abstract method into an HTTP call; with the RxJava 2 call adapter the
 * request is sent when the returned Observable is subscribed, and again on each new subscription.
 * No relative path starts with a slash, so each is resolved under the base URL's own path.
 */
public interface BrandService {
    /**
     * The whole BrandSearch object is serialized as the request body by the configured converter,
     * so its filters and paging travel inside it rather than as query parameters, unlike the
     * id-based list calls below.
     */
    @POST("v3/app/brand/page")
    Observable<Response<Pagination<BrandItem>>> getBrandList(@Body BrandSearch brandSearch);
    // 公共 获取统计数据
    @GET("v3/app/brand/business-count/{id}")
    Observable<Response<BrandBusinessStatistic>> getBusinessStatistic(@Path("id") String id);

    /*********************business*******************/
    // 获取投资团队
    @GET("v3/app/brand/team/page/{id}")
    Observable<Response<Pagination<BrandTeamModel>>> getBrandTeamData(@Path("id") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
    // 获取投资人
    @GET("v3/app/brand/business/lp/page/{id}")
    Observable<Response<Pagination<BrandGpItem>>> getBrandInvestorData(@Path("id") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
    // 获取基金
    @GET("v3/app/brand/manage/fund/page/{id}")
    Observable<Response<Pagination<BrandFundModel>>> getBrandFundData(@Path("id") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
    // 获取GP
    @GET("v3/app/brand/business/gp/page/{id}")
    Observable<Response<Pagination<BrandGpItem>>> getGpData(@Path("id") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    // 获取其他
    @GET("v3/app/brand/business/others/page/{id}")
    Observable<Response<Pagination<BrandGpItem>>> getBrandOthersData(@Path("id") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
    // 获取疑似
    @GET("v3/app/brand/business/suspected/page/{id}")
    Observable<Response<Pagination<BrandGpItem>>> getBrandSuspectedData(@Path("id") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
    /*****************LP********************/
    // 获取LP投资数据
    @GET("v3/app/brand/statics-lp-invest/{id}")
    Observable<Response<BrandLpInvestStatistic>> getLpInvestStatistic(@Path("id") String id);
    // LP投资图表
    @GET("v3/app/brand/lp/distributed/{id}")
    Observable<Response<List<BrandLpChartItem>>> getLpChartData(@Path("id") String id);
    // LP列表
    @GET("v3/app/brand/investor-lp/{id}")
    Observable<Response<Pagination<BrandLpData>>> getLpListData(@Path("id") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
    // LP投资基金列表
    @GET("v3/app/brand/lp/invest-fund/page/{id}")
    Observable<Response<Pagination<BrandFundListItem>>> getFundListData(@Path("id") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //排行
    @GET("v3/app/brand/rankings/{id}")
    Observable<Response<List<String>>> getRankingsData(@Path("id") String id);

    // 公共 获取基础数据
    @GET("v3/app/brand/common-info/{id}")
    Observable<Response<BrandBasicInfo>> getBasicInfo(@Path("id") String id);

    // 公共 获取投资数据
    @GET("v3/app/brand/statics-invest/{id}")
    Observable<Response<BrandInvestStatistic>> getInvestStatistic(@Path("id") String id);

    // 公共 投资分析
    @GET("v3/app/brand/invest/analysis/{id}")
    Observable<Response<List<ChartItem>>> getTrendData(@Path("id") String id);

    // 公共 行业偏好
    @GET("v3/app/brand/invest/industry/{id}")
    Observable<Response<List<ChartIndustry>>> getPreferenceData(@Path("id") String id);

    // 公共 区域分布
    @GET("v3/app/brand/invest/area/{id}")
    Observable<Response<List<ChartItem>>> getAreaData(@Path("id") String id);

    // 退出
    @GET("v3/app/brand/exit/trend/{id}")
    Observable<Response<List<ChartItem>>> getExitTrendData(@Path("id") String id);

    /**
     * Same id rule as the exit trend call above: Retrofit substitutes the id into {id}
     * URL-encoded, and a null id makes it throw IllegalArgumentException when the call is built
     * instead of sending a request.
     */
    @GET("v3/app/brand/exit/way/{id}")
    Observable<Response<List<ChartItem>>> getExitModeData(@Path("id") String id);

    /**
     * Paged like the other list calls: pageIndex and pageSize are primitive ints, so both are
     * always sent as query parameters, even when zero; which index is the first page is decided by
     * the server, not here.
     */
    @GET("v3/app/brand/exit/event/page/{id}")
    Observable<Response<Pagination<BrandExitItem>>> getExitInvestData(@Path("id") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    // fa 统计数据
    @GET("v3/app/brand/statics-fa-invest/{id}")
    Observable<Response<BrandFaInvestStatistic>> getFaInvestStatistic(@Path("id") String id);

    // 轮次分布
    @GET("v3/app/brand/invest/round/{id}")
    Observable<Response<List<ChartItem>>> getRoundData(@Path("id") String id);

    // fa 事件列表
    @GET("v3/app/brand/invest/fa/event/page/{id}")
    Observable<Response<Pagination<BrandFaEventItem>>> getFaListData(@Path("id") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);


    // 公共 投资事件列表
    @GET("v3/app/brand/invest/event/page/{id}")
    Observable<Response<Pagination<InvestEventItem>>> getInvestEventData(@Path("id") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("orderByClause") String orderByClause);

    // 公共 基金投资方向统计
    @GET("v3/app/brand/invest/fund/count/invest-direction/{id}")
    Observable<Response<List<BrandFundDireItem>>> getFundDireData(@Path("id") String id);

    // 基金类型统计
    @GET("v3/app/brand/invest/fund/count/fund-type/{id}")
    Observable<Response<List<BrandFundTypeItem>>> getFundTypeData(@Path("id") String id);

    // 区域字典
    @GET("v3/app/brand/area-dict")
    Observable<Response<List<String>>> getAreaDict();

}
