/*
 * Loads one page of brands for a set of search options and turns each raw brand into a display
 * model for the attached list view. getData builds the paged request, and the stream's map step
 * converts every returned item through toViewModel. The listener then hands the page to the view
 * and caches the first page when no filters are set. toViewModel fills the two summary lines
 * according to the brand's type codes, which the three is-only helpers classify. Every callback
 * checks that the view is still attached, because the view may go away while the request runs.
 */
package cn.com.gardetix.modules.brand.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.brand.BrandItem;
import cn.com.gardetix.data.model.brand.BrandItemViewModel;
import cn.com.gardetix.data.model.brand.BrandSearch;
import cn.com.gardetix.data.model.brand.BrandSearchOptions;
import cn.com.gardetix.data.model.searchoptions.PageParam;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.utils.AmountUtils;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.reservoir.Reservoir;
import cn.com.gardetix.utils.reservoir.ReservoirPutCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BrandListPresenter extends RxPresenter<ListMvpView<BrandItemViewModel>> {

    /**
     * page goes into the request's page index and is passed back to the view with the results, so
     * the view can tell the first page from later ones.
     */
    public void getData(int page, BrandSearchOptions options) {

        BrandSearch brandSearch = new BrandSearch();

        PageParam pageParam = new PageParam();
        pageParam.setPageIndex(page);
        brandSearch.setPageParam(pageParam);
        brandSearch.setSearchOption(options);

        makeApiCall(ApiClient.getBrandService().getBrandList(brandSearch)
                        .map(response -> {
                            Response<Pagination<BrandItemViewModel>> result = new Response<>();
                            Pagination<BrandItem> pagination = response.getData();
                            // Starts empty, so a missing pagination or a missing result list still
                            // gives an empty list rather than null when it is combined with the
                            // original response.
                            List<BrandItemViewModel> data = new ArrayList<>();
                            if (pagination != null) {
                                List<BrandItem> brandItemList = pagination.getResultData();
                                if (brandItemList != null) {
                                    for (BrandItem item : brandItemList) {
                                        BrandItemViewModel vm = toViewModel(item);
                                        data.add(vm);
                                    }
                                }
                            }
                            // convertResponse receives the original response, the new result and
                            // the converted list, and result is what reaches the listener.
                            convertResponse(response, result, data);
                            return result;
                        }), new OnResponseListener<Pagination<BrandItemViewModel>>() {
            @Override
            public void onNext(Pagination<BrandItemViewModel> pagination) {
                // A detached view or a null page ends the callback; nothing is shown and nothing
                // is cached.
                if (!isViewAttached() || pagination == null) return;
                List<BrandItemViewModel> resultData = pagination.getResultData();
                getView().setData(resultData, page, pagination.getTotalCount());

                //默认条件下的首页数据写入缓存
                if (page == 1 && BrandSearchOptions.isDefault(options) && resultData != null) {
                    Reservoir.putAsync(Constants.FileCacheKeys.BRAND_LIST, resultData,
                            new ReservoirPutCallback() {
                                // The outcome of the cache write is ignored either way.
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
                // The base error handling runs even when the view is already gone; only the view
                // notification depends on attachment.
                super.onError(e);
                if (!isViewAttached()) return;
                getView().onLoadDataError(e, page);
            }
        });
    }


    /**
     * Builds one display model. Logo, name, type labels and amount are always set; the two summary
     * lines are set only when the brand has a type list.
     */
    private BrandItemViewModel toViewModel(BrandItem item) {
        BrandItemViewModel viewModel = new BrandItemViewModel();
        viewModel.setId(item.getBrandId());
        viewModel.setLogo(Utils.getRealUrl(item.getLogo()));
        viewModel.setName(Utils.getOrderName(item.getCnName(), item.getEnName()));
        List<BrandItemViewModel.BrandType> types = new ArrayList<>();
        List<Integer> brandType = item.getBrandType();
        if (brandType != null) {
            for (Integer integer : brandType) {
                // Each numeric type code becomes a label looked up in the "brandType" dictionary,
                // and the code is kept next to it.
                String typeName = DictHelper.getCommonDictName("brandType",integer);
                BrandItemViewModel.BrandType type = new BrandItemViewModel.BrandType(integer, typeName);
                types.add(type);
            }
        }
        viewModel.setBrandTypes(types);

        double brandMoney = item.getManagementMoney();
        int brandMoneyUnit = item.getManagementCurrencyType();
        // A zero amount gives an empty string, so no "0" amount is displayed.
        viewModel.setTotalMoney(brandMoney == 0 ? "" :
                AmountUtils.convertToBillions(brandMoney, brandMoneyUnit));

        viewModel.setEnableClick(item.getEnableClick());
        //事件总数
        int totalEventCount = item.getTotalEventCount();
        //累计投资事件
        int totalInvestEventCount = item.getTotalInvestEventCount();
        //累计投资基金
        int totalInvestFundCount = item.getTotalInvestFundCount();

        List<String> totalEvents = new ArrayList<>();
        List<BrandItem.LatelyInvestData> latelyInvestDataList = item.getLatelyInvestData();
        if (latelyInvestDataList != null) {
            for (BrandItem.LatelyInvestData latelyInvestData : latelyInvestDataList) {
                String eventName = Utils.getOrderName(
                        latelyInvestData.getShortName(),
                        latelyInvestData.getFullName(),
                        latelyInvestData.getIntShortName(),
                        latelyInvestData.getIntFullName());
                // Empty names are dropped, so the joined text never has doubled separators.
                if (!TextUtils.isEmpty(eventName)) {
                    totalEvents.add(eventName);
                }
            }
        }
        // Joins with the Chinese enumeration comma, for example ["A", "B"] gives "A、B". The same
        // joined text is used by both the FA branch and the fallback branch.
        String eventNames = TextUtils.join("、", totalEvents);
        //最新投资基金名称
        List<String> fundNames = new ArrayList<>();
        List<BrandItem.LatelyInvestFundData> latelyInvestFundDataList = item.getLatelyInvestFundData();
        if (latelyInvestFundDataList != null) {
            for (BrandItem.LatelyInvestFundData fundData : latelyInvestFundDataList) {
                String fundName = Utils.getOrderName(
                        fundData.getFundShortName(),
                        fundData.getFundFullName(),
                        fundData.getFundIntShortName(),
                        fundData.getFundIntFullName());
                if (!TextUtils.isEmpty(fundName)) {
                    fundNames.add(fundName);
                }
            }
        }
        String fundNamesStr = TextUtils.join("、", fundNames);

        // With no type list the summary lines stay unset. An empty list is different: it fails all
        // three checks and takes the fallback branch.
        if (brandType == null) return viewModel;
        // Matches [1], [1, 2] or [2, 1]. It shows the FA case count and the related companies,
        // each blank when zero or empty.
        if (isOnlyFA(brandType) || isOnlyFAAndInvestor(brandType)) {//只代表FA或FA+投资机构
            viewModel.setText1(totalEventCount == 0 ? "" :
                    "累计FA案例数：" + totalEventCount);
            viewModel.setText2(totalEvents.isEmpty() ? "" :
                    "最新案例相关企业：" + eventNames);
        } else if (isOnlyInvestor(brandType)) {//只代表投资机构
            viewModel.setText1(totalInvestFundCount == 0 ? "" :
                    "累计投资基金：" + totalInvestFundCount);
            viewModel.setText2(fundNames.isEmpty() ? "" : "最新出资基金：" + fundNamesStr);
        } else {//其他类型
            viewModel.setText1(totalInvestEventCount == 0 ? "" :
                    "累计投资事件：" + totalInvestEventCount);
            viewModel.setText2(totalEvents.isEmpty() ? "" :
                    "最新投资标的：" + eventNames);
        }
        return viewModel;
    }

    private boolean isOnlyFA(List<Integer> brandType) {
        // True only for a single element equal to 1; the Integer is unboxed for the comparison.
        return brandType.size() == 1 && brandType.get(0) == 1;
    }

    private boolean isOnlyInvestor(List<Integer> brandType) {
        return brandType.size() == 1 && brandType.get(0) == 2;
    }

    private boolean isOnlyFAAndInvestor(List<Integer> brandType) {
        // Needs exactly two elements that include both 1 and 2. [1, 2] and [2, 1] pass; [1, 1]
        // lacks 2 and [1, 2, 3] fails the size check.
        return brandType.size() == 2 && brandType.containsAll(Arrays.asList(1, 2));
    }

}
