/*
 * Fetches one industry's insight figures and turns them into an InsightViewModel of display
 * strings and chart series, and adds or removes the user's attention on that industry. getData
 * keeps its subscription in insightRequest so that a newer call can cancel an older one. The
 * conversion runs inside the request's map step, so the view only receives the finished model. The
 * attention calls report fixed statuses to the view on success and leave failures to the base
 * listener.
 */
package cn.com.gardetix.modules.insight.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Insight.InsightAttentionSearch;
import cn.com.gardetix.data.model.Insight.InsightDataModel;
import cn.com.gardetix.data.model.Insight.InsightViewModel;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.dictionary.DictIndustry;
import cn.com.gardetix.data.model.search.InsightSearch;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.insight.mvpview.InsightView;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.Utils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class InsightPresenter extends RxPresenter<InsightView<InsightViewModel>> {
    /**
     * Latest getData subscription; null until the first call.
     */
    private Disposable insightRequest;

    /**
     * Cancels the industry's request still running, so its late answer cannot fill the page
     * selected after it.
     */
    public void getData(String industryCode){
        if (insightRequest != null) {
            insightRequest.dispose();
        }
        InsightSearch insightSearch = new InsightSearch();
        insightSearch.setIndustryCv1(industryCode);
        insightRequest = new RestManager<InsightViewModel>().makeApiCall(ApiClient.getInsightService().getInsight(insightSearch).map(response -> {
                // A null body yields an empty Response. A body without data still goes through
                // convertResponse but carries no model, and onNext ignores a null model.
                Response<InsightViewModel> responseReturn = new Response<>();
                if(response == null){
                    return responseReturn;
                }
                InsightDataModel insightDataModel = response.getData();
                if(insightDataModel == null){
                    convertResponse(response, responseReturn, null);
                    return responseReturn;
                }
                InsightViewModel model = new InsightViewModel();
                model.setNumber(insightDataModel.getRelationEventcount() + "");
                // The amount is scaled down by 10000000000 as a float before formatting, e.g.
                // 25000000000 becomes 2.5.
                model.setMoney(Utils.getMoneyFormat(insightDataModel.getRelationEventAmount() / 10000000000f));
                // The display name comes from the local industry dictionary by code; for an
                // unknown code the name stays unset.
                DictIndustry industry = DictHelper.getIndustry(insightDataModel.getIndustryCv1());
                if(industry != null){
                    model.setName(industry.getName());
                }
                model.setAmountPer(insightDataModel.getRelationEventAmountPer());
                model.setCountPer(insightDataModel.getRelationEventCountPer());
                model.setReportPer(insightDataModel.getReportCountPer());
                model.setEventCount(insightDataModel.getRelationEventcount());
                model.setReportCount(insightDataModel.getReportCount());
                model.setAttentionCv1Status(insightDataModel.getAttentionCv1Status());
                model.setInvestTotalCount(insightDataModel.getInvestTotalCount() + "");

                // Investor labels for amount and for count are each built by Utils.getOrderName
                // from the short, int-short, full and int-full names.
                model.setInvestorMoney(Utils.getOrderName(insightDataModel.getInvestAmountShortName(),
                        insightDataModel.getInvestAmountIntShortName(),
                        insightDataModel.getInvestAmountFullName(),
                        insightDataModel.getInvestAmountIntFullName()));
                model.setInvestorCount(Utils.getOrderName(insightDataModel.getInvestCountShortName(),
                        insightDataModel.getInvestCountIntShortName(),
                        insightDataModel.getInvestCountFullName(),
                        insightDataModel.getInvestCountIntFullName()));

                // Count and amount series are filled in the same loop, so index i of both lists
                // describes the same source entry. Amounts use the same scale as above, computed
                // in double and then narrowed to float. A missing source list gives empty series,
                // never null.
                List<InsightDataModel.ChartDataBean> eventList = insightDataModel.getAnalyzeRelationEventByMonthsList();
                List<Float> eventCountList = new ArrayList<>();
                List<Float> eventMoneyList = new ArrayList<>();
                if(eventList != null){
                    for(InsightDataModel.ChartDataBean bean : eventList){
                        eventCountList.add(bean.getCount());
                        eventMoneyList.add((float) (bean.getAmount() / 10000000000.0));
                    }
                }
                model.setEventCountList(eventCountList);
                model.setEventMoneyList(eventMoneyList);

                // Report counts form a third series, which is also empty when the source list is
                // null.
                List<InsightDataModel.ChartDataBean> reportList = insightDataModel.getAnalyzeReportByMonthsList();
                List<Float> reportCountList = new ArrayList<>();
                if(reportList != null){
                    for(InsightDataModel.ChartDataBean bean : reportList){
                        reportCountList.add(bean.getCount());
                    }
                }
                model.setEventReportList(reportCountList);

                responseReturn.setData(model);
                convertResponse(response, responseReturn, null);
                return responseReturn;
        }), new OnResponseListener<InsightViewModel>() {
            @Override
            public void onNext(InsightViewModel data) {
                // Answers that arrive after the view detaches are dropped.
                if (isViewAttached()) {
                    if(data != null) {
                        getView().setData(data);
                    }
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
        // Registered with the presenter's disposables as well as kept in insightRequest for
        // cancellation by the next call.
        addToDisposables(insightRequest);
    }

    /**
     * Sends cv1 and explain as the attention's context id and context name under context type 40,
     * and on success tells the view status 1.
     */
    public void setAttention(int status, final String cv1, String explain){
        InsightAttentionSearch attentionSearch = new InsightAttentionSearch();
        attentionSearch.setContextId(cv1);
        attentionSearch.setContextName(explain);
        attentionSearch.setContextType(40);
        makeApiCall(ApiClient.getInsightService().getInsightAttention(attentionSearch), new OnResponseListener<Object>() {
            @Override
            public void onNext(Object data) {
                getView().setAttentionData(1);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Removes the attention for cv1 and on success tells the view status 2; failures go only to
     * the base listener.
     */
    public void deleteAttention(String cv1){
        makeApiCall(ApiClient.getInsightService().deleteAttention(cv1), new OnResponseListener<Object>() {
            @Override
            public void onNext(Object data) {
                getView().deleteAttentionData(2);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
