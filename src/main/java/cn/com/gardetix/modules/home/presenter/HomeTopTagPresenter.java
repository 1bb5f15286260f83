/*
 * Fetches the home screen's top tag settings from the home service and hands them to the attached
 * HomeTopTagView, or passes the failure to it. Both callbacks first check that a view is still
 * attached, because the response can arrive after the view has gone.
 */
package cn.com.gardetix.modules.home.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.home.HomeSettingData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.home.mvpview.HomeTopTagView;

import java.util.List;

public class HomeTopTagPresenter extends RxPresenter<HomeTopTagView> {

    public void getData() {
        makeApiCall(ApiClient.getHomeService().getTopTag(), new OnResponseListener<List<HomeSettingData>>() {
            @Override
            public void onNext(List<HomeSettingData> homeSettingData) {
                if (!isViewAttached()) {
                    return;
                }
                // A null list is dropped, and the view keeps whatever it showed before.
                if (homeSettingData != null) {
                    getView().setData(homeSettingData);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (!isViewAttached()) {
                    return;
                }
                getView().onLoadDataError(throwable);
            }
        });
    }
}
