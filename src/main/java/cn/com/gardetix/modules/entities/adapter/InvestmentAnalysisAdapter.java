/*
 * Builds an investment-analysis screen from seven stacked sections in this order: trend, industry
 * preference, round preference, co-investor data, a title header, a financing count and the list
 * of investment events. Each section has its own manager and binder, added in the constructor, and
 * that order is the order shown on screen. Callers fill sections through separate setters. The
 * four chart setters ignore null or empty models, while the event and financing-count setters
 * apply their input as given.
 */
package cn.com.gardetix.modules.entities.adapter;

import cn.com.gardetix.data.model.entities.CooperativetViewModel;
import cn.com.gardetix.data.model.entities.FinancingCountViewModel;
import cn.com.gardetix.data.model.entities.IndustryPrefModel;
import cn.com.gardetix.data.model.entities.InvestEventViewModel;
import cn.com.gardetix.data.model.entities.OrgRoundViewModel;
import cn.com.gardetix.data.model.entities.TitleViewModel;
import cn.com.gardetix.data.model.entities.TrendViewModel;
import cn.com.gardetix.modules.entities.binder.CooperBinder;
import cn.com.gardetix.modules.entities.binder.FinancingCountBinder;
import cn.com.gardetix.modules.entities.binder.IndustryPrefBinder;
import cn.com.gardetix.modules.entities.binder.InvestmentEventItemBinder;
import cn.com.gardetix.modules.entities.binder.OrgRoundPreferenceBinder;
import cn.com.gardetix.modules.entities.binder.TitleItemBinder;
import cn.com.gardetix.modules.entities.binder.TrendBinder;

import com.ahamed.multiviewadapter.DataItemManager;
import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class InvestmentAnalysisAdapter extends RecyclerAdapter {

    private DataItemManager<TrendViewModel> trendDataManager = new DataItemManager<>(this);
    private DataItemManager<IndustryPrefModel> preference;
    private DataItemManager<OrgRoundViewModel> round;
    private DataItemManager<CooperativetViewModel> cooper;
    private DataItemManager<TitleViewModel> titleModel;
    private DataItemManager<FinancingCountViewModel> financingCount;
    private DataListManager<InvestEventViewModel> investmentEvent;
    /**
     * Moving an addDataManager call, together with its registerBinder call, moves that section on
     * screen.
     */
    public InvestmentAnalysisAdapter() {
        addDataManager(trendDataManager);
        registerBinder(new TrendBinder());

        preference = new DataItemManager<>(this);
        addDataManager(preference);
        registerBinder(new IndustryPrefBinder());

        round = new DataItemManager<>(this);
        addDataManager(round);
        registerBinder(new OrgRoundPreferenceBinder());

        cooper = new DataItemManager<>(this);
        addDataManager(cooper);
        registerBinder(new CooperBinder());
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
        // Skips the update when the model, its data or the data list is empty, keeping any
        // previous trend.
        if (viewModel != null && viewModel.getData() != null && viewModel.getData().size() > 0) {
            trendDataManager.setItem(viewModel);
        }
    }

    public void setPreferenceData(IndustryPrefModel model) {
        if (model != null && model.getData() != null && model.getData().size() > 0) {
            preference.setItem(model);
        }
    }

    /**
     * Same guard as the other chart setters: a round model without entries is ignored.
     */
    public void setOrgRoundData(OrgRoundViewModel model) {
        if (model != null && model.getData() != null && model.getData().size() > 0) {
            round.setItem(model);
        }
    }

    /**
     * Co-investor data is shown only when the model has at least one entry.
     */
    public void setCooperData(CooperativetViewModel model) {
        if (model != null && model.getData() != null && model.getData().size() > 0) {
            cooper.setItem(model);
        }
    }

    /**
     * Always replaces the header and event list with no emptiness check. The header gets the
     * caller's count, for example a server total, rather than model.size(), and type 1.
     */
    public void setInvestmentEventData(String id, List<InvestEventViewModel> model, int count) {
        TitleViewModel t = new TitleViewModel();
        t.setTitle("投资事件");
        t.setCount(count);
        t.setId(id);
        t.setType(1);
        titleModel.setItem(t);
        investmentEvent.set(model);
    }

    /**
     * Replaces the financing-count item with whatever is passed, including null.
     */
    public void setFinancingCountData(FinancingCountViewModel model) {
        financingCount.setItem(model);
    }
}
