/*
 * Callbacks a brand exit analysis screen implements. BrandExitPresenter delivers exit-mode and
 * exit-trend charts and the exit event list with its total, or the error from any of these
 * requests.
 */
package cn.com.gardetix.modules.brand.mvpview;

import cn.com.gardetix.data.model.brand.BrandExitViewModel;
import cn.com.gardetix.data.model.entities.ExitModeViewModel;
import cn.com.gardetix.data.model.entities.ExitTrendViewModel;
import cn.com.gardetix.modules.base.mvp.MvpView;

import java.util.List;

public interface BrandExitAnalysisView extends MvpView {

    void onLoadDataError(Throwable throwable);

    void setExitModeData(ExitModeViewModel exitModeData);

    void setExitTrendData(ExitTrendViewModel exitTrendData);

    void setExitInvestData(List<BrandExitViewModel> exitInvestList, int totalCount);
}
