/*
 * Loads the paged attention feed and turns each HomeEvent into a display-ready HomeEventViewModel
 * before it reaches a ListMvpView. getData calls the service with a page size of 20 plus two
 * cursors held in fields: lastRefreshTime, seeded from preferences, and modifyTimeStr, cleared on
 * page 1. Both cursors are replaced from the response's extMeta inside the map step, before onNext
 * runs. Page 1 should be requested before later pages so the cursor chain starts fresh. On page 1
 * the view also gets a toast, and the list is cached asynchronously under ATTENTION_LIST.
 */
package cn.com.gardetix.modules.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.ApiException;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.dictionary.DictIndustry;
import cn.com.gardetix.data.model.home.HomeEvent;
import cn.com.gardetix.data.model.home.HomeEventViewModel;
import cn.com.gardetix.data.model.home.HomePagination;
import cn.com.gardetix.data.model.home.HomePaginationViewModel;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.PrefsUtils;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.reservoir.Reservoir;
import cn.com.gardetix.utils.reservoir.ReservoirPutCallback;

import java.util.ArrayList;
import java.util.List;

public class HomeAttentionPresenter extends RxPresenter<ListMvpView<HomeEventViewModel>> {
    /**
     * Refresh cursor sent with every request. It starts from the stored venture refresh time and
     * is replaced whenever extMeta is present, becoming empty when the server sends none.
     */
    private String lastRefreshTime;
    /**
     * Modify-time cursor taken from the previous response; page 1 always sends it empty.
     */
    private String modifyTimeStr = "";

    public HomeAttentionPresenter() {
        lastRefreshTime = PrefsUtils.getVentureRefreshTime();
    }

