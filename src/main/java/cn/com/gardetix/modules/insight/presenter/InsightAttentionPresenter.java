/*
 * Loads the attention page with two chained requests: the industry-chain header list first, then
 * the industry list. Only after both succeed does the view get one InsightMainViewModel holding
 * both results. Both callbacks fill the shared data field, so getHeadData is the entry point;
 * calling getIndustryData alone would push the model with whatever header data it already holds. A
 * failure at either step reports onLoadDataError and ends the chain. Results that arrive after the
 * view detaches are dropped.
 */
package cn.com.gardetix.modules.insight.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Insight.InsightIndustryModel;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.dictionary.DictIndustry;
import cn.com.gardetix.data.model.industrychain.IndustryChainMainData;
import cn.com.gardetix.data.model.industrychain.InsightMainViewModel;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.insight.mvpview.InsightAttentionView;

import java.util.ArrayList;
import java.util.List;

public class InsightAttentionPresenter extends RxPresenter<InsightAttentionView> {

    /**
     * Reused across loads: each successful run overwrites its two parts in place.
     */
    private InsightMainViewModel data = new InsightMainViewModel();

    public void getHeadData(){
        makeApiCall(ApiClient.getIndustryChainService().getHeadData(), new OnResponseListener<List<IndustryChainMainData>>() {
            @Override
            public void onNext(List<IndustryChainMainData> data) {
                if (isViewAttached()){
                    // The callback parameter shadows the field, hence the qualified this.
                    InsightAttentionPresenter.this.data.setData01(data);
                    getIndustryData();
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

    public void getIndustryData(){
        // Converts each industry entry to a DictIndustry that keeps only code and name. A null
        // body yields an empty Response, and a null list yields an empty list.
        makeApiCall(ApiClient.getInsightService().getInsightIndustry().map(response -> {
                Response<List<DictIndustry>> responseReturn = new Response<>();
                if(response == null){
                    return responseReturn;
                }
                List<InsightIndustryModel> data = response.getData();
                List<DictIndustry> datas = new ArrayList<>();
                if(data != null){
                    for (InsightIndustryModel model : data){
                        DictIndustry industry = new DictIndustry();
                        industry.setCode(model.getCode());
                        industry.setName(model.getName());
                        datas.add(industry);
                    }
                }
                responseReturn.setData(datas);
                convertResponse(response, responseReturn, null);
                return responseReturn;
        }), new OnResponseListener<List<DictIndustry>>() {
            @Override
            public void onNext(List<DictIndustry> data) {
                if (isViewAttached()){
                    InsightAttentionPresenter.this.data.setData02(data);
                    getView().setData(InsightAttentionPresenter.this.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()){
                    getView().onLoadDataError(e);
                }
            }
        });
    }
}
