/*
 * Loads the paged venture-event feed for a ListMvpView, mapping each HomeEvent into a
 * HomeEventViewModel that includes a traded-stake label. getData sends a page size of 20 with two
 * cursors: lastRefreshTime, read from the stored event refresh time, and modifyTimeStr, cleared on
 * page 1. The map step refreshes both cursors from extMeta before onNext runs, so pages must be
 * requested in order starting at 1. A first page also triggers an update toast and an asynchronous
 * cache write under VENTURE_LIST. Unlike the attention feed, every error goes straight to
 * onLoadDataError.
 */
package cn.com.gardetix.modules.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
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

public class HomeEventPresenter extends RxPresenter<ListMvpView<HomeEventViewModel>> {
    /**
     * Refresh cursor for every request. It is seeded from preferences and overwritten, or set
     * empty when the server returns none, each time extMeta is present.
     */
    private String lastRefreshTime;
    /**
     * Modify-time cursor carried between pages; empty on page 1.
     */
    private String modifyTimeStr = "";

    public HomeEventPresenter() {
        lastRefreshTime = PrefsUtils.getEventRefreshTime();
    }

    public void getData(Context context, int page, boolean can) {
        // A new first page forgets the previous modify-time cursor, so paging restarts from the
        // top.
        if (page == 1) {
            modifyTimeStr = "";
        }
        makeApiCall(ApiClient.getHomeService().getHomeEvent(page, 20,
                lastRefreshTime, modifyTimeStr).map(response -> {
            // Fresh wrapper that stays without data when pagination is null, which makes onNext
            // return early.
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
                        // A missing dictionary entry for the exchange is shown as empty text.
                        String exchangeName = DictHelper.getCommonDictName("exchangeShortName", event.getExchangeId());
                        if (TextUtils.isEmpty(exchangeName)) {
                            exchangeName = "";
                        }
                        vm.setExchangeName(exchangeName);
                        // Stake label: a non-empty getMoneyFormat result such as "12.5" gets the
                        // fixed prefix and a trailing "%", ending in "12.5%". An empty result
                        // leaves the label empty.
                        String stockRight = Utils.getMoneyFormat(event.getTotalStockRate());
                        vm.setStockRight(TextUtils.isEmpty(stockRight) ? "" : "交易股权 " + stockRight + "%");

                        vm.setTime(Utils.getTime(event.getTransactionDate()));
                        vm.setName(Utils.getOrderName(event.getShortName(), event.getIntShortName(),
                                event.getFullName(), event.getIntFullName()));
                        DictIndustry industry = DictHelper.getIndustry(event.getIndustryCv2());
                        vm.setIndustry(industry == null ? "" : industry.getName());
                        vm.setInvestRound(Utils.getRoundStr(DictHelper.getRoundName(event.getInvestRound())));
                        double amountActual = event.getAmountActual();
                        int currencyType = event.getCurrencyType();
                        String currencySymbol = Utils.getCurrencySymbol(DictHelper.getCommonDictName("currencyType", currencyType));
                        // With amountActual 0 the currency symbol is blanked, whatever
                        // currencyType holds.
                        if (amountActual == 0) currencySymbol = "";
                        vm.setCurrencySymbol(currencySymbol);
                        vm.setAmount(Utils.formatAmount(amountActual, currencyType, event.getTradeMagnitude(), false));
                        // Investor names are joined in list order with "、" and empty names
                        // skipped, so two valid names X and Y give "X、Y".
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
                // The total count travels with each page so the view can tell when paging is
                // finished.
                pVm.setTotalCount(pagination.getTotalCount());
                if (pagination.getExtMeta() != null) {
                    HomePaginationViewModel.HomeEventTime extMetaVm = new HomePaginationViewModel.HomeEventTime();
                    int neNums = pagination.getExtMeta().getNewEventNums();
                    extMetaVm.setNewEventNums(neNums);
                    String refreshTime = pagination.getExtMeta().getLastRefreshTime();
                    String modifyTime = pagination.getExtMeta().getModifyTime();
                    // The server's modifyTime becomes the cursor for the next page; a missing one
                    // resets it to empty.
                    if (TextUtils.isEmpty(modifyTime)) {
                        modifyTimeStr = "";
                    } else {
                        modifyTimeStr = modifyTime;
                    }
                    extMetaVm.setLastRefreshTime(refreshTime);
                    // In memory a null refresh time turns into empty, but preferences are written
                    // only for a non-null value on page 1.
                    lastRefreshTime = refreshTime == null ? "" : refreshTime;
                    pVm.setExtMeta(extMetaVm);
                    if (refreshTime != null && page == 1) {
                        PrefsUtils.setEventRefreshTime(refreshTime);
                    }
                }
                responseV2.setData(pVm);
            }
            convertResponse(response, responseV2, null);
            return responseV2;
        }), new OnResponseListener<HomePaginationViewModel>() {
            @Override
            public void onNext(HomePaginationViewModel data) {
                // Late results after detach, and responses without data, never touch the view.
                if (!isViewAttached()) return;
                if (data == null) return;
                List<HomeEventViewModel> result = data.getResultData();
                getView().setData(result, page, data.getTotalCount());
                // A first page with a list gets a toast. A non-zero newEventNums such as 5 is put
                // into the message; otherwise the fixed no-update text is shown. The page is then
                // cached.
                if (page == 1 && result != null) {
                    if (data.getExtMeta() != null && data.getExtMeta().getNewEventNums() != 0) {
                        getView().setToastText("创投事件有" + data.getExtMeta().getNewEventNums() + "条更新");
                    } else {
                        getView().setToastText("暂时没有更新");
                    }
                    Reservoir.putAsync(Constants.FileCacheKeys.VENTURE_LIST, result, new ReservoirPutCallback() {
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
                // The base handler runs before the attachment check, so it sees the error even
                // when the view has gone.
                super.onError(e);
                if (!isViewAttached()) return;
                getView().onLoadDataError(e, page);
            }
        });
    }
}
