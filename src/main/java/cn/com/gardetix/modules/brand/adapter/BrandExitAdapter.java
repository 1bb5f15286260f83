/*
 * Builds a brand's exit section as one RecyclerView list of five parts: the exit-mode chart, the
 * exit-trend chart, a section title, the exit events and a "see all" row. Each part is a data
 * manager paired with its binder. The parts appear in the order the constructor adds them, and a
 * part that never gets data adds no rows. Callers fill the parts separately through the setters.
 */
package cn.com.gardetix.modules.brand.adapter;

import cn.com.gardetix.data.model.brand.BrandExitViewModel;
import cn.com.gardetix.data.model.entities.ExitModeViewModel;
import cn.com.gardetix.data.model.entities.ExitTrendViewModel;
import cn.com.gardetix.data.model.entities.SeeAllViewModel;
import cn.com.gardetix.data.model.entities.TitleViewModel;
import cn.com.gardetix.modules.brand.binder.BrandExitEventItemBinder;
import cn.com.gardetix.modules.brand.binder.BrandTitleItemBinder;
import cn.com.gardetix.modules.entities.binder.ExitModeBinder;
import cn.com.gardetix.modules.entities.binder.ExitTrendBinder;
import cn.com.gardetix.modules.entities.binder.SeeAllItemBinder;

import com.ahamed.multiviewadapter.DataItemManager;
import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class BrandExitAdapter extends RecyclerAdapter {
    private DataItemManager<ExitModeViewModel> exitModeManager;
    private DataItemManager<ExitTrendViewModel> exitTrendManager;
    private DataListManager<BrandExitViewModel> investmentEvent;
    private DataItemManager<TitleViewModel> titleModel;
    private DataItemManager<SeeAllViewModel> seeAllEvent;


    /**
     * The order of the addDataManager calls fixes the order on screen, so moving a pair moves that
     * part.
     */
    public BrandExitAdapter() {
        exitModeManager = new DataItemManager<>(this);
        addDataManager(exitModeManager);
        registerBinder(new ExitModeBinder());

        exitTrendManager = new DataItemManager<>(this);
        addDataManager(exitTrendManager);
        registerBinder(new ExitTrendBinder());

        titleModel = new DataItemManager<>(this);
        addDataManager(titleModel);
        registerBinder(new BrandTitleItemBinder());

        investmentEvent = new DataListManager<>(this);
        addDataManager(investmentEvent);
        registerBinder(new BrandExitEventItemBinder());

        seeAllEvent = new DataItemManager<>(this);
        addDataManager(seeAllEvent);
        registerBinder(new SeeAllItemBinder());
    }

    public void setExitModeData(ExitModeViewModel model) {
        // Null or empty input returns without touching the manager, so a chart shown earlier
        // stays.
        if (model == null || model.getData() == null || model.getData().size() <= 0) {
            return;
        }
        exitModeManager.setItem(model);
    }

    public void setExitTrendData(ExitTrendViewModel model) {
        if (model == null || model.getData() == null || model.getData().size() <= 0) {
            return;
        }
        exitTrendManager.setItem(model);
    }

    public void setExitInvestData(String id, List<BrandExitViewModel> data, int total) {
        // An empty or null list leaves the title, events and see-all row as they were.
        if (data == null || data.size() <= 0) {
            return;
        }
        TitleViewModel title = new TitleViewModel();
        title.setCount(total);
        title.setId(id);
        title.setTitle("退出事件");
        title.setTips("指品牌下的各个主体退出的事件总和部分数据因客户需求进行保密，在保密期内不做展示，仅参与统计");
        // The title and the see-all row share type 17 and the brand id.
        title.setType(17);
        titleModel.setItem(title);
        investmentEvent.set(data);
        // The see-all row appears only when total passes 20. A total of 35 adds it; a total of 20
        // or less removes one added earlier, so a refresh with a smaller total drops it.
        if(total>20){
            SeeAllViewModel model = new SeeAllViewModel();
            model.setTitle("退出事件");
            model.setId(id);
            model.setType(17);
            seeAllEvent.setItem(model);
        } else {
            seeAllEvent.removeItem();
        }
    }
}
