/*
 * Contract for the home screen: HomePresenter delivers the filtered banner list to setBannerData
 * and never calls onLoadDataError.
 */
package cn.com.gardetix.modules.home.mvpview;

import cn.com.gardetix.data.model.home.BannerData;
import cn.com.gardetix.modules.base.mvp.MvpView;

import java.util.List;

public interface HomeView extends MvpView {
    void setBannerData(List<BannerData> data);

    void loadData();

    void onLoadDataError(Throwable e);
}
