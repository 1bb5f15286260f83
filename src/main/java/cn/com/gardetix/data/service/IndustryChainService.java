/*
 * Declares Retrofit endpoints for industry-chain data, most keyed by a chain code: company lists
 * and counts, IPO and valuation summaries, the chain tree, brands, regional distribution, a share
 * image, financing, merger and IPO events, event lists and reports. The code travels as a query
 * parameter on some calls and as a path segment on others, so it must be passed the way each
 * method declares. Each method returns an RxJava Observable of the shared Response wrapper, with
 * Pagination for paged lists.
 */
package cn.com.gardetix.data.service;

import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.industrychain.ChainBrandEvent;
import cn.com.gardetix.data.model.industrychain.ChainCompanyCount;
import cn.com.gardetix.data.model.industrychain.ChainCompanyItem;
import cn.com.gardetix.data.model.industrychain.ChainNode;
import cn.com.gardetix.data.model.industrychain.ChainStatCountData;
import cn.com.gardetix.data.model.industrychain.CompanyIpoData;
import cn.com.gardetix.data.model.industrychain.FinancingData;
import cn.com.gardetix.data.model.industrychain.IndustryChainBrand;
import cn.com.gardetix.data.model.industrychain.IndustryChainMainData;
import cn.com.gardetix.data.model.industrychain.IpoData;
import cn.com.gardetix.data.model.industrychain.MainContentData;
import cn.com.gardetix.data.model.industrychain.MergeData;
import cn.com.gardetix.data.model.industrychain.ProvinceModel;
import cn.com.gardetix.data.model.report.ReportImage;
import cn.com.gardetix.data.model.searchoptions.ChainBrandEventSearch;
import cn.com.gardetix.data.model.searchoptions.ChainCompanySearch;
import cn.com.gardetix.data.model.searchoptions.EventInfoData;
import cn.com.gardetix.data.model.searchoptions.ReportImageSearch;
import cn.com.gardetix.data.model.searchoptions.SearchReportData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Both province calls take companyIpoTypes and financeTypes as single Strings, and Retrofit drops
 * any of them that is null from the query instead of sending an empty value.
 */
public interface IndustryChainService {

    // 获取产业链公司列表
    @POST("v3/app/industry-chain/company/page")
    Observable<Response<Pagination<ChainCompanyItem>>> getChainCompanyList(@Body ChainCompanySearch chainCompanySearch);

    // 获取产业链公司数量
    @GET("v3/app/industry-chain/company/count")
    Observable<Response<ChainCompanyCount>> getCompanyCountData(@Query("chainCode") String chainCode);

    // 获取产业链上市情况
    @GET("v3/app/industry-chain/company-ipo/count")
    Observable<Response<List<CompanyIpoData>>> getCompanyIpoData(@Query("chainCode") String chainCode);

    // 获取产业链估值
    @GET("v3/app/industry-chain/index/count")
    Observable<Response<MainContentData>> getValuationData(@Query("chainCode") String chainCode);

    // 获取产业链图
    @GET("v3/app/industry-chain/company-num/tree/{chainCode}")
    Observable<Response<ChainNode>> getChainTree(@Path("chainCode") String chainCode);

    // 获取产业链品牌
    @GET("v3/app/industry-chain/brand/page")
    Observable<Response<Pagination<IndustryChainBrand>>> getBrandList(@Query("chainCode") String chainCode, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);


    // 获取产业链省地市区域分布
    @GET("v3/app/industry-chain/company/social-security/province-count")
    Observable<Response<ChainStatCountData>> getProvinceData(@Query("chainCode") String chainCode, @Query("companyIpoTypes") String companyIpoTypes,@Query("financeTypes") String financeTypes);

    // 获取产业链省地市区域分布 省级公司数量
    @GET("v3/app/industry-chain/company/map/province-count")
    Observable<Response<List<ProvinceModel>>> getProvinceCompanyData(@Query("chainCode") String chainCode, @Query("companyIpoTypes") String companyIpoTypes, @Query("financeTypes") String financeTypes);

    // 获取产业链分享图
    @GET("v3/app/industry-chain/share-photo")
    Observable<Response<String>> getChainShareImage(@Query("chainCode") String chainCode);

    // 获取产业链融资
    @GET("v3/app/industry-chain/event/financing/{chainCode}")
    Observable<Response<List<FinancingData>>> getFinancingData(@Path("chainCode") String chainCode);
    // 获取产业链品牌投资事件
    @POST("v3/app/industry-chain/brand/invest/event/page")
    Observable<Response<Pagination<ChainBrandEvent>>> getChainEventList(@Body ChainBrandEventSearch chainBrandEventSearch);

    // 获取产业链并购
    @GET("v3/app/industry-chain/event/merge/{chainCode}")
    Observable<Response<List<MergeData>>> getMergeData(@Path("chainCode") String chainCode);

    // 获取产业链首页
    @GET("v3/app/industry-chain/index/company/count")
    Observable<Response<List<IndustryChainMainData>>> getHeadData();


    /**
     * chainCode is a path segment here, as with the financing and merger calls, so Retrofit
     * URL-encodes it and throws IllegalArgumentException on null.
     */
    @GET("v3/app/industry-chain/event/ipo/{chainCode}")
    Observable<Response<List<IpoData>>> getIpoData(@Path("chainCode") String chainCode);

    /**
     * Here chainCode is a query parameter instead; a null chainCode is dropped from the URL rather
     * than rejected, while pageIndex and pageSize are always sent.
     */
    @GET("v3/app/industry-chain/event/page")
    Observable<Response<Pagination<EventInfoData>>> getEventList(@Query("chainCode") String chainCode,@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * The chainName argument goes up under the query name keywords, so this report search matches
     * by text rather than by chain code; its v4 prefix also differs from the other chain calls.
     */
    @GET("v4/app/industry-chain/report/page")
    Observable<Response<Pagination<SearchReportData>>> getIndustryReport(@Query("keywords") String chainName,@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Unlike getIndustryReport, paging and filters for report images travel in the
     * ReportImageSearch body of a POST.
     */
    @POST("v3/app/industry-chain/report/img/page")
    Observable<Response<Pagination<ReportImage>>> getIndustryReportImg(@Body ReportImageSearch reportImageSearch);
}
