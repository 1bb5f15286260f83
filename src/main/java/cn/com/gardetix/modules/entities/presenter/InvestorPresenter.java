/*
 * Loads one page of investors for a list screen. getData wraps the page index and search options
 * into an InvestorSearch and maps each returned InvestorItem into an InvestorViewModel with a
 * cleaned name, organisation types and a summary line. The converted page then goes to the
 * ListMvpView with its page number and total count. When page 1 is loaded with default search
 * options, the list is also written asynchronously to the Reservoir file cache under the investor
 * list key.
 */
package cn.com.gardetix.modules.entities.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.entities.InvestorItem;
import cn.com.gardetix.data.model.entities.InvestorViewModel;
import cn.com.gardetix.data.model.searchoptions.InvestorSearch;
import cn.com.gardetix.data.model.searchoptions.InvestorSearchOptions;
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

public class InvestorPresenter extends RxPresenter<ListMvpView<InvestorViewModel>> {

    /**
     * page and searchOptions are captured by the listener. They are used to tell the view which
     * page a result or error belongs to, and to decide whether to cache.
     */
    public void getData(int page, InvestorSearchOptions searchOptions) {
        InvestorSearch investorSearch = new InvestorSearch();
        PageParam pageParam = new PageParam();
        pageParam.setPageIndex(page);
        investorSearch.setPageParam(pageParam);
        investorSearch.setSearchOption(searchOptions);
        makeApiCall(ApiClient.getEntitiesService().getInvestorList(investorSearch)
                .map(response -> {
                    Response<Pagination<InvestorViewModel>> result = new Response<>();
                    Pagination<InvestorItem> pagination = response.getData();
                    // resultList is never null: missing pagination or items give an empty list,
                    // which is passed on to convertResponse.
                    List<InvestorViewModel> resultList = new ArrayList<>();
                    if (pagination != null) {
                        List<InvestorItem> dataList = pagination.getResultData();
                        if (dataList != null) {
                            for (InvestorItem item : dataList) {
                                InvestorViewModel viewModel = new InvestorViewModel();
                                viewModel.setCompanyId(item.getCompanyId());
                                viewModel.setEnableClick(item.getEnableClick());
                                viewModel.setLogo(Utils.getRealUrl(item.getLogo()));
                                // HTML tags are stripped from the chosen name, and an empty result
                                // falls back to "***" so every row shows some text.
                                String name = ViewUtils.removeHtmlTags(Utils.getOrderName(item.getShortName(), item.getIntShortName(),
                                        item.getFullName(), item.getIntFullName()));
                                if (TextUtils.isEmpty(name)) {
                                    name = "***";
                                }
                                viewModel.setName(name);

                                // Each organisation type code is looked up in the orgType
                                // dictionary, and the names are joined with 、 below. Two codes
                                // give "nameA、nameB", and null orgTypeData gives an empty string.
                                List<String> orgTypeNames = new ArrayList<>();
                                if (item.getOrgTypeData() != null) {
                                    for (Integer orgTypeData : item.getOrgTypeData()) {
                                        String orgType = DictHelper.getCommonDictName("orgType", orgTypeData);
                                        orgTypeNames.add(orgType);
                                    }
                                }

                                viewModel.setOrgType(TextUtils.join("、", orgTypeNames));

                                viewModel.setAttentionStatus(item.getAttentionStatus());
                                // Management money is divided by 10000 before formatting, and then
                                // 万 in the formatted text is replaced by 亿, which is 10000 times
                                // larger. The division and the unit swap work as a pair; changing
                                // one without the other would misstate the amount by that factor.
                                double managementMoney = item.getManagementMoney() / 10000;
                                String formatAmount = Utils.formatAmount2(managementMoney, item.getManagementCurrencyType(),
                                        item.getTradeMagnitude(), true);
                                formatAmount = formatAmount.replace("万", "亿");
                                int financingCount = item.getFinancingCount();

                                List<String> status = new ArrayList<String>();

                                status.add("管理资金规模：" + formatAmount);

                                status.add("投资事件：" + financingCount);

                                // The fund size and event count are joined with a full-width space
                                // into one content line.
                                viewModel.setContent(TextUtils.join("　", status));

                                resultList.add(viewModel);
                            }
                        }
                    }
                    convertResponse(response, result, resultList);
                    return result;
                }), new OnResponseListener<Pagination<InvestorViewModel>>() {
            @Override
            public void onNext(Pagination<InvestorViewModel> data) {
                if (!isViewAttached()) {
                    return;
                }

                if (data == null) {
                    return;
                }

                List<InvestorViewModel> dataList = data.getResultData();
                int totalCount = data.getTotalCount();
                getView().setData(dataList, page, totalCount);
                // Only the first page under default options is cached. Both callbacks are empty,
                // so a failed write is silent and does not affect the view.
                if (page == 1 && InvestorSearchOptions.isDefault(searchOptions)) {
                    if (dataList != null) {
                        Reservoir.putAsync(Constants.FileCacheKeys.INVESTOR_LIST, dataList, new ReservoirPutCallback() {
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
                // The failing page is passed back, so the view can tell a first-load failure from
                // a load-more failure.
                getView().onLoadDataError(e, page);
            }
        });
    }
}
