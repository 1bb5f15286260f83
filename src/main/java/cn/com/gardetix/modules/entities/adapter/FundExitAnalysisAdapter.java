/*
 * Builds a fund's exit-analysis screen as four stacked sections: an exit-mode item, an exit-trend
 * item, a title header and the list of exit events. Section order follows the order of the
 * addDataManager calls in the constructor, and each section has a binder for its model type. The
 * setters fill sections independently and drop null or empty input, so a section keeps whatever it
 * showed before.
 */
package cn.com.gardetix.modules.entities.adapter;

import cn.com.gardetix.data.model.entities.ExitInvestViewModel;
import cn.com.gardetix.data.model.entities.ExitModeViewModel;
import cn.com.gardetix.data.model.entities.ExitTrendViewModel;
import cn.com.gardetix.data.model.entities.TitleViewModel;
import cn.com.gardetix.modules.entities.binder.ExitInvestEventItemBinder;
import cn.com.gardetix.modules.entities.binder.ExitModeBinder;
import cn.com.gardetix.modules.entities.binder.ExitTrendBinder;
import cn.com.gardetix.modules.entities.binder.TitleItemBinder;

import com.ahamed.multiviewadapter.DataItemManager;
import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class FundExitAnalysisAdapter extends RecyclerAdapter {

    private DataItemManager<ExitModeViewModel> exitModeManager = new DataItemManager<>(this);
    private DataItemManager<ExitTrendViewModel> exitTrendManager;
    private DataItemManager<TitleViewModel> titleModel;
    private DataListManager<ExitInvestViewModel> investmentEvent;
    public FundExitAnalysisAdapter() {
        addDataManager(exitModeManager);
        registerBinder(new ExitModeBinder());

        exitTrendManager = new DataItemManager<>(this);
        addDataManager(exitTrendManager);
        registerBinder(new ExitTrendBinder());
        titleModel = new DataItemManager<>(this);
        addDataManager(titleModel);
        registerBinder(new TitleItemBinder());
        investmentEvent = new DataListManager<>(this);
        addDataManager(investmentEvent);
        registerBinder(new ExitInvestEventItemBinder());
    }

    public void setExitModeData(ExitModeViewModel viewModel) {
        // Updates the section only when the model carries at least one data entry; otherwise the
        // call does nothing.
        if (viewModel != null && viewModel.getData() != null && viewModel.getData().size() > 0) {
            exitModeManager.setItem(viewModel);
        }
    }

    public void setExitTrendData(ExitTrendViewModel viewModel) {
        if (viewModel != null && viewModel.getData() != null && viewModel.getData().size() > 0) {
            exitTrendManager.setItem(viewModel);
        }
    }

    /**
     * Builds the header only when there are events to show, then replaces the list. count comes
     * from the caller, for example the total number of events, while the list may hold only the
     * rows loaded so far. The header is tagged with type 4.
     */
    public void setExitInvestData(String id, List<ExitInvestViewModel> exitInvest, int count) {
        if (exitInvest != null && exitInvest.size() > 0) {
            TitleViewModel model = new TitleViewModel();
            model.setId(id);
            model.setTitle("退出事件");
            model.setType(4);
            model.setCount(count);
            titleModel.setItem(model);
            investmentEvent.set(exitInvest);
        }
    }

}
