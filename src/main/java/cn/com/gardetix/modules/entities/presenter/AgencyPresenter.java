/*
 * Loads one page of the agency list and turns each raw AgencyItem into a display-ready
 * AgencyViewModel before it reaches the list view. getData wraps the page index and search options
 * into an AgencySearch and calls the entities service. The map step builds the name, type label
 * and latest-event line, then hands the original response, a new wrapper and the converted list to
 * convertResponse. The listener passes the result to the view together with the page and total
 * count. For page 1 of a default search it also stores the items asynchronously in the Reservoir
 * cache. Errors go to the view tagged with the page that failed.
 */
package cn.com.gardetix.modules.entities.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.entities.AgencyItem;
import cn.com.gardetix.data.model.entities.AgencyViewModel;
import cn.com.gardetix.data.model.searchoptions.AgencySearch;
import cn.com.gardetix.data.model.searchoptions.AgencySearchOptions;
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
 * 把机构列表数据转换为列表视图模型并交给列表view
 */
public class AgencyPresenter extends RxPresenter<ListMvpView<AgencyViewModel>> {
    /**
     * page is sent as the page index and echoed back to the view; only page 1 counts as the first
     * page when deciding whether to cache.
     */
    public void getData(final int page, final AgencySearchOptions options) {
        AgencySearch search = new AgencySearch();
        PageParam pageParam = new PageParam();
        pageParam.setPageIndex(page);
        search.setPageParam(pageParam);
        search.setSearchOption(options);
        makeApiCall( ApiClient.getEntitiesService().getAgencyList(search)
                .map(agencyItemResponse -> {
                    Response<Pagination<AgencyViewModel>> response = new Response<>();
                    Pagination<AgencyItem> pagination = agencyItemResponse.getData();
                    List<AgencyViewModel> list = new ArrayList<>();
                    // A missing pagination or result list is not an error: it produces an empty
                    // list that still goes through convertResponse.
                    if (pagination != null) {
                        List<AgencyItem> itemList = pagination.getResultData();
                        if (itemList != null) {
                            for (AgencyItem agencyItem : itemList) {
                                AgencyViewModel listModel = new AgencyViewModel();
                                listModel.setCompanyId(agencyItem.getCompanyId());
                                listModel.setEnableClick(agencyItem.getEnableClick());
                                listModel.setLogo(Utils.getRealUrl(agencyItem.getLogo()));
                                // Chooses one of the four name fields (short, international short,
                                // full, international full) as the display name.
                                String orderName = Utils.getOrderName(agencyItem.getShortName(),agencyItem.getIntShortName(),agencyItem.getFullName(),agencyItem.getIntFullName());
                                // Tags are stripped before the empty check, so a name made only of
                                // tags also falls back to "***".
                                orderName = ViewUtils.removeHtmlTags(orderName);
                                if (TextUtils.isEmpty(orderName)) {
                                    orderName = "***";
                                }
                                listModel.setName(orderName);
                                List<String> strings = new ArrayList<>();

                                List<Integer> ids = agencyItem.getAgencyType();
                                if (ids != null) {
                                    // Type codes 11, 12 and 13 share one label, added once and
                                    // first no matter how many of them appear. For example, codes
                                    // [12, 5, 13] give "投行" followed by the dictionary name for 5.
                                    if (ids.contains(11) || ids.contains(12) || ids.contains(13)) {
                                        strings.add("投行");
                                    }
                                    // Every other code is looked up in the companyIdentity
                                    // dictionary. Codes with no name are dropped, and a repeated
                                    // code adds its label again.
                                    for (int i : agencyItem.getAgencyType()) {
                                        if (i != 11 && i != 12 && i != 13) {
                                            String agency = DictHelper.getCommonDictName("companyIdentity", i);
                                            if (!TextUtils.isEmpty(agency)) {
                                                strings.add(agency);
                                            }
                                        }
                                    }
                                }
                                // Labels are joined with "、"; with no labels the type string is
                                // empty.
                                String agency = TextUtils.join("、", strings);
                                listModel.setAgencyType(agency);
                                listModel.setAttentionStatus(agencyItem.getAttentionStatus());
                                AgencyItem.AgencyNewestEventVOSBean newestEventVO = agencyItem.getAgencyNewestEventVOS();
                                // The content line stays empty when there is no latest event.
                                String content = "";
                                if (newestEventVO != null) {
                                    String name = Utils.getOrderName(newestEventVO.getShortName(),newestEventVO.getIntShortName(),newestEventVO.getFullName(),newestEventVO.getIntFullName());
                                    if (TextUtils.isEmpty(name)) {
                                        name = "***";
                                    }
                                    // The result is the fixed prefix, then the event name, a
                                    // full-width space, and the formatted round name of that
                                    // event.
                                    content = "最近参与事件：" + name + "　" + Utils.getRoundStr(DictHelper.getRoundName(newestEventVO.getInvestRound()));
                                }
                                // Drops the line when it says nothing: the name fell back to "***"
                                // and the round text is exactly "轮次未披露". Any other mix, such as a
                                // real name with an undisclosed round, is kept.
                                if ("最近参与事件：***　轮次未披露".equals(content)) {
                                    content = "";
                                }
                                listModel.setContent(content);
                                list.add(listModel);
                            }
                        }
                    }
                    // Receives the untouched source response so it can supply the paging data that
                    // goes with the converted list.
                    convertResponse(agencyItemResponse, response, list);
                    return response;
                }), new OnResponseListener<Pagination<AgencyViewModel>>() {
            @Override
            public void onNext(Pagination<AgencyViewModel> viewPagination) {
                // Results are dropped when the view has detached or the pagination is null, so a
                // late response cannot touch a destroyed screen.
                if (isViewAttached() && viewPagination != null) {
                    List<AgencyViewModel> items = viewPagination.getResultData();

                    // items may be null here; the cache step below checks for null, but this call
                    // does not.
                    getView().setData(items, page, viewPagination.getTotalCount());

                    // Only the first page of an unfiltered search is cached. Later pages and
                    // filtered searches never overwrite the cached default list.
                    if (page == 1 && AgencySearchOptions.isDefault(options) && items != null) {
                        // Both callbacks are empty, so a failed cache write is ignored and does
                        // not affect what the view shows.
                        Reservoir.putAsync(Constants.FileCacheKeys.AGENCY_LIST, items, new ReservoirPutCallback() {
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
                // The base handling runs first; then, if the view is still attached, it gets the
                // error along with the page that failed.
                super.onError(th);
                if (isViewAttached()) {
                    getView().onLoadDataError(th, page);
                }
            }
        });
    }
}