    public void getData(Context context, int page) {
        // Starting a fresh list drops the modify-time cursor; later pages reuse the one saved from
        // the previous response.
        if (page == 1) {
            modifyTimeStr = "";
        }
        makeApiCall(ApiClient.getHomeService().getAttention(page, 20,
                lastRefreshTime, modifyTimeStr).map(response -> {
            // Wrapper built from scratch; it stays without data when the server sent no
            // pagination, and onNext then ignores it.
            Response<HomePaginationViewModel> responseV2 = new Response<>();
            HomePagination pagination = response.getData();
            List<HomeEventViewModel> data = new ArrayList<>();
            if (pagination != null) {
                List<HomeEvent> resultData = pagination.getResultData();
                if (resultData != null) {
                    for (HomeEvent event : resultData) {
                        HomeEventViewModel vm = new HomeEventViewModel();
                        vm.setSimpleDesc(event.getSimpleDesc());
                        vm.setEventId(event.getEventId());
                        vm.setCompanyId(event.getCompanyId());
                        vm.setCompanyEnableClick(event.getCompanyEnableClick());
                        vm.setLogo(event.getLogo());
                        vm.setEventType(event.getEventType());
                        vm.setTitle(event.getEventTitle());
                        vm.setModifyTime(event.getModifyTime());
                        vm.setExchangeCode(event.getStockCode());
                        // The exchange short name comes from the common dictionary; a missing
                        // entry becomes empty text rather than null.
                        String exchangeName = DictHelper.getCommonDictName("exchangeShortName", event.getExchangeId());
                        if (TextUtils.isEmpty(exchangeName)) {
                            exchangeName = "";
                        }
                        vm.setExchangeName(exchangeName);
                        vm.setTime(Utils.getTime(event.getTransactionDate()));
                        // getOrderName receives the short, international short, full and
                        // international full names in that order; the same call is used for
                        // investors below.
                        vm.setName(Utils.getOrderName(event.getShortName(), event.getIntShortName(),
                                event.getFullName(), event.getIntFullName()));
                        DictIndustry industry = DictHelper.getIndustry(event.getIndustryCv2());
                        vm.setIndustry(industry == null ? "" : industry.getName());
                        vm.setInvestRound(Utils.getRoundStr(DictHelper.getRoundName(event.getInvestRound())));
                        double amountActual = event.getAmountActual();
                        int currencyType = event.getCurrencyType();
                        String currencySymbol = Utils.getCurrencySymbol(DictHelper.getCommonDictName("currencyType", currencyType));
                        // A zero amount hides the symbol: amountActual 0 gives an empty
                        // currencySymbol whatever the currency type.
                        if (amountActual == 0) currencySymbol = "";
                        vm.setCurrencySymbol(currencySymbol);
                        vm.setAmount(Utils.formatAmount(amountActual, currencyType, event.getTradeMagnitude(), false));
                        // Investor names keep list order and empty ones are skipped: names A,
                        // empty, B join to "A、B", and a null or empty list gives empty text.
                        List<String> investNames = new ArrayList<>();
                        List<HomeEvent.Investment> investmentList = event.getInvests();
                        if (investmentList != null) {
                            for (int i = 0; i < investmentList.size(); i++) {
                                HomeEvent.Investment investment = investmentList.get(i);
                                String invstName = Utils.getOrderName(investment.getInvestShortName(), investment.getInvestIntShortName(),
                                        investment.getInvestFullName(), investment.getInvestIntFullName());
                                if (!TextUtils.isEmpty(invstName)) {
                                    investNames.add(invstName);
                                }
                            }
                        }
                        vm.setInvests(TextUtils.join("、", investNames));
                        vm.setEnableClick(event.getEnableClick());
                        data.add(vm);
                    }
                }
                HomePaginationViewModel pVm = new HomePaginationViewModel();
                pVm.setResultData(data);
                // The server's total count is handed to the view with every page, alongside that
                // page's items.
                pVm.setTotalCount(pagination.getTotalCount());
                if (pagination.getExtMeta() != null) {
                    HomePaginationViewModel.HomeEventTime extMetaVm = new HomePaginationViewModel.HomeEventTime();
                    int neNums = pagination.getExtMeta().getNewEventNums();
                    extMetaVm.setNewEventNums(neNums);
                    String refreshTime = pagination.getExtMeta().getLastRefreshTime();
                    String modifyTime = pagination.getExtMeta().getModifyTime();
                    // Next page's cursor is the server's modifyTime, or empty when it is absent.
                    if (TextUtils.isEmpty(modifyTime)) {
                        modifyTimeStr = "";
                    } else {
                        modifyTimeStr = modifyTime;
                    }
                    extMetaVm.setLastRefreshTime(refreshTime);
                    // A null refresh time becomes empty in memory. Only a non-null value from page
                    // 1 is persisted, so otherwise the stored preference keeps its old value.
                    lastRefreshTime = refreshTime == null ? "" : refreshTime;
                    pVm.setExtMeta(extMetaVm);
                    if (refreshTime != null && page == 1) {
                        PrefsUtils.setVentureRefreshTime(refreshTime);
                    }
                }
                responseV2.setData(pVm);
            }
            convertResponse(response, responseV2, null);
            return responseV2;
        }), new OnResponseListener<HomePaginationViewModel>() {
            @Override
            public void onNext(HomePaginationViewModel data) {
                // Results are dropped if the view detached while the request ran, or if the
                // wrapper carried no data.
                if (!isViewAttached()) return;
                if (data == null) return;
                List<HomeEventViewModel> result = data.getResultData();
                getView().setData(result, page, data.getTotalCount());
                // Only a first page with a list shows the update toast and is cached. For example,
                // newEventNums 3 puts 3 into the message, while 0 or a missing extMeta gives the
                // fixed no-update text.
                if (page == 1 && result != null) {
                    if (data.getExtMeta() != null && data.getExtMeta().getNewEventNums() != 0) {
                        getView().setToastText("您关注的领域有" + data.getExtMeta().getNewEventNums() + "条更新");
                    } else {
                        getView().setToastText("暂时没有更新");
                    }
                    // The result of the cache write is not checked; both callbacks are empty.
                    Reservoir.putAsync(Constants.FileCacheKeys.ATTENTION_LIST, result, new ReservoirPutCallback() {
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
                if (!isViewAttached()) return;
                // API error code 4013 is shown as an empty page with total 0 instead of as an
                // error. Every other failure, including non-API ones, goes to onLoadDataError with
                // the page. super.onError runs first in both cases.
                if (e != null && e instanceof ApiException) {
                    if ("4013".equals(((ApiException) e).getCode())) {
                        getView().setData(new ArrayList<>(), page, 0);
                        return;
                    }
                }
                getView().onLoadDataError(e, page);
            }
        });
    }
}
