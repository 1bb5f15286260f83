/*
 * Builds a fund's investment-analysis screen from six stacked sections: a trend item, an
 * industry-preference item, a round-preference item, a title header, a financing-count item and
 * the list of investment events. The constructor adds each manager with its binder, and that order
 * decides where each section appears, so the financing count sits between the header and the
 * events. Three setters skip null or empty models. The event and financing-count setters take
 * whatever they are given.
 */
package cn.com.gardetix.modules.entities.adapter;

import cn.com.gardetix.data.model.entities.FinancingCountViewModel;
import cn.com.gardetix.data.model.entities.FundRoundViewModel;
import cn.com.gardetix.data.model.entities.IndustryPrefModel;
import cn.com.gardetix.data.model.entities.InvestEventViewModel;
import cn.com.gardetix.data.model.entities.TitleViewModel;
import cn.com.gardetix.data.model.entities.TrendViewModel;
import cn.com.gardetix.modules.entities.binder.FinancingCountBinder;
import cn.com.gardetix.modules.entities.binder.FundRoundPreferenceBinder;
import cn.com.gardetix.modules.entities.binder.IndustryPrefBinder;
import cn.com.gardetix.modules.entities.binder.InvestmentEventItemBinder;
import cn.com.gardetix.modules.entities.binder.TitleItemBinder;
import cn.com.gardetix.modules.entities.binder.TrendBinder;

import com.ahamed.multiviewadapter.DataItemManager;
import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class FundInvestmentAnalysisAdapter extends RecyclerAdapter {

    private DataItemManager<TrendViewModel> trendDataManager = new DataItemManager<>(this);
    private DataItemManager<IndustryPrefModel> preference;
    private DataItemManager<FundRoundViewModel> round;
    private DataItemManager<TitleViewModel> titleModel;
    private DataItemManager<FinancingCountViewModel> financingCount;
    private DataListManager<InvestEventViewModel> investmentEvent;
    /**
     * Each addDataManager call is followed by the registerBinder call that draws that manager's
     * type.
     */
    public FundInvestmentAnalysisAdapter() {
        addDataManager(trendDataManager);
        registerBinder(new TrendBinder());

        preference = new DataItemManager<>(this);
        addDataManager(preference);
        registerBinder(new IndustryPrefBinder());

        round = new DataItemManager<>(this);
        addDataManager(round);
        registerBinder(new FundRoundPreferenceBinder());

        titleModel = new DataItemManager<>(this);
        addDataManager(titleModel);
        registerBinder(new TitleItemBinder());

        financingCount = new DataItemManager<>(this);
        addDataManager(financingCount);
        registerBinder(new FinancingCountBinder());

        investmentEvent = new DataListManager<>(this);
        addDataManager(investmentEvent);
        registerBinder(new InvestmentEventItemBinder());
    }

    public void setTrendData(TrendViewModel viewModel) {
        // Null or empty trend data leaves the section as it was rather than showing an empty
        // chart.
        if (viewModel != null && viewModel.getData() != null && viewModel.getData().size() > 0) {
            trendDataManager.setItem(viewModel);
        }
    }

    public void setPreferenceData(IndustryPrefModel model) {
        if (model != null && model.getData() != null && model.getData().size() > 0) {
            preference.setItem(model);
        }
    }

    public void setFundRoundData(FundRoundViewModel model) {
        if (model != null && model.getData() != null && model.getData().size() > 0) {
            round.setItem(model);
        }
    }

    /**
     * Unlike the guarded setters, this one always replaces the header and the list, even when
     * model is empty. The header carries the caller's total count and type 3.
     */
    public void setInvestmentEventData(String id, List<InvestEventViewModel> model, int count) {
        TitleViewModel t = new TitleViewModel();
        t.setCount(count);
        t.setId(id);
        t.setTitle("投资事件");
        t.setType(3);
        titleModel.setItem(t);
        investmentEvent.set(model);
    }

    /**
     * Sets the financing-count item with no null or empty check.
     */
    public void setFinancingCountData(FinancingCountViewModel model) {
        financingCount.setItem(model);
    }
}
