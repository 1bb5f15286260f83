/*
 * Builds one scrolling list of insight sections, each held by its own data manager and shown in
 * the order the managers are added in the constructor. The sections run trend, merger, exit, IPO,
 * round, exit status and invest top, then the event header and events, an image row, the company
 * header and companies, and the report header and reports. Each setter replaces only its own
 * section. The event, company and report setters also build a header row from the incoming count,
 * or remove it when the count is not positive. setReportCount only changes a report header that
 * setReportData has already put in place.
 */
package cn.com.gardetix.modules.insight.adapter;

import cn.com.gardetix.data.model.Insight.ChartExitStatusModel;
import cn.com.gardetix.data.model.Insight.ChartRoundModel;
import cn.com.gardetix.data.model.Insight.CompanyInfoDataViewModel;
import cn.com.gardetix.data.model.Insight.CompanyInfoViewModel;
import cn.com.gardetix.data.model.Insight.EventInfoDataViewModel;
import cn.com.gardetix.data.model.Insight.EventInfoViewModel;
import cn.com.gardetix.data.model.Insight.ExitViewModel;
import cn.com.gardetix.data.model.Insight.IPOViewModel;
import cn.com.gardetix.data.model.Insight.InsightImageModel;
import cn.com.gardetix.data.model.Insight.InsightInvestTopListData;
import cn.com.gardetix.data.model.Insight.InsightReportData;
import cn.com.gardetix.data.model.Insight.InsightReportViewModel;
import cn.com.gardetix.data.model.Insight.MergeViewModel;
import cn.com.gardetix.data.model.entities.TitleViewModel;
import cn.com.gardetix.data.model.entities.TrendViewModel;
import cn.com.gardetix.modules.entities.binder.TitleItemBinder;
import cn.com.gardetix.modules.insight.binder.InsightCompanyItemBinder;
import cn.com.gardetix.modules.insight.binder.InsightEventBinder;
import cn.com.gardetix.modules.insight.binder.InsightExitBinder;
import cn.com.gardetix.modules.insight.binder.InsightExitStatusBinder;
import cn.com.gardetix.modules.insight.binder.InsightIPOBinder;
import cn.com.gardetix.modules.insight.binder.InsightImageBinder;
import cn.com.gardetix.modules.insight.binder.InsightInvestTopBinder;
import cn.com.gardetix.modules.insight.binder.InsightMergerBinder;
import cn.com.gardetix.modules.insight.binder.InsightReportBinder;
import cn.com.gardetix.modules.insight.binder.InsightRoundBinder;
import cn.com.gardetix.modules.insight.binder.InsightTrendBinder;

import com.ahamed.multiviewadapter.DataItemManager;
import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

public class InsightDetailsAdapter extends RecyclerAdapter {

    /**
     * Created at declaration because the constructor adds it first, making the trend row the top
     * of the list; the other managers are created in the constructor.
     */
    private DataItemManager<TrendViewModel> trendDataManager = new DataItemManager<>(this);

    private DataItemManager<MergeViewModel> mergeDataManager;
    private DataItemManager<ExitViewModel> exitDataManager;
    private DataItemManager<IPOViewModel> ipoDataManager;
    private DataItemManager<ChartRoundModel> roundDataManager;
    private DataItemManager<ChartExitStatusModel> exitStatusDataManager;
    private DataItemManager<InsightInvestTopListData> investTopDataManager;
    /**
     * Header row above the event list; it is filled or removed only by setEventInfoData.
     */
    private DataItemManager<TitleViewModel> titleModel;
    private DataListManager<EventInfoViewModel> eventInfoDataManager;
    /**
     * Row shown above the company header; it is present only while the company count is positive.
     */
    private DataItemManager<InsightImageModel> imageModel;
    private DataItemManager<TitleViewModel> companyTitleModel;
    private DataListManager<CompanyInfoViewModel> companyInfoDataManager;
    private DataItemManager<TitleViewModel> reportTitleModel;
    private DataListManager<InsightReportViewModel> reportInfoDataManager;

