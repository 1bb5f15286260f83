/*
 * Loads a chain's summary figures and converts them into an IndustryChainViewModel for the main
 * page: event count, investment amount, ratios, monthly series and valuations. getValuationData
 * maps the service reply to the view model. It starts the request through RestManager rather than
 * the inherited makeApiCall, because that returns a Disposable the presenter keeps. Each new call
 * disposes the previous one, so at most one request made here is live at a time. The Disposable is
 * also added to the presenter's own disposables.
 */
package cn.com.gardetix.modules.industrychain.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.industrychain.IndustryChainViewModel;
import cn.com.gardetix.data.model.industrychain.MainContentData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.industrychain.mvpview.IndustryMainView;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class IndustryMainPresenter extends RxPresenter<IndustryMainView> {
    /**
     * Handle of the latest request started by getValuationData; it stays non-null after the first
     * call.
     */
    private Disposable valuationRequest;

    /**
     * Cancels the chain's request still running, so its late answer cannot fill the page selected
     * after it.
     */
    public void getValuationData(String chainCode) {
        if (valuationRequest != null) {
            valuationRequest.dispose();
        }
        Observable<Response<IndustryChainViewModel>> observable = ApiClient.getIndustryChainService()
                .getValuationData(chainCode).map(mainContentDataResponse -> {
                    Response<IndustryChainViewModel> result = new Response<>();
                    // A null reply yields an empty Response without going through convertResponse.
                    if (mainContentDataResponse == null) {
                        return result;
                    } else {
                        MainContentData mainContentData = mainContentDataResponse.getData();
                        if (null == mainContentData) {
                            // A reply with no data still passes through convertResponse, so its
                            // status carries over with a null payload.
                            convertResponse(mainContentDataResponse, result, null);
                            return result;
                        } else {
                            IndustryChainViewModel model = new IndustryChainViewModel();

                            MainContentData.EventCountBean eventCount = mainContentData.getEventCount();
                            model.setBrandInvestCount(mainContentData.getBrandInvestCount());
                            if (null != eventCount) {
                                // The amount is divided by 1E10 before formatting, and the cast
                                // keeps the division in floating point. For example, 25000000000
                                // becomes 2.5.
                                String investAmount = Utils.getMoneyFormat((double) eventCount.getInvestAmount() / 1E10);
                                model.setInvestAmount(investAmount);
                                model.setEventNum(String.valueOf(eventCount.getEventNum()));
                                Double ratio = eventCount.getEventNumRatio();
                                // A ratio that is null, NaN or infinite is not set, so the model
                                // keeps its default instead of showing an unusable number.
                                if (ratio != null && !Double.isNaN(ratio) && !Double.isInfinite(ratio)) {
                                    model.setEventNumRatio(ratio);
                                }
                                ratio = eventCount.getInvestAmountRatio();
                                if (ratio != null && !Double.isNaN(ratio) && !Double.isInfinite(ratio)) {
                                    model.setInvestAmountRatio(ratio);
                                }
                                List<MainContentData.EventCountBean.CountByMonthBean> countByMonth = eventCount.getCountByMonth();
                                if (null != countByMonth) {
                                    List<Float> eventCountList = new ArrayList<>();
                                    List<Float> eventMoneyList = new ArrayList<>();
                                    for (MainContentData.EventCountBean.CountByMonthBean countByMonthBean : countByMonth) {
                                        eventCountList.add(countByMonthBean.getEventNum());
                                        // Monthly amounts use the same 1E10 scale and are narrowed
                                        // to float. Both lists follow countByMonth's order, so
                                        // their indexes line up month by month.
                                        eventMoneyList.add((float) (countByMonthBean.getInvestAmount() / 1E10));
                                    }
                                    model.setEventCountList(eventCountList);
                                    model.setEventMoneyList(eventMoneyList);
                                }
                            }

                            MainContentData.ValuationBean valuation = mainContentData.getValuation();
                            if (null != valuation) {
                                // The shown total is the A-share and HK valuations added together
                                // and then scaled by 1E10. The two unscaled values are also stored
                                // separately.
                                String valuationStr = Utils.getMoneyFormat((valuation.getAstockValuation() + valuation.getHkStockValuation()) / 1E10);
                                model.setValuationAmount(valuationStr);
                                model.setAstockValuation(valuation.getAstockValuation());
                                model.setHkStockValuation(valuation.getHkStockValuation());
                            }

                            result.setData(model);
                            // Called after setData so that the filled model is the payload of the
                            // result.
                            convertResponse(mainContentDataResponse, result, null);
                            return result;
                        }
                    }
                });
        // The returned Disposable is what the next call uses to cancel this request.
        valuationRequest = new RestManager<IndustryChainViewModel>().makeApiCall(observable, new OnResponseListener<IndustryChainViewModel>() {
            @Override
            public void onNext(IndustryChainViewModel industryChainViewModel) {
                if (isViewAttached()) {
                    getView().setValuationData(industryChainViewModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().setValuationData(null);
                }
            }
        });
        // Registering it lets the presenter's own cleanup dispose it as well.
        addToDisposables(valuationRequest);
    }
}
