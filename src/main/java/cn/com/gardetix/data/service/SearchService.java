/*
 * Declares the Retrofit endpoints for search: keyword suggestions, per-category result counts,
 * paged searches for each category, report chart images, and the user's search history. Each
 * method returns an RxJava Observable of a Response wrapper, so nothing is sent until a caller
 * subscribes. Paged calls take a keyword with pageIndex and pageSize and yield a Pagination of
 * that category's model. History is read and cleared either globally or by type, and saveHistory
 * records a keyword.
 */
package cn.com.gardetix.data.service;

import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.report.ReportImage;
import cn.com.gardetix.data.model.report.ReportImageModel;
import cn.com.gardetix.data.model.search.SearchData;
import cn.com.gardetix.data.model.search.SearchHistory;
import cn.com.gardetix.data.model.search.SearchResultData;
import cn.com.gardetix.data.model.searchoptions.SearchAgencyData;
import cn.com.gardetix.data.model.searchoptions.SearchBrandData;
import cn.com.gardetix.data.model.searchoptions.SearchCompanyData;
import cn.com.gardetix.data.model.searchoptions.SearchEventData;
import cn.com.gardetix.data.model.searchoptions.SearchFundData;
import cn.com.gardetix.data.model.searchoptions.SearchLpData;
import cn.com.gardetix.data.model.searchoptions.SearchOrgData;
import cn.com.gardetix.data.model.searchoptions.SearchPersonData;
import cn.com.gardetix.data.model.searchoptions.SearchReportData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation. The paths have no leading slash, so each resolves
 * relative to the base URL the Retrofit instance was built with.
 */
public interface SearchService {
    /**
     * Returns suggestion data for the partial keyword typed so far. Retrofit leaves out a query
     * parameter whose value is null, so a null keywords is sent as no parameter at all.
     */
    @GET("v4/app/globalSearch/association")
    Observable<Response<SearchData>> getAssociation(@Query("keywords") String keywords);

    /**
     * Report-only suggestions; the list items reuse the ReportBean type nested in SearchData.
     */
    @GET("v4/app/searchReport/association")
    Observable<Response<List<SearchData.ReportBean>>> getReportAssociation(@Query("keywords") String keywords);

    /**
     * Takes a pageSize but no pageIndex, so the caller cannot ask for a later page through this
     * call.
     */
    @GET("v4/app/globalSearch/counts")
    Observable<Response<SearchResultData>> getSearchCount(@Query("keywords") String keywords,
                                                          @Query("pageSize") int pageSize
    );

    //企业
    @GET("v4/app/globalSearch/enterprice")
    Observable<Response<Pagination<SearchCompanyData>>> getSearchCompany(@Query("keywords") String keywords,
                                                                         @Query("pageIndex") int pageIndex,
                                                                         @Query("pageSize") int pageSize
    );

    /**
     * Brand search sits under the v3 prefix, while the other per-category searches here use v4.
     */
    @GET("v3/app/globalSearch/brand")
    Observable<Response<Pagination<SearchBrandData>>> getSearchBrand(@Query("keywords") String keywords,
                                                                     @Query("pageIndex") int pageIndex,
                                                                     @Query("pageSize") int pageSize
    );

    //机构
    @GET("v4/app/globalSearch/org")
    Observable<Response<Pagination<SearchOrgData>>> getSearchOrg(@Query("keywords") String keywords,
                                                                 @Query("pageIndex") int pageIndex,
                                                                 @Query("pageSize") int pageSize
    );

    /**
     * Agency search, with the same keyword and paging parameters as the other categories.
     */
    @GET("v4/app/globalSearch/agency")
    Observable<Response<Pagination<SearchAgencyData>>> getSearchAgency(@Query("keywords") String keywords,
                                                                       @Query("pageIndex") int pageIndex,
                                                                       @Query("pageSize") int pageSize
    );

    //有限合伙人
    @GET("v4/app/globalSearch/lp")
    Observable<Response<Pagination<SearchLpData>>> getSearchLp(@Query("keywords") String keywords,
                                                               @Query("pageIndex") int pageIndex,
                                                               @Query("pageSize") int pageSize
    );

