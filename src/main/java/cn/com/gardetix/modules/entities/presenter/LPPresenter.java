/*
 * Loads one page of limited partners for a list screen. getData wraps the page index and search
 * options into an LPSearch and maps each returned LPItem into an LPViewModel with a cleaned name,
 * LP type and a summary of fund count and capital source. The converted page goes to the
 * ListMvpView with its page number and total count. When page 1 is loaded with default search
 * options, the list is also written asynchronously to the Reservoir file cache under the LP list
 * key.
 */
package cn.com.gardetix.modules.entities.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.entities.LPItem;
import cn.com.gardetix.data.model.entities.LPViewModel;
import cn.com.gardetix.data.model.searchoptions.LPSearch;
import cn.com.gardetix.data.model.searchoptions.LPSearchOptions;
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

public class LPPresenter extends RxPresenter<ListMvpView<LPViewModel>> {
    /**
     * This method follows the same flow as InvestorPresenter.getData. page and searchOptions are
     * captured for the view callbacks and for the cache decision.
     */
    public void getData(int page, LPSearchOptions searchOptions) {
        LPSearch lpSearch = new LPSearch();
        PageParam pageParam = new PageParam();
        pageParam.setPageIndex(page);
        lpSearch.setPageParam(pageParam);
        lpSearch.setSearchOption(searchOptions);
        makeApiCall(ApiClient.getEntitiesService().getLPList(lpSearch)
                .map(response -> {
                    Response<Pagination<LPViewModel>> result = new Response<>();
                    Pagination<LPItem> pagination = response.getData();
                    // resultList is never null: missing pagination or items give an empty list.
                    List<LPViewModel> resultList = new ArrayList<>();
                    if (pagination != null) {
                        List<LPItem> dataList = pagination.getResultData();
                        if (dataList != null) {
                            for (LPItem item : dataList) {
                                LPViewModel viewModel = new LPViewModel();
                                viewModel.setCompanyId(item.getCompanyId());
                                viewModel.setEnableClick(item.getEnableClick());
                                viewModel.setLogo(Utils.getRealUrl(item.getLogo()));
                                // HTML tags are stripped from the chosen name, and an empty result
                                // falls back to "***".
                                String name = ViewUtils.removeHtmlTags(Utils.getOrderName(item.getShortName(), item.getIntShortName(),
                                        item.getFullName(), item.getIntFullName()));
                                if (TextUtils.isEmpty(name)) {
                                    name = "***";
                                }
                                viewModel.setName(name);
                                // The LP type and capital source are dictionary names, looked up
                                // by code in the lpType and capitalFromType dictionaries.
                                String lpType = DictHelper.getCommonDictName("lpType", item.getLpType());
                                viewModel.setLpType(lpType);
                                viewModel.setAttentionStatus(item.getAttentionStatus());
                                int fundCount = item.getFundCount();
                                String capital = DictHelper.getCommonDictName("capitalFromType", item.getSource());

                                // The summary holds the invested fund count and the capital
                                // source, joined with a full-width space.
                                List<String> status = new ArrayList<String>();

                                status.add("已投基金：" + fundCount);

                                status.add("资本来源：" + capital);
                                viewModel.setContent(TextUtils.join("　", status));
                                resultList.add(viewModel);
                            }
                        }
                    }
                    convertResponse(response, result, resultList);
                    return result;
                }), new OnResponseListener<Pagination<LPViewModel>>() {
            @Override
            public void onNext(Pagination<LPViewModel> data) {
                if (!isViewAttached()) {
                    return;
                }

                if (data == null) {
                    return;
                }

                List<LPViewModel> dataList = data.getResultData();
                int totalCount = data.getTotalCount();
                getView().setData(dataList, page, totalCount);
                // Only the first page under default options is cached, and both callbacks ignore
                // the outcome of the write.
                if (page == 1 && LPSearchOptions.isDefault(searchOptions)) {
                    if (dataList != null) {
                        Reservoir.putAsync(Constants.FileCacheKeys.LP_LIST, dataList, new ReservoirPutCallback() {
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
            public void onError(Throwable e) {
                super.onError(e);
                if (!isViewAttached()) {
                    return;
                }
                // The failing page is passed back so the view can handle first-load and load-more
                // failures differently.
                getView().onLoadDataError(e, page);
            }
        });
    }
}
