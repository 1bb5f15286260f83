/*
 * Contract for an insight details screen in which each setter takes one ready-made view model for
 * one section, so each section can be filled separately. The sections are reports, report count,
 * trend, company info, event info, top investors, IPO, merger, exit, exit status and round.
 * loadData and onLoadDataError cover starting a load and failing one.
 */
package cn.com.gardetix.modules.insight.mvpview;

import cn.com.gardetix.data.model.Insight.ChartExitStatusModel;
import cn.com.gardetix.data.model.Insight.ChartRoundModel;
import cn.com.gardetix.data.model.Insight.CompanyInfoDataViewModel;
import cn.com.gardetix.data.model.Insight.EventInfoDataViewModel;
import cn.com.gardetix.data.model.Insight.ExitViewModel;
import cn.com.gardetix.data.model.Insight.IPOViewModel;
import cn.com.gardetix.data.model.Insight.InsightInvestTopListData;
import cn.com.gardetix.data.model.Insight.InsightReportData;
import cn.com.gardetix.data.model.Insight.MergeViewModel;
import cn.com.gardetix.data.model.entities.TrendViewModel;
import cn.com.gardetix.modules.base.mvp.MvpView;

public interface InsightDetailsView extends MvpView {
    void setReportData(InsightReportData insightReportData);
    /**
     * The count arrives boxed as an Integer, so an implementation has to allow for null.
     */
    void setReportCount(Integer count);
    void setTrendData(TrendViewModel viewModel);
    void setCompanyInfoData(CompanyInfoDataViewModel viewModel);
    void setEventInfoData(EventInfoDataViewModel viewModel);
    void setInvestTopData(InsightInvestTopListData data);
    void setIPOData(IPOViewModel ipoViewModel);
    void setMergeData(MergeViewModel mergeViewModel);
    void setExitData(ExitViewModel exitViewModel);
    void setExitStatusData(ChartExitStatusModel exitStatusModel);
    void setRoundData(ChartRoundModel roundModel);
    void loadData();
    void onLoadDataError(Throwable e);
}
