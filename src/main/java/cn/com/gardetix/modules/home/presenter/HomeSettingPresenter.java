/*
 * Reads and writes the user's attention settings for HomeSettingView. getSettingAttention forwards
 * the loaded list, or the error, to the view. saveSettingAttention posts a list and calls
 * saveSuccess only on success, so a failed save produces no view callback.
 */
package cn.com.gardetix.modules.home.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.home.HomeSettingData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.home.mvpview.HomeSettingView;

import java.util.List;

public class HomeSettingPresenter extends RxPresenter<HomeSettingView> {

    public void getSettingAttention() {
        makeApiCall(ApiClient.getHomeService().getSettingAttention(), new OnResponseListener<List<HomeSettingData>>() {
            @Override
            public void onNext(List<HomeSettingData> data) {
                if (!isViewAttached()) return;
                // Unlike the other presenters here, a null list is passed to setData unchanged.
                getView().setData(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isViewAttached()) return;
                getView().onLoadDataError(e);
            }
        });
    }

    public void saveSettingAttention(List<HomeSettingData> dataList) {
        makeApiCall(ApiClient.getHomeService().saveSettingAttention(dataList), new OnResponseListener<Object>() {
            @Override
            public void onNext(Object data) {
                // A view that detached before the reply misses the success callback, even though
                // the save completed.
                if (!isViewAttached()) return;
                getView().saveSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

}
