/*
 * Builds the list adapter for the industry analysis screen from the multiviewadapter library. The
 * constructor adds six data managers in a fixed order, and each is paired with the binder
 * registered right after it. In that order they hold the trend, valuation, province-company,
 * province, event title and event rows. Each setter replaces one section's content and leaves the
 * others alone. setCompanyCountData is different: it writes into two binders kept in fields, so
 * those fields must be the same instances that were registered.
 */
package cn.com.gardetix.modules.industrychain.adapter;

import cn.com.gardetix.data.model.Insight.EventInfoDataViewModel;
import cn.com.gardetix.data.model.Insight.EventInfoViewModel;
import cn.com.gardetix.data.model.entities.TitleViewModel;
import cn.com.gardetix.data.model.industrychain.AnalysisTrendViewModel;
import cn.com.gardetix.data.model.industrychain.ChainCompanyCount;
import cn.com.gardetix.data.model.industrychain.CompanyIpoData;
import cn.com.gardetix.data.model.industrychain.ProvinceCompanyViewModel;
import cn.com.gardetix.data.model.industrychain.ProvinceViewModel;
import cn.com.gardetix.modules.entities.binder.TitleItemBinder;
import cn.com.gardetix.modules.industrychain.binder.ChainValuationBinder;
import cn.com.gardetix.modules.industrychain.binder.IndustryChainProvinceBinder;
import cn.com.gardetix.modules.industrychain.binder.IndustryChainTrendBinder;
import cn.com.gardetix.modules.industrychain.binder.IndustryProvinceCompanyBinder;
import cn.com.gardetix.modules.industrychain.presenter.IndustryAnalysisPresenter;
import cn.com.gardetix.modules.insight.binder.InsightEventBinder;

import com.ahamed.multiviewadapter.DataItemManager;
import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class IndustryAnalysisAdapter extends RecyclerAdapter {
    /**
     * Created at declaration but added first in the constructor, so the trend row comes ahead of
     * every other section.
     */
    private DataItemManager<AnalysisTrendViewModel> trendDataManager = new DataItemManager<>(this);
    private DataItemManager<ProvinceCompanyViewModel> provinceCompany;
    /**
     * Kept so setCompanyCountData can give counts to the same binder instance that draws the
     * province-company row.
     */
    private final IndustryProvinceCompanyBinder company;
    private DataItemManager<ProvinceViewModel> province;
    private final IndustryChainProvinceBinder provinceBinder;
    private DataItemManager<TitleViewModel> titleModel;
    private DataListManager<EventInfoViewModel> eventInfoDataManager;
    private DataItemManager<List<CompanyIpoData>> valuationManager;

    /**
     * The presenter and title go to the trend, province-company and province binders. The
     * valuation, title and event binders take no arguments.
     */
    public IndustryAnalysisAdapter(IndustryAnalysisPresenter presenter,String title) {

        addDataManager(trendDataManager);
        registerBinder(new IndustryChainTrendBinder(presenter, title));

        valuationManager = new DataItemManager<>(this);
        addDataManager(valuationManager);
        registerBinder(new ChainValuationBinder());

        provinceCompany = new DataItemManager<>(this);
        addDataManager(provinceCompany);
        company = new IndustryProvinceCompanyBinder(presenter, title);
        registerBinder(company);

        province = new DataItemManager<>(this);
        addDataManager(province);
        provinceBinder= new IndustryChainProvinceBinder(presenter, title);
        registerBinder(provinceBinder);

        titleModel = new DataItemManager<>(this);
        addDataManager(titleModel);
        registerBinder(new TitleItemBinder());

        eventInfoDataManager = new DataListManager<>(this);
        addDataManager(eventInfoDataManager);
        registerBinder(new InsightEventBinder());

    }

    public void setTrendData(AnalysisTrendViewModel data) {
        trendDataManager.setItem(data);
    }

    public void setProvinceData(ProvinceViewModel data) {
        province.setItem(data);
    }

    public void setProvinceCompanyData(ProvinceCompanyViewModel data) {
        provinceCompany.setItem(data);
    }

    /**
     * Shows the event title row only when the count is positive. For example, a count of 5 builds
     * a title with that name, count and id, and a heading of chainName, a fixed literal and the
     * event title. A count of 0 or less removes the title row instead.
     */
    public void setEventInfoData(EventInfoDataViewModel data,String chainName) {
        if (data.getCount() > 0) {
            TitleViewModel titleViewModel = new TitleViewModel();
            titleViewModel.setName(data.getTitle());
            titleViewModel.setCount(data.getCount());
            titleViewModel.setId(data.getId());
            titleViewModel.setTitle(chainName + "产业-" + data.getTitle());
            // Type code 22 is passed through to the title binder unchanged.
            titleViewModel.setType(22);
            titleModel.setItem(titleViewModel);
        } else {
            titleModel.removeItem();
        }
        // Runs in both branches, so the event list is replaced even when the title row was
        // removed.
        eventInfoDataManager.set(data.getData());
    }

    /**
     * Changes no data manager, and this method itself triggers no list notification.
     */
    public void setCompanyCountData(ChainCompanyCount data) {
        company.setTextCount(data);
        provinceBinder.setTextCount(data);
    }

    /**
     * The whole list is stored as a single item, so valuation is one row however many entries it
     * has.
     */
    public void setCompanyIpoData(List<CompanyIpoData> data) {
        valuationManager.setItem(data);
    }

}
