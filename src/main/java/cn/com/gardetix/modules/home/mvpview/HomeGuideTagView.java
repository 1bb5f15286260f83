/*
 * Contract through which HomeGuideTagPresenter delivers a list of HomeSettingData, or a load
 * error, to its screen.
 */
package cn.com.gardetix.modules.home.mvpview;

import cn.com.gardetix.data.model.home.HomeSettingData;
import cn.com.gardetix.modules.base.mvp.MvpView;

import java.util.List;

public interface HomeGuideTagView extends MvpView {
    void setData(List<HomeSettingData> data);

    void loadData();

    void onLoadDataError(Throwable e);
}