    //基金
    @GET("v4/app/globalSearch/fund")
    Observable<Response<Pagination<SearchFundData>>> getSearchFund(@Query("keywords") String keywords,
                                                                   @Query("pageIndex") int pageIndex,
                                                                   @Query("pageSize") int pageSize
    );

    //人物
    @GET("v4/app/globalSearch/person")
    Observable<Response<Pagination<SearchPersonData>>> getSearchPerson(@Query("keywords") String keywords,
                                                                       @Query("pageIndex") int pageIndex,
                                                                       @Query("pageSize") int pageSize
    );

    //报告
    @GET("v4/app/globalSearch/report")
    Observable<Response<Pagination<SearchReportData>>> getSearchReport(@Query("keywords") String keywords,
                                                                       @Query("pageIndex") int pageIndex,
                                                                       @Query("pageSize") int pageSize
    );

    //事件
    @GET("v4/app/globalSearch/event")
    Observable<Response<Pagination<SearchEventData>>> getSearchEvent(@Query("keywords") String keywords,
                                                                    @Query("pageIndex") int pageIndex,
                                                                    @Query("pageSize") int pageSize
    );


    //报告图表
    @GET("v4/app/globalSearch/report/img")
    Observable<Response<Pagination<ReportImage>>> getSearchReportImg(@Query("keywords") String keywords,
                                                                     @Query("pageIndex") int pageIndex,
                                                                     @Query("pageSize") int pageSize
    );


    /**
     * Clears history for one type under the search path, not the globalSearch path, and is sent as
     * a GET. The server returns a list of SearchHistory.
     */
    @GET("v3/app/search/clearHistory")
    Observable<Response<List<SearchHistory>>> clearEventHistory(@Query("type") int type);

    /**
     * Clears the global history; it takes no parameters and its response body is read as a plain
     * Object.
     */
    @GET("v3/app/globalSearch/clearHistory")
    Observable<Response<Object>> clearHistory();

    /**
     * Per-type history, the read counterpart of clearEventHistory for the same type value.
     */
    @GET("v3/app/search/history")
    Observable<Response<List<SearchHistory>>> getEventHistory(@Query("type") int type);

    /**
     * Global history, the read counterpart of clearHistory.
     */
    @GET("v3/app/globalSearch/history")
    Observable<Response<List<SearchHistory>>> getHistory();

    /**
     * Distinct from getSearchReportImg: a v3 path spelled report-img, and pages of
     * ReportImageModel rather than ReportImage.
     */
    @GET("v3/app/globalSearch/report-img")
    Observable<Response<Pagination<ReportImageModel>>> getReportChartLatest(@Query("keywords") String keywords,
                                                                            @Query("pageIndex") int pageIndex,
                                                                            @Query("pageSize") int pageSize
    );

    /**
     * A POST, but the keyword travels as a query parameter and no request body is sent.
     */
    @POST("v4/app/globalSearch/history")
    Observable<Response<Object>> saveHistory(@Query("keywords") String keywords);


    /**
     * Overloads getSearchEvent: it adds an eventType parameter and uses the search/event path
     * instead of globalSearch/event. Java picks this version when the call passes four arguments.
     */
    @GET("v4/app/search/event")
    Observable<Response<Pagination<SearchEventData>>> getSearchEvent(@Query("keywords") String keywords,
                                                                     @Query("eventType") int type,
                                                                     @Query("pageIndex") int pageIndex,
                                                                     @Query("pageSize") int pageSize
    );

    /**
     * Uses the search/report path, while getSearchReport uses globalSearch/report; both return
     * pages of SearchReportData.
     */
    @GET("v4/app/search/report")
    Observable<Response<Pagination<SearchReportData>>> getReport(@Query("keywords") String keywords,
                                                                 @Query("pageIndex") int pageIndex,
                                                                 @Query("pageSize") int pageSize
    );
}
