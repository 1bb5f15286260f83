/*
 * Callbacks a presenter uses to fill a fund investment analysis screen. Each chart or section gets
 * its own setter taking a prepared view model. Load failures arrive through onLoadDataError
 * instead of any setter.
 */
package cn.com.gardetix.modules.entities.mvpview;

import cn.com.gardetix.data.model.entities.FinancingCountViewModel;
import cn.com.gardetix.data.model.entities.FundRoundViewModel;
import cn.com.gardetix.data.model.entities.IndustryPrefModel;
import cn.com.gardetix.data.model.entities.InvestEventViewModel;
import cn.com.gardetix.data.model.entities.TrendViewModel;
import cn.com.gardetix.modules.base.mvp.MvpView;

import java.util.List;

public interface FundInvestmentAnalysisView extends MvpView{
    void setFundRoundData(FundRoundViewModel model);

    void setTrendData(TrendViewModel model);

    void setFinancingCountData(FinancingCountViewModel model);

    void setPreferenceData(IndustryPrefModel model);

    /**
     * The list holds only the items delivered now, while TotalCount is the overall number of
     * events, so the view can show a count larger than the list.
     */
    void setInvestEventData(List<InvestEventViewModel> list,int TotalCount);

    void onLoadDataError(Throwable th);
}
