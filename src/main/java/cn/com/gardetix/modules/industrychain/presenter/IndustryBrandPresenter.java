/*
 * Loads one page of brands for an industry chain and reshapes each brand, with its investment
 * events, into a BrandSection that the list view shows. getData asks the service for the page,
 * passing a fixed third argument of 3. It pipes the reply through Mapper with flatMap and hands
 * the result to the inherited makeApiCall, whose listener receives the unwrapped Pagination. A
 * success goes to the view's setData with the page number and total count, and a failure goes to
 * onLoadDataError. Mapper copies the reply's code, message and success flag unchanged, so only the
 * payload type differs between the server reply and what the view gets.
 */
package cn.com.gardetix.modules.industrychain.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.dictionary.Dict;
import cn.com.gardetix.data.model.industrychain.BrandEventViewModel;
import cn.com.gardetix.data.model.industrychain.BrandSection;
import cn.com.gardetix.data.model.industrychain.BrandViewModel;
import cn.com.gardetix.data.model.industrychain.ChainBrandEvent;
import cn.com.gardetix.data.model.industrychain.IndustryChainBrand;
import cn.com.gardetix.data.service.IndustryChainService;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.utils.AmountUtils;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class IndustryBrandPresenter extends RxPresenter<ListMvpView<BrandSection>> {

    /**
     * Fetched once in the constructor and reused for every page request.
     */
    private IndustryChainService service;

    public IndustryBrandPresenter() {
        this.service = ApiClient.getIndustryChainService();
    }

    /**
     * page is final because the anonymous listener captures it. It is handed back to the view so
     * the view can tell which page a result or an error belongs to.
     */
    public void getData(String chainCode, final int page) {
        // Mapper returns Observable.just, so flatMap emits exactly one converted response for each
        // server response.
        Observable<Response<Pagination<BrandSection>>> tObservable = service.getBrandList(chainCode, page, 3).flatMap(new Mapper());
        makeApiCall(tObservable, new OnResponseListener<Pagination<BrandSection>>() {

            @Override
            public void onNext(Pagination<BrandSection> pagination) {
                // The reply can arrive after the view has gone, so every view call is guarded.
                if (isViewAttached()) {
                    getView().setData(pagination.getResultData(), page, pagination.getTotalCount());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base listener's error handling runs first; the view is then told which page
                // failed.
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e, page);
                }
            }
        });
    }

    /**
     * Converts a server page of IndustryChainBrand into a page of BrandSection. If the reply has
     * no data, the result still carries a new, empty Pagination with no fields set. If data exists
     * but its item list is null, the page metadata is copied with an empty list.
     */
    class Mapper implements Function<Response<Pagination<IndustryChainBrand>>, ObservableSource<Response<Pagination<BrandSection>>>> {

        @Override
        public ObservableSource<Response<Pagination<BrandSection>>> apply(Response<Pagination<IndustryChainBrand>> source) throws Exception {
            Pagination<IndustryChainBrand> data = source.getData();
            Pagination<BrandSection> paginationResult = new Pagination<>();
            if (null != data) {
                List<BrandSection> brandSectionList = new ArrayList<>();
                List<IndustryChainBrand> resultData = data.getResultData();
                if (null != resultData) {
                    for (IndustryChainBrand eventCountBean : resultData) {
                        BrandSection item = new BrandSection();
                        BrandViewModel brandViewModel = new BrandViewModel();
                        brandViewModel.setBrandId(eventCountBean.getBrandId());
                        // The Chinese name is passed before the English one; Utils.getOrderName
                        // decides which is shown.
                        brandViewModel.setBrandName(Utils.getOrderName(eventCountBean.getBrandCnName(),
                                eventCountBean.getBrandEnName()));
                        // The raw logo path is resolved through Utils.getRealUrl before it reaches
                        // the view.
                        brandViewModel.setLogoUrl(Utils.getRealUrl(eventCountBean.getLogo()));
                        brandViewModel.setEnableClick(eventCountBean.getEnableClick());

                        List<BrandViewModel.BrandType> brandTypes = new ArrayList<>();
                        // Brand type codes are looked up in the "brandType" dictionary. A null
                        // lookup leaves brandTypes empty, so the view model never gets a null
                        // list.
                        List<Dict> categories = DictHelper.getCommonDicts("brandType", eventCountBean.getBrandTypes());
                        if (null != categories) {
                            for (Dict category : categories) {
                                BrandViewModel.BrandType brandType = new BrandViewModel.BrandType();
                                // The dictionary entry's V becomes the type id and its N becomes
                                // the display name.
                                brandType.setId(category.getV());
                                brandType.setName(category.getN());
                                brandTypes.add(brandType);
                            }
                        }
                        brandViewModel.setBrandTypes(brandTypes);

                        double amount = eventCountBean.getManagementMoney();
                        int currencyType = eventCountBean.getManagementCurrencyType();
                        // A zero amount yields "" instead of a converted value, so the view shows
                        // nothing rather than a formatted zero. For example, amount 0 with any
                        // currency type gives "".
                        String amountStr = amount == 0 ? "" : AmountUtils.convertToBillions(amount, currencyType);
                        brandViewModel.setAmount(amountStr);

                        brandViewModel.setCompanyCount(eventCountBean.getCompanyCount());
                        brandViewModel.setEventCount(eventCountBean.getEventCount());
                        item.setBrand(brandViewModel);

                        // A null event list becomes an empty list on the section.
                        List<ChainBrandEvent> events = eventCountBean.getIndustryChainBrandInvestEvents();
                        List<BrandEventViewModel> eventViewModels = new ArrayList<>();
                        if (null != events) {
                            for (ChainBrandEvent investEvent : events) {
                                BrandEventViewModel eventViewModel = new BrandEventViewModel();
                                eventViewModel.setCompanyLogoUrl(Utils.getRealUrl(investEvent.getLogo()));
                                eventViewModel.setCompanyName(Utils.getOrderName(investEvent.getShortName(),
                                        investEvent.getIntShortName(), investEvent.getFullName(),
                                        investEvent.getIntFullName()));

                                double amountActual = investEvent.getAmountActual();
                                int eventCurrencyType = investEvent.getCurrencyType();
                                // The currency type code is turned into a dictionary name, and
                                // that name is then turned into a symbol.
                                String currencySymbol = DictHelper.getCommonDictName("currencyType", eventCurrencyType);
                                String eventCurrencySymbol = Utils.getCurrencySymbol(currencySymbol);
                                // For a zero amount only the symbol is dropped; the text from
                                // formatAmount for zero is still appended below.
                                if (amountActual == 0) {
                                    eventCurrencySymbol = "";
                                }

                                eventViewModel.setEventAmount(eventCurrencySymbol + Utils.formatAmount(amountActual,
                                        eventCurrencyType, investEvent.getTradeMagnitude(), false));
                                eventViewModel.setEventId(investEvent.getEventId());
                                // The round code becomes a dictionary name, then a display string.
                                // The raw code is kept separately in eventRoundCode.
                                String roundName = DictHelper.getRoundName(investEvent.getInvestRound());
                                roundName = Utils.getRoundStr(roundName);
                                eventViewModel.setEventRound(roundName);
                                eventViewModel.setEventRoundCode(investEvent.getInvestRound());
                                eventViewModel.setEventType(investEvent.getEventType());
                                eventViewModel.setEventEnableClick(investEvent.getEventEnableClick());

                                eventViewModels.add(eventViewModel);
                            }
                        }
                        item.setEvents(eventViewModels);

                        brandSectionList.add(item);
                    }
                }

                // Page metadata is copied only when data was present; otherwise the empty
                // Pagination keeps its defaults.
                paginationResult.setPageIndex(data.getPageIndex());
                paginationResult.setPageSize(data.getPageSize());
                paginationResult.setSize(data.getSize());
                paginationResult.setTotalCount(data.getTotalCount());
                paginationResult.setTotalPage(data.getTotalPage());
                paginationResult.setResultData(brandSectionList);
            }


            // A new Response is built because its payload type differs from the source, but its
            // status fields mirror the source.
            Response<Pagination<BrandSection>> result = new Response<>();
            result.setResCode(source.getResCode());
            result.setResMsg(source.getResMsg());
            result.setSuccess(source.isSuccess());
            result.setData(paginationResult);

            return Observable.just(result);
        }
    }
}
