/*
 * Loads one page of a brand's FA events from the brand service and turns each raw event item into
 * a display view model. The mapped observable and a response listener are handed to makeApiCall
 * from the RxPresenter base. The listener forwards the page's result list, the requested page
 * number and the total count to the attached view, or forwards the error. The page number given to
 * getFaListData is captured by the listener, so the view gets back the same page it asked for.
 */
package cn.com.gardetix.modules.brand.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.brand.BrandFaEventItem;
import cn.com.gardetix.data.model.brand.BrandFaEventViewModel;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.brand.mvpview.BrandFaBusinessView;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class BrandFaBusinessPresenter extends RxPresenter<BrandFaBusinessView> {

    public BrandFaBusinessPresenter() {
    }

    public void getFaListData(String brandId, final int page) {
        // Requests page number page for brandId with a fixed page size of 20; results arrive
        // asynchronously through the listener below, not as a return value.
        makeApiCall(ApiClient.getBrandService()
                .getFaListData(brandId, page, 20)
                .map(listResponse -> {
                    Response<Pagination<BrandFaEventViewModel>> data = new Response<>();

                    // viewModels stays null when the response has no pagination or no result
                    // list.
                    List<BrandFaEventViewModel> viewModels = null;
                    Pagination<BrandFaEventItem> pagination = listResponse.getData();
                    if (pagination != null) {
                        List<BrandFaEventItem> temp = pagination.getResultData();
                        if (temp != null) {
                            viewModels = new ArrayList<>();

                            // Every raw item yields exactly one view model, in response order, so
                            // list positions match the server's.
                            for (BrandFaEventItem bi : temp) {
                                BrandFaEventViewModel faEventVM = new BrandFaEventViewModel();
                                faEventVM.setCompanyEnableClick(bi.getOrgEnableClick());
                                faEventVM.setCompanyId(bi.getCompanyId());
                                faEventVM.setEventEnableClick(bi.getEnableClick());
                                // The display name is chosen by Utils.getOrderName from the short,
                                // full, international short and international full names, passed
                                // in that order.
                                faEventVM.setName(Utils.getOrderName(bi.getShortName(), bi.getFullName(), bi.getIntShortName(), bi.getIntFullName()));
                                faEventVM.setEventId(bi.getEventId());
                                faEventVM.setIpoTypeName(bi.getIpoTypeName());
                                faEventVM.setTime(Utils.formatDateMillis(bi.getTransactionDate()));
                                // The round code is first looked up in the dictionary, then the
                                // resulting name is formatted by Utils.getRoundStr.
                                faEventVM.setRound(Utils.getRoundStr(DictHelper.getRoundName(bi.getInvestRound())));
                                faEventVM.setLogo(Utils.getRealUrl(bi.getLogo()));
                                faEventVM.setEventType(bi.getEventType());
                                // The amount text combines the actual amount with its currency
                                // type and trade magnitude.
                                String money = Utils.formatAmount(bi.getAmountActual(), bi.getCurrencyType(), bi.getTradeMagnitude());
                                faEventVM.setMoney(money);

                                viewModels.add(faEventVM);
                            }
                        }
                    }

                    convertResponse(listResponse, data, viewModels);
                    return data;
                }), new OnResponseListener<Pagination<BrandFaEventViewModel>>() {
            @Override
            public void onNext(Pagination<BrandFaEventViewModel> brandFaEventVMS) {
                // A response can arrive after the view has detached; returning here keeps
                // getView() from being used without a view.
                if (!isViewAttached())
                    return;

                // A missing page or a missing result list sends nothing to the view, so the view
                // keeps what it already shows.
                if (brandFaEventVMS == null || brandFaEventVMS.getResultData() == null)
                    return;

                getView().setFaListData(brandFaEventVMS.getResultData(), page, brandFaEventVMS.getTotalCount());
            }

            @Override
            public void onError(Throwable e) {
                // The base listener's error handling runs first, even when no view is attached.
                super.onError(e);
                if (!isViewAttached())
                    return;
                getView().onLoadDataError(e);
            }
        });
    }

    /**
     * Matches an optional + or - followed by zero or more digits: "-42" and "+7" match, "3.5" does
     * not, and the empty string matches because the digits are optional.
     */
    public static boolean isInteger(String str) {
        return Pattern.compile("^[-\\+]?[\\d]*$").matcher(str).matches();
    }

}
