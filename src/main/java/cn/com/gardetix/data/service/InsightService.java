/*
 * Declares Retrofit calls for the industry insight screens, each returning an RxJava Observable
 * that sends its request only when subscribed and emits the decoded Response wrapper. The chart
 * calls all take the same InsightSearch body, so one search object can feed every series of a
 * screen. The paged lists take InsightListSearch and return a Pagination. Relative paths resolve
 * against the client's base URL. Unfollowing puts the industry code into the URL path instead of a
 * body.
 */
package cn.com.gardetix.data.service;

import cn.com.gardetix.data.model.Insight.InsightAttentionSearch;
import cn.com.gardetix.data.model.Insight.InsightDataModel;
import cn.com.gardetix.data.model.Insight.InsightExitStatusData;
import cn.com.gardetix.data.model.Insight.InsightIndustryModel;
import cn.com.gardetix.data.model.Insight.InsightInvestTopMapData;
import cn.com.gardetix.data.model.Insight.InsightListSearch;
import cn.com.gardetix.data.model.Insight.InsightReportItem;
import cn.com.gardetix.data.model.Insight.InsightRoundData;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.search.InsightSearch;
import cn.com.gardetix.data.model.searchoptions.EventInfoData;
import cn.com.gardetix.data.model.searchoptions.InsightCompanyData;
import cn.com.gardetix.data.model.searchoptions.InsightData;
import cn.com.gardetix.data.model.searchoptions.TopCompanyData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Industry insight endpoints: the per-industry summary, its chart series and the paged event,
 * listed-company and report lists. Every body names the industry by its level-1 code (industryCv1).
 */
public interface InsightService {

    /** 洞察行业列表 */
    @GET("v3/app/insight/industry")
    Observable<Response<List<InsightIndustryModel>>> getInsightIndustry();

    /** 行业概览 */
    @POST("v3/app/insight/overview")
    Observable<Response<InsightDataModel>> getInsight(@Body InsightSearch insightSearch);

    /** 关注行业 */
    @POST("v3/app/insight/attention")
    Observable<Response<Object>> getInsightAttention(@Body InsightAttentionSearch attentionSearch);

    /** 取消关注行业 */
    @DELETE("v3/app/insight/attention/{cv1}")
    Observable<Response<Object>> deleteAttention(@Path("cv1") String cv1);

    /**
     * Financing series: one InsightData per date label with amount and count. The merge, exit and
     * IPO calls below return the same point type for their own series.
     */
    @POST("v3/app/insight/financing")
    Observable<Response<List<InsightData>>> getFinancing(@Body InsightSearch insightSearch);

    @POST("v3/app/insight/merge")
    Observable<Response<List<InsightData>>> getMerge(@Body InsightSearch insightSearch);

    @POST("v3/app/insight/exit")
    Observable<Response<List<InsightData>>> getExit(@Body InsightSearch insightSearch);

    @POST("v3/app/insight/ipo")
    Observable<Response<List<InsightData>>> getIPO(@Body InsightSearch insightSearch);

    /**
     * Rounds use their own item type instead of InsightData, so the series adapters above cannot
     * be reused for them as is.
     */
    @POST("v3/app/insight/round")
    Observable<Response<List<InsightRoundData>>> getRound(@Body InsightSearch insightSearch);

    @POST("v3/app/insight/exit-status")
    Observable<Response<List<InsightExitStatusData>>> getExitStatus(@Body InsightSearch insightSearch);

    /**
     * Answers with one object instead of a list, unlike the other chart calls in this group.
     */
    @POST("v3/app/insight/invest-top")
    Observable<Response<InsightInvestTopMapData>> getInvestTop(@Body InsightSearch insightSearch);

    /**
     * The event, company and report page calls all take InsightListSearch, and each returns a
     * Pagination of its own item type.
     */
    @POST("v3/app/insight/event/page")
    Observable<Response<Pagination<EventInfoData>>> getEventInfo(@Body InsightListSearch insightListSearch);

    @POST("v3/app/insight/company/page")
    Observable<Response<Pagination<InsightCompanyData>>> getCompanyInfo(@Body InsightListSearch insightListSearch);

    @POST("v3/app/insight/report/page")
    Observable<Response<Pagination<InsightReportItem>>> getReportInfo(@Body InsightListSearch insightListSearch);

    /**
     * Returns only the report total as a bare Integer. It takes the chart body InsightSearch, not
     * the list body.
     */
    @POST("v3/app/insight/report/count")
    Observable<Response<Integer>> getReportCount(@Body InsightSearch insightSearch);

    /**
     * Ranked investment and exit companies come paged through InsightListSearch, while
     * getInvestTop returns its ranking in a single object.
     */
    @POST("v3/app/insight/invest-exit-top/page")
    Observable<Response<Pagination<TopCompanyData>>> getInvestExitTop(@Body InsightListSearch insightListSearch);
}
