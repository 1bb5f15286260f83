/*
 * Declares Retrofit calls for research reports and their chart images, each an RxJava Observable
 * that sends its request when subscribed. Filtered lists take a search object as a POST body,
 * while single-report calls put the reportId in the URL path. Hot words, search history and
 * history clearing each exist twice: once for reports and once under the img path for charts.
 */
package cn.com.gardetix.data.service;

import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.report.ReportCount;
import cn.com.gardetix.data.model.report.ReportDetail;
import cn.com.gardetix.data.model.report.ReportImage;
import cn.com.gardetix.data.model.report.ReportItem;
import cn.com.gardetix.data.model.search.SearchHistory;
import cn.com.gardetix.data.model.searchoptions.ReportImageSearch;
import cn.com.gardetix.data.model.searchoptions.ReportSearch;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Research reports and their chart images: filtered pages, counts, details, hot words and the
 * user's report / chart search history.
 */
public interface ReportService {

    /**
     * Filters and paging all travel in the ReportSearch body. The result is a Pagination of
     * ReportItem.
     */
    @POST("v3/app/report/page")
    Observable<Response<Pagination<ReportItem>>> getReportList(@Body ReportSearch reportSearch);

    /** 报告数与图表数 */
    @GET("v3/app/report/count")
    Observable<Response<ReportCount>> getReportCount();

    /**
     * Image counterpart of getReportList, driven by ReportImageSearch.
     */
    @POST("v3/app/report/img/page")
    Observable<Response<Pagination<ReportImage>>> getReportImageList(@Body ReportImageSearch reportImageSearch);

    /** 某报告内的图表 */
    @GET("v3/app/report/img/rel/{reportId}")
    Observable<Response<Pagination<ReportImage>>> getRelImg(@Path("reportId") String reportId,
                                                            @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Only reportId is sent, as a path segment.
     */
    @GET("v3/app/report/detail/{reportId}")
    Observable<Response<ReportDetail>> getReportDetail(@Path("reportId") String reportId);

    /**
     * Hot words come as a plain list of strings. The image version below has its own path.
     */
    @GET("v3/app/report/hot-words")
    Observable<Response<List<String>>> getHotWords();

    @GET("v3/app/report/img/hot-words")
    Observable<Response<List<String>>> getImgHotWords();

    /**
     * Report search history. Chart history is kept separately under the img path.
     */
    @GET("v3/app/report/history")
    Observable<Response<List<SearchHistory>>> getHistory();

    @GET("v3/app/report/img/history")
    Observable<Response<List<SearchHistory>>> getImgHistory();

    /**
     * Clearing is a GET without parameters, although it changes server state. The chart history
     * has its own clear call below.
     */
    @GET("v3/app/report/clearHistory")
    Observable<Response<Object>> clearHistory();

    @GET("v3/app/report/img/clearHistory")
    Observable<Response<Object>> clearImgHistory();
}
