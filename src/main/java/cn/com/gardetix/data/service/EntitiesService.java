/*
 * Declares Retrofit endpoints for entity libraries (companies, people, LPs, funds, investors,
 * agencies) and for follow and collect actions. List searches are POSTs with a search object body.
 * Per-entity counts, charts and paged event, exit and IPO lists are GETs keyed by an id path
 * segment, mostly in org and fund pairs. Chart calls share one grouping path per prefix and pick
 * the grouping with a fixed type query. Each method returns an RxJava Observable of the shared
 * Response wrapper.
 */
package cn.com.gardetix.data.service;

import cn.com.gardetix.data.model.ContextRequest;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.entities.AgencyItem;
import cn.com.gardetix.data.model.entities.ChartIndustry;
import cn.com.gardetix.data.model.entities.ChartItem;
import cn.com.gardetix.data.model.entities.ChartItemData;
import cn.com.gardetix.data.model.entities.CompanyItem;
import cn.com.gardetix.data.model.entities.ExitInvestItem;
import cn.com.gardetix.data.model.entities.FinancingCountItem;
import cn.com.gardetix.data.model.entities.FoldersItem;
import cn.com.gardetix.data.model.entities.FundItem;
import cn.com.gardetix.data.model.entities.FundListItem;
import cn.com.gardetix.data.model.entities.InvestEventItem;
import cn.com.gardetix.data.model.entities.InvestorItem;
import cn.com.gardetix.data.model.entities.IpoCompanyData;
import cn.com.gardetix.data.model.entities.LPItem;
import cn.com.gardetix.data.model.entities.PeopleItem;
import cn.com.gardetix.data.model.searchoptions.AgencySearch;
import cn.com.gardetix.data.model.searchoptions.AttentionSearch;
import cn.com.gardetix.data.model.searchoptions.CompanySearch;
import cn.com.gardetix.data.model.searchoptions.FolderAddSearch;
import cn.com.gardetix.data.model.searchoptions.FundSearch;
import cn.com.gardetix.data.model.searchoptions.InvestorSearch;
import cn.com.gardetix.data.model.searchoptions.LPSearch;
import cn.com.gardetix.data.model.searchoptions.PeopleSearch;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EntitiesService {
    /************CompanyLib**********/
    @POST("v3/app/company/page")
    Observable<Response<Pagination<CompanyItem>>> getCompanyList(@Body CompanySearch companySearch);

    /***********PersonLib*******/
    /**
     * 企业人物列表
     * */
    @POST("v3/app/person/page")
    Observable<Response<Pagination<PeopleItem>>> getPersonList( @Body PeopleSearch peopleSearch);

    /*************LPLibrary*******/
    /**
     * 获取LP库列表
     * */
    @POST("v3/app/lp/page")
    Observable<Response<Pagination<LPItem>>> getLPList(@Body LPSearch lpSearch);


    /********************FundsLibrary**********/
    /**
     * 获取基金列表
     * */
    @POST("v3/app/fund/page")
    Observable<Response<Pagination<FundItem>>> getFundList(@Body FundSearch fundSearch);


    /***InvestorLibrary*****/
    /**
     * 投资机构列表
     * */
    @POST("v3/app/org/page")
    Observable<Response<Pagination<InvestorItem>>> getInvestorList(@Body InvestorSearch investorSearch);

    /**
     * The org and fund calls below come in pairs that share a path shape and return type and
     * differ only in the first path segment, so supporting either kind means choosing the matching
     * method of the pair.
     */
    @GET("v3/app/org/financing/count/{id}")
    Observable<Response<FinancingCountItem>> getFundCount(@Path("id") String id);

    @GET("v3/app/fund/financing/count/{id}")
    Observable<Response<FinancingCountItem>> getFundListCount(@Path("id") String id);

    /**
     * The fixed type in the path is sent as a query parameter next to the {id} substitution;
     * type=2 is the only grouping here that returns ChartIndustry items, while type=1 and type=3
     * return ChartItem lists.
     */
    @GET("v3/app/org/invest/group/{id}?type=2")
    Observable<Response<List<ChartIndustry>>> getPreferenceData(@Path("id") String id);
    @GET("v3/app/fund/invest/group/{id}?type=2")
    Observable<Response<List<ChartIndustry>>> getFundPreferenceData(@Path("id") String id);

    @GET("v3/app/org/invest/group/{id}?type=3")
    Observable<Response<List<ChartItem>>> getRoundData(@Path("id") String id);
    @GET("v3/app/fund/invest/group/{id}?type=3")
    Observable<Response<List<ChartItem>>> getFundRoundData(@Path("id") String id);
    @GET("v3/app/org/invest/group/{id}?type=1")
    Observable<Response<List<ChartItem>>> getTrendData(@Path("id") String id);
    @GET("v3/app/fund/invest/group/{id}?type=1")
    Observable<Response<List<ChartItem>>> getFundTrendData(@Path("id") String id);

    //机构投资合作企业数据
    @GET("v3/app/org/invest/count/{id}")
    Observable<Response<List<ChartItemData>>> getCooperativeData(@Path("id") String id);
    //机构投资事件
    @GET("v3/app/org/invest/{id}")
    Observable<Response<Pagination<InvestEventItem>>> getInvestEventData(@Path("id") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("orderByClause") String orderByClause);
    /**
     * orderByClause is a String query parameter; when it is null Retrofit leaves it out of the
     * URL, while the int paging values are always sent.
     */
    @GET("v3/app/fund/invest/{id}")
    Observable<Response<Pagination<InvestEventItem>>> getFundInvestEventData(@Path("id") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("orderByClause") String orderByClause);

    //退出
    @GET("v3/app/org/exit/group/{id}?type=1")
    Observable<Response<List<ChartItem>>> getExitTrendData(@Path("id") String id);
    @GET("v3/app/fund/exit/group/{id}?type=1")
    Observable<Response<List<ChartItem>>> getFundExitTrendData(@Path("id") String id);

    /**
     * Exit charts reuse the type switch on their own path: type=1 and type=2 under org/exit/group
     * and fund/exit/group, both returning ChartItem lists.
     */
    @GET("v3/app/org/exit/group/{id}?type=2")
    Observable<Response<List<ChartItem>>> getExitModeData(@Path("id") String id);
    @GET("v3/app/fund/exit/group/{id}?type=2")
    Observable<Response<List<ChartItem>>> getFundExitModeData(@Path("id") String id);

    @GET("v3/app/org/exit/{id}")
    Observable<Response<Pagination<ExitInvestItem>>> getExitInvestData(@Path("id") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("orderByClause") String orderByClause);
    @GET("v3/app/fund/exit/{id}")
    Observable<Response<Pagination<ExitInvestItem>>> getFundExitInvestData(@Path("id") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("orderByClause") String orderByClause);

    @GET("v3/app/org/ipo-company/{id}")
    Observable<Response<Pagination<IpoCompanyData>>> getOrgIpoCompany(@Path("id") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("v3/app/fund/ipo-company/{id}")
    Observable<Response<Pagination<IpoCompanyData>>> getFundIpoCompany(@Path("id") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * The IPO-company list exists for org, fund and brand paths with the same paging and result
     * type; the brand variant is declared in this interface, not in the brand one.
     */
    @GET("v3/app/brand/ipo-company/{id}")
    Observable<Response<Pagination<IpoCompanyData>>> getBrandIpoCompany(@Path("id") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //机构基金列表接口
    @GET("v3/app/org/fundList/{id}")
    Observable<Response<Pagination<FundListItem>>> getFundListData(@Path("id") String id, @Query("pageIndex") int pageIndex, @Query("orderByClause") String orderByClause);

    //基金图表数据
    @GET("v3/app/org/fundStatistics/{id}")
    Observable<Response<List<ChartItem>>> getFundChartData(@Path("id") String id, @Query("type") String type);

    //关注
    @POST("v3/app/attention")
    Observable<Response<Object>> getAttention(@Body AttentionSearch object);
    //添加文件夹
    @POST("v3/app/attention/folder")
    Observable<Response<Object>> addFolder(@Body FolderAddSearch folderAddSearch);
    //移除
    @DELETE("v3/app/attention/{contextId}")
    Observable<Response<Object>> deleteAttention(@Path("contextId") String contextId, @Query("contextType") String contextType);
    //获取文件夹
    @GET("v3/app/attention/folders")
    Observable<Response<List<FoldersItem>>> getAttentionFolders();
    //中介机构列表
    @POST("v3/app/agency/page")
    Observable<Response<Pagination<AgencyItem>>> getAgencyList(@Body AgencySearch agencySearch);

    /**
     * collect and cancelCollect form a pair: adding sends a ContextRequest body, removal passes
     * contextId in the path with contextType as an int query, whereas deleteAttention passes
     * contextType as a String.
     */
    @POST("v3/app/collect")
    Observable<Response<Object>> collect(@Body ContextRequest request);

    /**
     * contextType is primitive, so it is always sent; a zero goes up as contextType=0.
     */
    @DELETE("v3/app/collect/{contextId}")
    Observable<Response<Object>> cancelCollect(@Path("contextId") String contextId, @Query("contextType") int contextType);


}
