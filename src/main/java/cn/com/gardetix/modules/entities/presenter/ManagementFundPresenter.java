/*
 * Turns the entities service's chart and list responses into view models for one management-fund
 * screen. getFundTypeData and getFundSourcesData call the same getFundChartData endpoint and
 * differ only in the dictionary used to label points and the view setter they feed.
 * getFundListData loads only the first page of fund list items. Each request runs through
 * makeApiCall: the map step builds view models off the raw Response, and the OnResponseListener
 * then hands them to the attached ManagementFundView or reports the error to it.
 */
package cn.com.gardetix.modules.entities.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.entities.ChartItem;
import cn.com.gardetix.data.model.entities.ChartViewModel;
import cn.com.gardetix.data.model.entities.FundListItem;
import cn.com.gardetix.data.model.entities.FundListItemViewModel;
import cn.com.gardetix.data.model.entities.FundSourcesViewModel;
import cn.com.gardetix.data.model.entities.FundTypeViewModel;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.entities.mvpview.ManagementFundView;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ManagementFundPresenter extends RxPresenter<ManagementFundView> {

    /**
     * Labels each chart point with its "fundType" dictionary name and sends the series to
     * setFundTypeData.
     */
    public void getFundTypeData(String investSource, String outSource) {
        makeApiCall(ApiClient.getEntitiesService()
                .getFundChartData(investSource, outSource)
                .map(data -> {
                    Response<List<ChartViewModel>> result = new Response<>();
                    List<ChartItem> chartItems = data.getData();
                    // Starts as an empty list, so a response with no items still reaches the view
                    // as an empty chart rather than as null.
                    List<ChartViewModel> viewModels = new ArrayList<>();
                    if (chartItems != null) {
                        for (ChartItem chartItem : chartItems) {
                            ChartViewModel chartViewModel = new ChartViewModel();
                            // The point's coordinate is used as the dictionary key. A key with no
                            // dictionary entry gives an empty name, which falls back to a fixed
                            // placeholder label.
                            String fundType = DictHelper.getCommonDictName("fundType", chartItem.getCoordinate());
                            if (TextUtils.isEmpty(fundType)) {
                                fundType = "未披露";
                            }
                            chartViewModel.setxAxisValues(fundType);
                            // Only strings that pass isInteger are parsed; anything else plots as
                            // 0. For example, "12" becomes 12, while "1.5", "" or null become 0f.
                            // The isEmpty check runs first, so isInteger never receives null.
                            if (!TextUtils.isEmpty(chartItem.getCount()) && isInteger(chartItem.getCount())) {
                                chartViewModel.setLineValues(Integer.parseInt(chartItem.getCount()));
                            } else {
                                chartViewModel.setLineValues(0f);
                            }
                            viewModels.add(chartViewModel);
                        }
                    }
                    result.setData(viewModels);
                    // convertResponse receives the raw response together with the mapped list, so
                    // both are available when the final result is filled in.
                    convertResponse(data, result, viewModels);
                    return result;
                }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> data) {
                // The response can arrive after the view has detached, so each callback checks
                // attachment before it calls getView().
                if (isViewAttached()) {
                    if (data == null) {
                        return;
                    }
                    FundTypeViewModel fundTypeViewModel = new FundTypeViewModel();
                    fundTypeViewModel.setData(data);
                    getView().setFundTypeData(fundTypeViewModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base listener's error handling runs first. After that, the error is
                // forwarded to the view only if the view is still attached.
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Fetches the same endpoint as getFundTypeData, labels each point from the "capitalFromType"
     * dictionary, and hands the result to setFundSourcesData.
     */
    public void getFundSourcesData(String investSource, String outSource) {
        makeApiCall(ApiClient.getEntitiesService()
                .getFundChartData(investSource, outSource)
                .map(data -> {
                    Response<List<ChartViewModel>> result = new Response<>();
                    List<ChartItem> chartItems = data.getData();
                    // Unlike getFundTypeData, this stays null when the response has no items, and
                    // onNext below then returns without updating the view.
                    List<ChartViewModel> viewModels = null;
                    if (chartItems != null) {
                        viewModels = new ArrayList<>();
                        for (ChartItem chartItem : chartItems) {
                            ChartViewModel chartViewModel = new ChartViewModel();
                            String fundType = DictHelper.getCommonDictName("capitalFromType", chartItem.getCoordinate());
                            if (TextUtils.isEmpty(fundType)) {
                                fundType = "未披露";
                            }
                            chartViewModel.setxAxisValues(fundType);
                            if (!TextUtils.isEmpty(chartItem.getCount()) && isInteger(chartItem.getCount())) {
                                chartViewModel.setLineValues(Integer.parseInt(chartItem.getCount()));
                            } else {
                                chartViewModel.setLineValues(0f);
                            }
                            viewModels.add(chartViewModel);
                        }
                    }
                    result.setData(viewModels);
                    convertResponse(data, result, viewModels);
                    return result;
                }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> data) {
                if (isViewAttached()) {
                    // This case is reached when the chart response had no item list, because
                    // viewModels was left null in the map step.
                    if (data == null) {
                        return;
                    }
                    FundSourcesViewModel fundSourcesViewModel = new FundSourcesViewModel();
                    fundSourcesViewModel.setData(data);
                    getView().setFundSourcesData(fundSourcesViewModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Requests page 1 of the fund list with the sort key "-finallyTime". Each item is mapped to a
     * company id, a display name and a click flag.
     */
    public void getFundListData(String investSource) {
        makeApiCall(ApiClient.getEntitiesService()
                .getFundListData(investSource, 1, "-finallyTime")
                .map(data -> {
                    Response<Pagination<FundListItemViewModel>> result = new Response<>();
                    Pagination<FundListItem> pagination = data.getData();
                    List<FundListItemViewModel> viewModels = null;
                    if (pagination != null) {
                        List<FundListItem> pageData = pagination.getResultData();
                        if (pageData != null) {
                            viewModels = new ArrayList<>();

                            for (FundListItem fundListItem : pageData) {
                                FundListItemViewModel viewModel = new FundListItemViewModel();

                                viewModel.setCompanyId(fundListItem.getFundCompanyId());

                                viewModel.setName(Utils.getOrderName(fundListItem.getShortName(), fundListItem.getIntShortName(),
                                        fundListItem.getFullName(), fundListItem.getIntFullName()));

                                String fundEnableClick = fundListItem.getFundEnableClick();
                                // The flag maps to 1 only when the raw value is exactly "1". Null,
                                // empty, "0" or any other value maps to 2.
                                if (!TextUtils.isEmpty(fundEnableClick) && fundEnableClick.equals("1")) {
                                    viewModel.setEnableClick(1);
                                } else {
                                    viewModel.setEnableClick(2);
                                }
                                viewModels.add(viewModel);
                            }
                        }
                    }
                    // Unlike the chart methods, result is not given data directly here, so it is
                    // filled only through convertResponse. viewModels is null when there is no
                    // pagination or no page data.
                    convertResponse(data, result, viewModels);
                    return result;
                }), new OnResponseListener<Pagination<FundListItemViewModel>>() {
            @Override
            public void onNext(Pagination<FundListItemViewModel> data) {
                if (isViewAttached()) {
                    if (data == null) {
                        return;
                    }

                    // Only the item list reaches the view. Page and total counts from the
                    // pagination are not passed on.
                    getView().setFundListData(data.getResultData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Accepts an optional leading sign followed by one or more digits. Because the digit part is
     * `+`, an empty string or a lone sign does not match.
     */
    public static boolean isInteger(String str) {
        // The pattern is compiled on every call. matcher throws on a null argument, so callers
        // must rule out null first.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");
        return pattern.matcher(str).matches();
    }
}
