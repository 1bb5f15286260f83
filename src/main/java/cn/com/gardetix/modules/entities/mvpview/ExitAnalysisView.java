/*
 * Callbacks a presenter uses to push exit analysis results into a screen: one setter per section,
 * a list setter that also carries the total count for paging, and an error callback.
 */
package cn.com.gardetix.modules.entities.mvpview;

import cn.com.gardetix.data.model.entities.ExitInvestViewModel;
import cn.com.gardetix.data.model.entities.ExitModeViewModel;
import cn.com.gardetix.data.model.entities.ExitTrendViewModel;
import cn.com.gardetix.modules.base.mvp.MvpView;

import java.util.List;

public interface ExitAnalysisView extends MvpView {
    void setExitModeData(ExitModeViewModel model);

    void setExitTrendData(ExitTrendViewModel model);

    void setExitInvestData(List<ExitInvestViewModel> list,int mTotalCount);

    void onLoadDataError(Throwable th);

}
