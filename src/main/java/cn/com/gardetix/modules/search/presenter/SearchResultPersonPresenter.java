/*
 * Turns a page of person search hits into SearchPersonViewModel rows for a ListMvpView. getData
 * fetches 20 hits per page. getSearchName picks a display name from the Chinese and English names
 * and a company from four company-name fields. Highlight tags in the name, company and position
 * are rewritten into font tags coloured #F34B60, and the page or the error goes to the view with
 * its page number.
 */
package cn.com.gardetix.modules.search.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.search.SearchPersonViewModel;
import cn.com.gardetix.data.model.searchoptions.SearchPersonData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultPersonPresenter extends RxPresenter<ListMvpView<SearchPersonViewModel>> {

    /**
     * page is captured by the listener so that both results and errors reach the view tagged with
     * the page they belong to.
     */
    public void getData(final int page, String keywords) {
        makeApiCall(ApiClient.getSearchService()
                .getSearchPerson(keywords, page, 20)
                .map(response -> {
                    Response<Pagination<SearchPersonViewModel>> result = new Response<>();

                    Pagination<SearchPersonData> pagingData = response.getData();
                    List<SearchPersonViewModel> items = new ArrayList<>();
                    if (pagingData != null) {
                        List<SearchPersonData> list = pagingData.getResultData();
                        if (list != null) {
                            SearchPersonViewModel item;
                            String title;
                            for (SearchPersonData entity : list) {
                                item = new SearchPersonViewModel();
                                item.setPersonId(entity.getPersonId());
                                item.setLogo(Utils.getRealUrl(entity.getPhotograph()));
                                // A highlighted name wins; otherwise the first non-empty name in
                                // the order Chinese, English is used. title is never null and is
                                // "" at worst.
                                title = getSearchName(entity.getCnName(), entity.getEnName());
                                if (title.contains("<em>")) {
                                    item.setName(title.replace("<em>", "<font  color=#F34B60>").replace("</em>", "</font>"));
                                } else {
                                    item.setName(title);
                                }
                                // The company is tried as short, international short, full, then
                                // international full name. A highlighted later field beats an
                                // unhighlighted earlier one, e.g. short "ABC" with full
                                // "<em>A</em>BC Ltd" shows the full name.
                                title = getSearchName(entity.getCompanyShortName(), entity.getCompanyIntShortName(),
                                        entity.getCompanyFullName(), entity.getCompanyIntFullName());
                                if (title.contains("<em>")) {
                                    item.setCompany(title.replace("<em>", "<font  color=#F34B60>").replace("</em>", "</font>"));
                                } else {
                                    item.setCompany(title);
                                }
                                // The position stays unset when it is empty. Otherwise the rewrite
                                // is applied, which leaves a value without highlights unchanged.
                                if (!TextUtils.isEmpty(entity.getPosition())) {
                                    item.setPosition(entity.getPosition().replace("<em>", "<font  color=#F34B60>").replace("</em>", "</font>"));
                                }
                                item.setAttentionStatus(entity.getAttentionStatus());
                                item.setEnableClick(entity.getEnableClick());
                                items.add(item);
                            }
                        }
                    }
                    convertResponse(response, result, items);
                    return result;
                }), new OnResponseListener<Pagination<SearchPersonViewModel>>() {
            @Override
            public void onNext(Pagination<SearchPersonViewModel> founds) {
                // Results for a detached view are dropped, and a null page is ignored.
                if (isViewAttached()) {
                    if (founds == null) {
                        return;
                    }
                    getView().setData(founds.getResultData(), page, founds.getTotalCount());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base listener's error handling runs first, then the view learns which page
                // failed.
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e, page);
                }
            }
        });
    }

    /**
     * Uses the same rule as the organization presenter: the first non-empty highlighted name, else
     * the first non-empty name, else "".
     */
    public String getSearchName(String... names) {
        String target = null;
        for (String name : names) {
            if (!TextUtils.isEmpty(name) && name.contains("<em>")) {
                return name;
            } else if (target == null && !TextUtils.isEmpty(name)) {
                target = name;
            }
        }
        if (target == null) {
            target = "";
        }
        return target;
    }
}
