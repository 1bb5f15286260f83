/*
 * Loads one page of the company list and turns each raw CompanyItem into a CompanyViewModel
 * holding its name, industry and a one-line financing summary. getData puts the page index and
 * search options into a CompanySearch and calls the entities service. The map step converts each
 * item and hands the original response, a new wrapper and the converted list to convertResponse.
 * The listener then gives the items, page and total count to the view. When the request was page 1
 * of a default search, it also caches those items under the company list key. Errors reach the
 * view tagged with the page.
 */
package cn.com.gardetix.modules.entities.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.dictionary.DictIndustry;
import cn.com.gardetix.data.model.entities.CompanyItem;
import cn.com.gardetix.data.model.entities.CompanyViewModel;
import cn.com.gardetix.data.model.searchoptions.CompanySearch;
import cn.com.gardetix.data.model.searchoptions.CompanySearchOptions;
import cn.com.gardetix.data.model.searchoptions.PageParam;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.ViewUtils;
import cn.com.gardetix.utils.reservoir.Reservoir;
import cn.com.gardetix.utils.reservoir.ReservoirPutCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 把企业列表数据转换为列表视图模型并交给列表view
 */
public class CompanyPresenter extends RxPresenter<ListMvpView<CompanyViewModel>> {
    /**
     * page is sent as the page index and passed back to the view; page 1 is treated as the first
     * page for caching.
     */
    public void getData(final int page, final CompanySearchOptions options) {
        CompanySearch search = new CompanySearch();
        PageParam pageParam = new PageParam();
        pageParam.setPageIndex(page);
        search.setPageParam(pageParam);
        search.setSearchOption(options);
        makeApiCall(ApiClient.getEntitiesService().getCompanyList(search)
                .map(companyItemResponse -> {
                    Response<Pagination<CompanyViewModel>> response = new Response<>();
                    Pagination<CompanyItem> pagination = companyItemResponse.getData();
                    List<CompanyViewModel> list = new ArrayList<>();
                    // A null pagination or result list gives an empty list rather than an error.
                    if (pagination != null) {
                        List<CompanyItem> itemList = pagination.getResultData();
                        if (itemList != null) {
                            for (CompanyItem companyItem : itemList) {
                                CompanyViewModel listModel = new CompanyViewModel();
                                listModel.setCompanyId(companyItem.getCompanyId());
                                listModel.setEnableClick(companyItem.getEnableClick());
                                listModel.setSimpleDesc(companyItem.getSimpleDesc());
                                listModel.setLogo(Utils.getRealUrl(companyItem.getLogo()));
                                // Chooses one of the short, international short, full and
                                // international full names; tags are then stripped so that a name
                                // made only of markup also becomes "***".
                                String orderName = Utils.getOrderName(companyItem.getShortName(),companyItem.getIntShortName(),companyItem.getFullName(),companyItem.getIntFullName());
                                orderName = ViewUtils.removeHtmlTags(orderName);

                                if (TextUtils.isEmpty(orderName)) {
                                    orderName = "***";
                                }
                                listModel.setName(orderName);
                                String industryCv1 = companyItem.getIndustryCv1();
                                String industryCv2 = companyItem.getIndustryCv2();
                                DictIndustry industry;
                                // The second-level industry code is used when present; otherwise
                                // the first-level one is used. If the lookup finds nothing, the
                                // industry shows as an empty string.
                                if (!TextUtils.isEmpty(industryCv2)) {
                                    industry = DictHelper.getIndustry(industryCv2);
                                } else {
                                    industry = DictHelper.getIndustry(industryCv1);
                                }
                                listModel.setIndustry(industry == null ? "" : industry.getName());
                                listModel.setAttentionStatus(companyItem.getAttentionStatus());
                                // An empty round or the bare "未披露" becomes "轮次未披露", so the summary
                                // below always has a round entry.
                                String round = Utils.getRoundStr(DictHelper.getRoundName(companyItem.getInvestRound()));
                                String unDis = "未披露";
                                if (TextUtils.isEmpty(round) || unDis.equals(round)) {
                                    round = "轮次未披露";
                                }
                                // Only the exact text "未披露" is replaced with "金额未披露"; any other
                                // value from formatAmount, including an empty one, is used
                                // unchanged.
                                String amount = Utils.formatAmount(companyItem.getFinancingAmount(),companyItem.getFinancingAmountCurrencyType(),companyItem.getFinancingTradeMagnitude());
                                if (unDis.equals(amount)) {
                                    amount = "金额未披露";
                                }
                                List<String> orgList = new ArrayList<>();
                                // Investor names are collected in response order, and entries
                                // whose chosen name is empty are skipped.
                                List<CompanyItem.InvestSimpleDataBean> investSimpleDatas = companyItem.getInvestSimpleData();
                                if (investSimpleDatas != null) {
                                    for (CompanyItem.InvestSimpleDataBean investSimpleData : investSimpleDatas) {
                                        String orgName = Utils.getOrderName(investSimpleData.getShortName(),investSimpleData.getIntShortName(),investSimpleData.getFullName(),investSimpleData.getIntFullName());
                                        if (!TextUtils.isEmpty(orgName)) {
                                            orgList.add(orgName);
                                        }
                                    }
                                }
                                // Defaults to "未披露" so the investor part still has text when no
                                // names were found.
                                String invOrg = unDis;
                                if (!orgList.isEmpty()) {
                                    invOrg = TextUtils.join("、", orgList);
                                }
                                List<String> list2 = new ArrayList<>();
                                list2.add(round);
                                list2.add(amount);
                                list2.add("投资方：" + invOrg);

                                String content = TextUtils.join("　", list2);
                                // The whole summary is cleared only when all three parts are
                                // unknown. A single known part, such as an amount, keeps the line
                                // with placeholders for the rest.
                                if ("轮次未披露".equals(round) && "金额未披露".equals(amount) && orgList.isEmpty()) {
                                    content = "";
                                }
                                listModel.setContent(content);
                                list.add(listModel);
                            }
                        }
                    }
                    // Receives the source response so the converted list comes out with its paging
                    // data.
                    convertResponse(companyItemResponse, response, list);
                    return response;
                }), new OnResponseListener<Pagination<CompanyViewModel>>() {
            @Override
            public void onNext(Pagination<CompanyViewModel> viewPagination) {
                // Skips the update when the view has detached or the pagination is null.
                if (isViewAttached() && viewPagination != null) {
                    List<CompanyViewModel> items = viewPagination.getResultData();

                    // items is passed on even when null; only the cache step below checks for
                    // null.
                    getView().setData(items, page, viewPagination.getTotalCount());

                    // Only page 1 of a default search is cached, so filtered results or later
                    // pages never replace the stored default company list.
                    if (page == 1 && CompanySearchOptions.isDefault(options) && items != null) {
                        // The callbacks do nothing, so the write happens in the background and its
                        // failure is ignored.
                        Reservoir.putAsync(Constants.FileCacheKeys.COMPANY_LIST, items, new ReservoirPutCallback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onFailure(Exception e) {
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable th) {
                // The base error handling runs first; then, if the view is attached, it gets the
                // error and the page number so it can react to that page.
                super.onError(th);
                if (isViewAttached()) {
                    getView().onLoadDataError(th, page);
                }
            }
        });
    }

}
