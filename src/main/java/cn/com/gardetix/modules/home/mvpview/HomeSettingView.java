/*
 * Contract for the attention-settings screen: HomeSettingPresenter delivers the loaded
 * HomeSettingData or an error, and calls saveSuccess after a save succeeds.
 */
package cn.com.gardetix.modules.home.mvpview;

import cn.com.gardetix.data.model.home.HomeSettingData;
import cn.com.gardetix.modules.base.mvp.MvpView;

import java.util.List;

public interface HomeSettingView extends MvpView {
    void loadData();

    void onLoadDataError(Throwable e);

    void setData(List<HomeSettingData> data);

    void saveSuccess();
}
