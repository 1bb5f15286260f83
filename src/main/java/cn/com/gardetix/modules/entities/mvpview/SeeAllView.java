/*
 * Callbacks for a paged "see all" list screen that can show many kinds of lists: investment
 * events, exits, IPO companies, reports, companies, rankings, brand data and industry-chain
 * events. Nearly every setter takes the current page's items, the page number and the total count,
 * so the view can append or replace items and decide whether more pages remain. Besides data, a
 * presenter can report a load error, call ErrorVip with a title, or ask for a toast message.
 */
package cn.com.gardetix.modules.entities.mvpview;

import cn.com.gardetix.data.model.Insight.CompanyInfoViewModel;
import cn.com.gardetix.data.model.Insight.EventInfoViewModel;
import cn.com.gardetix.data.model.Insight.InsightReportViewModel;
import cn.com.gardetix.data.model.Insight.TopInvestViewModel;
import cn.com.gardetix.data.model.brand.BrandExitViewModel;
import cn.com.gardetix.data.model.brand.BrandFaEventViewModel;
import cn.com.gardetix.data.model.brand.BrandFundListViewModel;
import cn.com.gardetix.data.model.brand.BrandFundViewModel;
import cn.com.gardetix.data.model.brand.BrandGpItemViewModel;
import cn.com.gardetix.data.model.brand.BrandInvestEventViewModel;
import cn.com.gardetix.data.model.brand.BrandInvestorItemViewModel;
import cn.com.gardetix.data.model.brand.BrandLpViewModel;
import cn.com.gardetix.data.model.brand.BrandOthersViewModel;
import cn.com.gardetix.data.model.brand.BrandSuspectedViewModel;
import cn.com.gardetix.data.model.brand.BrandTeamViewModel;
import cn.com.gardetix.data.model.entities.CompanyIpoViewModel;
import cn.com.gardetix.data.model.entities.ExitInvestViewModel;
import cn.com.gardetix.data.model.entities.InvestEventViewModel;
import cn.com.gardetix.data.model.industrychain.BrandEventViewModel;
import cn.com.gardetix.modules.base.mvp.MvpView;

import java.util.List;

public interface SeeAllView extends MvpView {

    /**
     * mPage is the page the list belongs to, and mTotalCount is the number of items across all
     * pages, not the size of list.
     */
    void setInvestEventData(List<InvestEventViewModel> list, int mPage, int mTotalCount);

    /**
     * This is the only setter that also receives the page size, so the view can work out paging
     * from its count as well as from the total.
     */
    void setTopExitInvestData(List<TopInvestViewModel> list, int mPage, int PageSize, int mTotalCount);

    void setIpoCompanyData(List<CompanyIpoViewModel> list, int mPage, int mTotalCount);

    void setExitInvestData(List<ExitInvestViewModel> list, int mPage, int mTotalCount);

    void setReportData(List<InsightReportViewModel> list, int mPage, int mTotalCount);

    void setCompanyData(List<CompanyInfoViewModel> list, int mPage, int mTotalCount);

    /**
     * Rankings arrive as plain strings rather than a view model.
     */
    void setRankingsData(List<String> list, int mPage, int mTotalCount);

    void setEventData(List<EventInfoViewModel> list, int mPage, int mTotalCount);

    void setBrandFundListData(List<BrandFundListViewModel> list, int mPage, int mTotalCount);

    void setBrandInvestorData(List<BrandInvestorItemViewModel> list, int mPage, int mTotalCount);

    void setChainBrandEventData(List<BrandEventViewModel> list, int mPage, int mTotalCount);

    void setBrandSuspectedData(List<BrandSuspectedViewModel> list, int mPage, int mTotalCount);

    void setBrandTeamData(List<BrandTeamViewModel> list, int mPage, int mTotalCount);

    void setBrandExitData(List<BrandExitViewModel> list, int mPage, int mTotalCount);

    void setBrandInvestEventData(List<BrandInvestEventViewModel> list, int mPage, int mTotalCount);

    void setBrandLpListData(List<BrandLpViewModel> list, int mPage, int mTotalCount);

    void setBrandFundData(List<BrandFundViewModel> list, int mPage, int mTotalCount);

    void setGpListData(List<BrandGpItemViewModel> list, int mPage, int mTotalCount);

    void setBrandOthersData(List<BrandOthersViewModel> list, int mPage, int mTotalCount);

    void setFaListData(List<BrandFaEventViewModel> list, int mPage, int mTotalCount);

    /**
     * Same list, page and total contract as the other setters, with the parameters named page and
     * TotalCount.
     */
    void setFundInvestEventData(List<InvestEventViewModel> list, int page, int TotalCount);

    void onLoadDataError(Throwable th);

    /**
     * Takes only a title string and no list, so it is a separate outcome from both data delivery
     * and onLoadDataError.
     */
    void ErrorVip(String title);

    /**
     * Passes the text to show as a toast.
     */
    void setToastText(String str);
}
