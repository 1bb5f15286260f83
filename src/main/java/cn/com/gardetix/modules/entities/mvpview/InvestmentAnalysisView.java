/*
 * Callbacks a presenter uses to fill an investment analysis screen, with one setter per section
 * (rounds, trend, financing count, co-investors, industry preference, events). The event list
 * comes with its total count, and any load failure goes to onLoadDataError.
 */
package cn.com.gardetix.modules.entities.mvpview;

import cn.com.gardetix.data.model.entities.CooperativetViewModel;
import cn.com.gardetix.data.model.entities.FinancingCountViewModel;
import cn.com.gardetix.data.model.entities.IndustryPrefModel;
import cn.com.gardetix.data.model.entities.InvestEventViewModel;
import cn.com.gardetix.data.model.entities.OrgRoundViewModel;
import cn.com.gardetix.data.model.entities.TrendViewModel;
import cn.com.gardetix.modules.base.mvp.MvpView;

import java.util.List;

public interface InvestmentAnalysisView extends MvpView{
    void setOrgRoundData(OrgRoundViewModel model);

    void setTrendData(TrendViewModel model);

    void setFinancingCountData(FinancingCountViewModel model);

    void setCooperativeData(CooperativetViewModel model);

    void setPreferenceData(IndustryPrefModel model);

    /**
     * mTotalCount is the full number of events, not the size of list.
     */
    void setInvestEventData(List<InvestEventViewModel> list,int mTotalCount);

    void onLoadDataError(Throwable th);

}
