/*
 * Contract for a screen that receives a list of HomeSettingData, or the error from a failed load,
 * and can start a load itself.
 */
package cn.com.gardetix.modules.home.mvpview;

import cn.com.gardetix.data.model.home.HomeSettingData;
import cn.com.gardetix.modules.base.mvp.MvpView;

import java.util.List;

public interface HomeTopTagView extends MvpView {
    void setData(List<HomeSettingData> data);

    void loadData();

    void onLoadDataError(Throwable e);
}