    public InsightDetailsAdapter() {
        // The order of addDataManager calls sets the display order of the sections, so moving one
        // of these blocks moves that section on screen.
        addDataManager(trendDataManager);
        registerBinder(new InsightTrendBinder());

        mergeDataManager = new DataItemManager<>(this);
        addDataManager(mergeDataManager);
        registerBinder(new InsightMergerBinder());

        exitDataManager = new DataItemManager<>(this);
        addDataManager(exitDataManager);
        registerBinder(new InsightExitBinder());

        ipoDataManager = new DataItemManager<>(this);
        addDataManager(ipoDataManager);
        registerBinder(new InsightIPOBinder());

        roundDataManager = new DataItemManager<>(this);
        addDataManager(roundDataManager);
        registerBinder(new InsightRoundBinder());

        exitStatusDataManager = new DataItemManager<>(this);
        addDataManager(exitStatusDataManager);
        registerBinder(new InsightExitStatusBinder());

        investTopDataManager = new DataItemManager<>(this);
        addDataManager(investTopDataManager);
        registerBinder(new InsightInvestTopBinder());

        titleModel = new DataItemManager<>(this);
        addDataManager(titleModel);
        registerBinder(new TitleItemBinder());

        eventInfoDataManager = new DataListManager<>(this);
        addDataManager(eventInfoDataManager);
        registerBinder(new InsightEventBinder());

        imageModel = new DataItemManager<>(this);
        addDataManager(imageModel);
        registerBinder(new InsightImageBinder());

        companyTitleModel = new DataItemManager<>(this);
        // No binder is registered for this manager, so its TitleViewModel row uses whichever
        // registered binder accepts that type, as the titleModel row does.
        addDataManager(companyTitleModel);

        companyInfoDataManager = new DataListManager<>(this);
        addDataManager(companyInfoDataManager);
        registerBinder(new InsightCompanyItemBinder());

        reportTitleModel = new DataItemManager<>(this);
        // Like companyTitleModel, this manager has no binder of its own and relies on the one
        // already registered for title rows.
        addDataManager(reportTitleModel);

        reportInfoDataManager = new DataListManager<>(this);
        addDataManager(reportInfoDataManager);
        registerBinder(new InsightReportBinder());
    }

    public void setTrendData(TrendViewModel model) {
        trendDataManager.setItem(model);
    }

    public void setMergeData(MergeViewModel model) {
        mergeDataManager.setItem(model);
    }

    public void setExitData(ExitViewModel model) {
        exitDataManager.setItem(model);
    }

    public void setIPOData(IPOViewModel model) {
        ipoDataManager.setItem(model);
    }

    public void setRoundData(ChartRoundModel model) {
        roundDataManager.setItem(model);
    }

    public void setExitStatusData(ChartExitStatusModel model) {
        exitStatusDataManager.setItem(model);
    }

    public void setInvestTopData(InsightInvestTopListData data) {
        investTopDataManager.setItem(data);
    }

    /**
     * Replaces the event section. With count 3, industry "Medical" and title "Events", the header
     * gets count 3, title "Medical-Events" and type 6. With count 0 the header is removed, yet the
     * event list is still replaced with model.getData().
     */
    public void setEventInfoData(EventInfoDataViewModel model) {
        if (model.getCount() > 0) {
            TitleViewModel titleViewModel = new TitleViewModel();
            titleViewModel.setName(model.getTitle());
            titleViewModel.setCount(model.getCount());
            titleViewModel.setId(model.getId());
            titleViewModel.setTitle(model.getIndustry() + "-" + model.getTitle());
            titleViewModel.setType(6);

            titleModel.setItem(titleViewModel);
        } else {
            // Drops the header when there is nothing to count, so no empty heading stays above the
            // list.
            titleModel.removeItem();
        }
        eventInfoDataManager.set(model.getData());
    }

    /**
     * Replaces the company section. A positive count adds both the image row, whose code is the
     * model id and whose name is the industry, and a header of type 7 with unit "个". A
     * non-positive count removes both rows together, and the company list is replaced in either
     * case.
     */
    public void setCompanyInfoData(CompanyInfoDataViewModel model) {
        if (model.getCount() > 0) {
            InsightImageModel imageViewModel = new InsightImageModel();
            imageViewModel.setCode(model.getId());
            imageViewModel.setName(model.getIndustry());
            imageModel.setItem(imageViewModel);

            TitleViewModel titleViewModel = new TitleViewModel();
            titleViewModel.setName(model.getTitle());
            titleViewModel.setCount(model.getCount());
            titleViewModel.setUnit("个");
            titleViewModel.setId(model.getId());
            titleViewModel.setTitle(model.getIndustry() + "-" + model.getTitle());
            titleViewModel.setType(7);

            companyTitleModel.setItem(titleViewModel);
        } else {
            imageModel.removeItem();
            companyTitleModel.removeItem();
        }
        companyInfoDataManager.set(model.getData());
    }

    /**
     * Changes the count and unit of an existing report header in place. If no header is present,
     * for example before setReportData has run or after a zero count, the call does nothing and
     * the count is dropped.
     */
    public void setReportCount(Integer count) {
        if (! reportTitleModel.isEmpty()) {
            TitleViewModel model = reportTitleModel.get(0);
            model.setCount(count);
            model.setUnit("篇");
            // Passes the same object back to setItem so that the manager takes up the changed
            // count and unit.
            reportTitleModel.setItem(model);
        }
    }

    /**
     * Replaces the report section. A positive count builds a header of type 8 with unit "篇" and
     * title "industry-title". A non-positive count removes the header, and the report list is
     * replaced in either case.
     */
    public void setReportData(InsightReportData data) {
        if (data.getCount() > 0) {
            TitleViewModel model = new TitleViewModel();
            model.setName(data.getTitle());
            model.setCount(data.getCount());
            model.setId(data.getId());
            model.setUnit("篇");
            model.setTitle(data.getIndustry() + "-" + data.getTitle());
            model.setType(8);

            reportTitleModel.setItem(model);
        } else {
            reportTitleModel.removeItem();
        }
        reportInfoDataManager.set(data.getData());
    }
}
