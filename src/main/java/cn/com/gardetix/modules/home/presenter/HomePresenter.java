/*
 * Loads banners for the home screen. getBannerData requests the banner list and keeps only entries
 * whose adSpaceType is 4, so the view may get an empty list when none match. Failures go only to
 * the base listener and never reach the view.
 */
package cn.com.gardetix.modules.home.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.home.BannerData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.home.mvpview.HomeView;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends RxPresenter<HomeView> {

    public void getBannerData() {
        makeApiCall(ApiClient.getHomeService().getBannerList(1), new OnResponseListener<List<BannerData>>() {
            @Override
            public void onNext(List<BannerData> data) {
                if (!isViewAttached()) return;
                if (data == null) return;
                // A new list is built, so the response list is passed on unchanged.
                List<BannerData> dataList = new ArrayList<>();
                for (BannerData bannerData : data) {
                    // The original order is kept: types 4, 2, 4 give a two-item list.
                    if (bannerData.getAdSpaceType() == 4) {
                        dataList.add(bannerData);
                    }
                }
                getView().setBannerData(dataList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
