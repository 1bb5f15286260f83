/*
 * Callbacks a presenter uses to fill a managed-fund screen with fund type and source summaries and
 * a fund list. Failures go to onLoadDataError.
 */
package cn.com.gardetix.modules.entities.mvpview;

import cn.com.gardetix.data.model.entities.FundListItemViewModel;
import cn.com.gardetix.data.model.entities.FundSourcesViewModel;
import cn.com.gardetix.data.model.entities.FundTypeViewModel;
import cn.com.gardetix.modules.base.mvp.MvpView;

import java.util.List;

public interface ManagementFundView extends MvpView {

    void setFundTypeData(FundTypeViewModel model);

    void setFundSourcesData(FundSourcesViewModel model);

    void setFundListData(List<FundListItemViewModel> list);

    void onLoadDataError(Throwable th);
}
