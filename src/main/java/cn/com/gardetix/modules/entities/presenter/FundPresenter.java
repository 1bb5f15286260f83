/*
 * Loads one page of the fund list for the given search options and turns each FundItem into a
 * FundViewModel with a display name and a one-line summary. It passes the page to a ListMvpView
 * together with the total count. When the first page of the default search arrives, that page is
 * also written asynchronously to a file cache under Constants.FileCacheKeys.FUND_LIST. Errors are
 * reported together with the page number, and both callbacks skip the view once it has detached.
 */
package cn.com.gardetix.modules.entities.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.entities.FundItem;
import cn.com.gardetix.data.model.entities.FundViewModel;
import cn.com.gardetix.data.model.searchoptions.FundSearch;
import cn.com.gardetix.data.model.searchoptions.FundSearchOptions;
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

public class FundPresenter extends RxPresenter<ListMvpView<FundViewModel>> {

    /**
     * page goes into PageParam's pageIndex and option is sent unchanged; the callbacks capture
     * both values for caching and error reporting.
     */
    public void getData(int page, FundSearchOptions option) {
        FundSearch fundSearch = new FundSearch();
        PageParam pageParam = new PageParam();
        pageParam.setPageIndex(page);
        fundSearch.setPageParam(pageParam);
        fundSearch.setSearchOption(option);
        this.makeApiCall(ApiClient.getEntitiesService().getFundList(fundSearch)
                        .map(response -> {
                            Response<Pagination<FundViewModel>> res = new Response<>();
                            Pagination<FundItem> data = response.getData();
                            List<FundViewModel> list = new ArrayList<>();
                            if (data != null) {
                                List<FundItem> resultData = data.getResultData();
                                if (resultData != null) {
                                    for (FundItem item : resultData) {
                                        FundViewModel model = new FundViewModel();
                                        model.setCompanyId(item.getCompanyId());
                                        model.setEnableClick(item.getEnableClick());
                                        // HTML tags are stripped from the chosen name, and an
                                        // empty result shows "***" instead of a blank name.
                                        String fundName = ViewUtils.removeHtmlTags(Utils.getOrderName(item.getShortName(), item.getIntShortName(), item.getFullName(), item.getIntFullName()));
                                        if (TextUtils.isEmpty(fundName)) {
                                            fundName = "***";
                                        }
                                        model.setName(fundName);
                                        // The fundType code is resolved through the common
                                        // dictionary group "fundType".
                                        model.setFundType(DictHelper.getCommonDictName("fundType", item.getFundType()));
                                        model.setAttentionStatus(item.getAttentionStatus());
                                        //基金规模
                                        String collection = Utils.formatAmount2(item.getTargetCollection() / 10000D, item.getTargetCurrencyType(),
                                                item.getTradeMagnitude(), true).replace("万", "亿");
                                        // The scale text above divides targetCollection by 10,000
                                        // and renames any 万 unit to 亿, which equals 10,000 万, so
                                        // the figure keeps its magnitude under the larger unit.
                                        // The start time is formatted by Utils.formatDateMillis.
                                        String collectStartTime = Utils.formatDateMillis(item.getCollectStartTime());

                                        List<String> contentList = new ArrayList<>();
                                        contentList.add("基金规模：" + collection);
                                        contentList.add("开始募集时间：" + collectStartTime);
                                        model.setContent(TextUtils.join("　", contentList));
                                        list.add(model);
                                    }
                                }
                            }
                            // list stays non-null even when data or resultData is missing, so a
                            // response without data gives an empty page.
                            convertResponse(response, res, list);
                            return res;
                        }),
                new OnResponseListener<Pagination<FundViewModel>>() {
                    @Override
                    public void onNext(Pagination<FundViewModel> d) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (d == null) {
                            return;
                        }
                        List<FundViewModel> list = d.getResultData();
                        getView().setData(list, page, d.getTotalCount());
                        // Only page 1 of a search that FundSearchOptions.isDefault accepts is
                        // cached, so later pages and filtered searches are not written here.
                        if (page == 1 && FundSearchOptions.isDefault(option) && list != null) {
                            // The write runs asynchronously and both callbacks are empty, so a
                            // failed cache write is ignored and does not change what the view
                            // shows.
                            Reservoir.putAsync(Constants.FileCacheKeys.FUND_LIST, list, new ReservoirPutCallback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onFailure(Exception e) {

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!isViewAttached()) {
                            return;
                        }
                        // Passes the failing page number to the view along with the error.
                        getView().onLoadDataError(e, page);
                    }
                });
    }
}
