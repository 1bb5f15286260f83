/*
 * Loads a brand's limited-partner data for two displays: a chart of partner counts per partner
 * type, and the first page of the partner list. Each public loader calls the brand service,
 * converts the raw items into view models inside the stream's map step, and passes the result to
 * BrandLpView only while it is attached. Failures go to the view's onLoadDataError. The two
 * requests are independent of each other and share no state. isInteger is a separate static regex
 * check that neither loader uses.
 */
package cn.com.gardetix.modules.brand.presenter;

import android.graphics.Color;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.brand.BrandLpChartItem;
import cn.com.gardetix.data.model.brand.BrandLpData;
import cn.com.gardetix.data.model.brand.BrandLpTypeViewModel;
import cn.com.gardetix.data.model.brand.BrandLpViewModel;
import cn.com.gardetix.data.model.entities.ChartViewModel;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.brand.mvpview.BrandLpView;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class BrandLpPresenter extends RxPresenter<BrandLpView> {


    /**
     * Each chart item becomes one point: its x label is the "lpType" dictionary name of the
     * partner type, and its value is the partner count.
     */
    public void getTypeData(String brandId) {

        makeApiCall(ApiClient.getBrandService()
                        .getLpChartData(brandId)
                        .map(response -> {
                            Response<List<ChartViewModel>> result = new Response<>();
                            List<BrandLpChartItem> data = response.getData();
                            List<ChartViewModel> chartViewModels = new ArrayList<>();
                            if (data != null) {
                                for (BrandLpChartItem chartItem : data) {
                                    ChartViewModel viewModel = new ChartViewModel();
                                    viewModel.setxAxisValues(
                                            DictHelper.getCommonDictName("lpType",chartItem.getLpType()));
                                    viewModel.setLineValues(chartItem.getLpCount());
                                    chartViewModels.add(viewModel);
                                }
                            }
                            // The list is stored in result directly and is also passed to
                            // convertResponse, so the listener gets this converted list.
                            result.setData(chartViewModels);
                            convertResponse(response, result, chartViewModels);
                            return result;
                        }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> data) {
                if (!isViewAttached()) return;
                // A null or empty chart list is dropped without telling the view, so the view
                // keeps whatever it showed before and no error is raised.
                if (data == null || data.size() == 0) return;
                BrandLpTypeViewModel typeViewModel = new BrandLpTypeViewModel();
                typeViewModel.setData(data);
                getView().setTypeData(typeViewModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isViewAttached()) return;
                getView().onLoadDataError(e);
            }
        });

    }


    /**
     * Always asks for page 1 with 20 rows; nothing here loads further pages.
     */
    public void getListData(String brandId) {
        int pageNow = 1;
        int pageSize = 20;

        makeApiCall(ApiClient.getBrandService()
                        .getLpListData(brandId, pageNow, pageSize)
                        .map(response -> {
                            Response<Pagination<BrandLpViewModel>> result = new Response<>();
                            Pagination<BrandLpData> data = response.getData();
                            // Stays null when the pagination or its list is missing, unlike the
                            // chart loader, so convertResponse receives null rather than an empty
                            // list.
                            List<BrandLpViewModel> viewModels = null;
                            if (data != null) {
                                List<BrandLpData> dataList = data.getResultData();
                                if (dataList != null) {
                                    viewModels = new ArrayList<>();
                                    for (BrandLpData lpData : dataList) {
                                        BrandLpViewModel viewModel = new BrandLpViewModel();
                                        viewModel.setCompanyId(lpData.getLpCompanyId());
                                        viewModel.setName(Utils.getOrderName(
                                                lpData.getLpShortName(),
                                                lpData.getLpFullName(),
                                                lpData.getLpIntShortName(),
                                                lpData.getLpIntFullName()));
                                        viewModel.setType(DictHelper.getCommonDictName("lpType",lpData.getLpType()));
                                        viewModel.setEnableClick(lpData.getEnableClick());
                                        // enableClick equal to 1 picks the first colour; any other
                                        // value gets the dark grey #333333, so clickable rows look
                                        // different.
                                        viewModel.setColor(Color.parseColor(lpData.getEnableClick() == 1 ? "#043B8F" : "#333333"));
                                        viewModels.add(viewModel);
                                    }
                                }
                            }

                            convertResponse(response, result, viewModels);
                            return result;
                        }), new OnResponseListener<Pagination<BrandLpViewModel>>() {
            @Override
            public void onNext(Pagination<BrandLpViewModel> data) {
                if (!isViewAttached()) return;
                if (data == null) return;
                getView().setListData(data.getResultData(), data.getTotalCount());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isViewAttached()) return;
                getView().onLoadDataError(e);
            }
        });
    }

    /**
     * The pattern allows one optional sign followed by any number of digits, so "12" and "-3"
     * match, "1.5" does not, and so do "" and "-" because the digits are optional. A null argument
     * throws from matcher.
     */
    public static boolean isInteger(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }
}
