/*
 * Builds a brand's investment section as one list of eight parts: trend chart, industry
 * preference, round preference, area breakdown, section title, count block, investment events and
 * a "see all" row. Each part is a data manager with its binder, shown in the order the constructor
 * adds it, so the count block sits between the title and the events. The four chart setters skip
 * null or empty models. The event setter always rewrites the title, the events and the see-all
 * row.
 */
package cn.com.gardetix.modules.brand.adapter;

import cn.com.gardetix.data.model.brand.BrandAreaViewModel;
import cn.com.gardetix.data.model.brand.BrandInvestEventViewModel;
import cn.com.gardetix.data.model.brand.BrandInvestStatistic;
import cn.com.gardetix.data.model.entities.IndustryPrefModel;
import cn.com.gardetix.data.model.entities.OrgRoundViewModel;
import cn.com.gardetix.data.model.entities.SeeAllViewModel;
import cn.com.gardetix.data.model.entities.TitleViewModel;
import cn.com.gardetix.data.model.entities.TrendViewModel;
import cn.com.gardetix.modules.brand.binder.BrandAreaBinder;
import cn.com.gardetix.modules.brand.binder.BrandCountBinder;
import cn.com.gardetix.modules.brand.binder.BrandInvestmentEventBinder;
import cn.com.gardetix.modules.brand.binder.BrandTitleItemBinder;
import cn.com.gardetix.modules.entities.binder.IndustryPrefBinder;
import cn.com.gardetix.modules.entities.binder.OrgRoundPreferenceBinder;
import cn.com.gardetix.modules.entities.binder.SeeAllItemBinder;
import cn.com.gardetix.modules.entities.binder.TrendBinder;

import com.ahamed.multiviewadapter.DataItemManager;
import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class BrandInvestmentAdapter extends RecyclerAdapter {
    private DataItemManager<TrendViewModel> trendDataManager;
    private DataItemManager<IndustryPrefModel> preference;
    private DataItemManager<OrgRoundViewModel> round;
    private DataItemManager<BrandAreaViewModel> area;
    private DataItemManager<TitleViewModel> titleModel;
    private DataListManager<BrandInvestEventViewModel> investmentEvent;
    private DataItemManager<BrandInvestStatistic> brandCount;
    private DataItemManager<SeeAllViewModel> seeAllEvent;


    public BrandInvestmentAdapter() {
        trendDataManager = new DataItemManager<>(this);
        addDataManager(trendDataManager);
        registerBinder(new TrendBinder());

        preference = new DataItemManager<>(this);
        addDataManager(preference);
        registerBinder(new IndustryPrefBinder());

        round = new DataItemManager<>(this);
        addDataManager(round);
        registerBinder(new OrgRoundPreferenceBinder());

        area = new DataItemManager<>(this);
        addDataManager(area);
        registerBinder(new BrandAreaBinder());

        titleModel = new DataItemManager<>(this);
        addDataManager(titleModel);
        registerBinder(new BrandTitleItemBinder());

        // Added after the title and before the event list, so the count block renders under the
        // heading.
        brandCount = new DataItemManager<>(this);
        addDataManager(brandCount);
        registerBinder(new BrandCountBinder());


        investmentEvent = new DataListManager<>(this);
        addDataManager(investmentEvent);
        registerBinder(new BrandInvestmentEventBinder());


        seeAllEvent = new DataItemManager<>(this);
        addDataManager(seeAllEvent);
        registerBinder(new SeeAllItemBinder());

    }


    public void setTrendData(TrendViewModel model) {
        // Null, missing or empty data returns without changing the manager, so the trend chart
        // shown earlier stays.
        if (model == null || model.getData() == null || model.getData().size() <= 0) {
            return;
        }
        trendDataManager.setItem(model);
    }


    public void setPreferenceData(IndustryPrefModel model) {
        if (model == null || model.getData() == null || model.getData().size() <= 0) {
            return;
        }
        preference.setItem(model);
    }

    public void setOrgRoundData(OrgRoundViewModel model) {
        // Same rule as the trend setter: empty round data keeps whatever was shown before.
        if (model == null || model.getData() == null || model.getData().size() <= 0) {
            return;
        }
        round.setItem(model);
    }

    public void setAreaData(BrandAreaViewModel model) {
        // Same rule again: empty area data keeps whatever was shown before.
        if (model == null || model.getData() == null || model.getData().size() <= 0) {
            return;
        }
        area.setItem(model);
    }

    /**
     * There is no empty check here: the title is set even when data is empty, so the heading and
     * total can show with no events below them. The list goes to set() as it is.
     */
    public void setInvestmentEventData(String id, List<BrandInvestEventViewModel> data, int total) {
        TitleViewModel title = new TitleViewModel();
        title.setTitle("投资事件");
        title.setCount(total);
        title.setId(id);
        title.setTips("指品牌旗下的各个主体在统计周期内投资的事件数量总和。（部分数据因客户需求进行保密，在保密期内不做展示，仅参与统计）");
        // Type 18 and the brand id are shared with the see-all row built below.
        title.setType(18);
        titleModel.setItem(title);
        investmentEvent.set(data);

        // See-all appears only above 20. A total of 21 adds it, and a total of 20 removes one
        // added earlier.
        if (total > 20) {
            SeeAllViewModel model = new SeeAllViewModel();
            model.setTitle("投资事件");
            model.setId(id);
            model.setType(18);
            seeAllEvent.setItem(model);
        } else {
            seeAllEvent.removeItem();
        }
    }

    public void setBrandCountData(BrandInvestStatistic data) {
        // No null check here, unlike the chart setters.
        brandCount.setItem(data);
    }

}
