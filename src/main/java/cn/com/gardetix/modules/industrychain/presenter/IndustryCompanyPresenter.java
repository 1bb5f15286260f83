/*
 * Fetches the company count summary for one chain and passes it to the view. On a failed request
 * the view receives null instead, so setCompanyData has to handle a null argument as "no data".
 */
package cn.com.gardetix.modules.industrychain.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.industrychain.ChainCompanyCount;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.industrychain.mvpview.IndustryCompanyView;

import io.reactivex.Observable;

public class IndustryCompanyPresenter extends RxPresenter<IndustryCompanyView> {

    public void getCompanyCountData(String chainCode) {
        Observable<Response<ChainCompanyCount>> osb = ApiClient.getIndustryChainService().getCompanyCountData(chainCode);
        makeApiCall(osb, new OnResponseListener<ChainCompanyCount>() {
            @Override
            public void onNext(ChainCompanyCount chainCompanyCount) {
                if (isViewAttached()) {
                    getView().setCompanyData(chainCompanyCount);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    // Failure is reported through the same setter as success, with null.
                    getView().setCompanyData(null);
                }
            }
        });
    }
}
