/*
 * Declares four Retrofit POST endpoints for paged event lists; each takes its own search object as
 * the request body and returns an RxJava Observable of a Response holding one Pagination page of
 * that event type.
 */
package cn.com.gardetix.data.service;

import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.deals.ExitsItem;
import cn.com.gardetix.data.model.deals.FinancingItem;
import cn.com.gardetix.data.model.deals.MAItem;
import cn.com.gardetix.data.model.deals.NewIssueItem;
import cn.com.gardetix.data.model.searchoptions.ExitsSearch;
import cn.com.gardetix.data.model.searchoptions.FinancingSearch;
import cn.com.gardetix.data.model.searchoptions.MASearch;
import cn.com.gardetix.data.model.searchoptions.NewIssueSearch;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DealsService {

    @POST("v3/app/event/merge/page")
    Observable<Response<Pagination<MAItem>>> getMAList(@Body MASearch maSearch);

    @POST("v3/app/event/financing/page")
    Observable<Response<Pagination<FinancingItem>>> getFinancingList(@Body FinancingSearch financingSearch);

    @POST("v3/app/event/ipo/page")
    Observable<Response<Pagination<NewIssueItem>>> getNewIssueList(@Body NewIssueSearch newIssueSearch);

    /**
     * Same pattern as the three calls above: one search model as body, one item model in the page,
     * one path.
     */
    @POST("v3/app/event/exit/page")
    Observable<Response<Pagination<ExitsItem>>> getExitsList(@Body ExitsSearch exitsSearch);


}
