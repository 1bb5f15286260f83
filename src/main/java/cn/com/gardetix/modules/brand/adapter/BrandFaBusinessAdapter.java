/*
 * Builds a brand's FA section from four parts in constructor order: a count block, a section
 * title, the FA event list and a "see all" row. setCountData fills the count block, and
 * setFaListData fills the other three.
 */
package cn.com.gardetix.modules.brand.adapter;

import cn.com.gardetix.data.model.brand.BrandFaEventViewModel;
import cn.com.gardetix.data.model.brand.BrandFaInvestStatistic;
import cn.com.gardetix.data.model.entities.SeeAllViewModel;
import cn.com.gardetix.data.model.entities.TitleViewModel;
import cn.com.gardetix.modules.brand.binder.BrandFaCountBinder;
import cn.com.gardetix.modules.brand.binder.BrandFaEventBinder;
import cn.com.gardetix.modules.brand.binder.BrandTitleItemBinder;
import cn.com.gardetix.modules.entities.binder.SeeAllItemBinder;

import com.ahamed.multiviewadapter.DataItemManager;
import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class BrandFaBusinessAdapter extends RecyclerAdapter {
    private DataItemManager<BrandFaInvestStatistic> faModel;
    private DataItemManager<TitleViewModel> titleModel;
    private DataListManager<BrandFaEventViewModel> eventManager;
    private DataItemManager<SeeAllViewModel> seeAll;

    public BrandFaBusinessAdapter() {
        faModel = new DataItemManager<>(this);
        addDataManager(faModel);
        registerBinder(new BrandFaCountBinder());

        titleModel = new DataItemManager<>(this);
        addDataManager(titleModel);
        registerBinder(new BrandTitleItemBinder());

        eventManager = new DataListManager<>(this);
        addDataManager(eventManager);
        registerBinder(new BrandFaEventBinder());

        seeAll = new DataItemManager<>(this);
        addDataManager(seeAll);
        registerBinder(new SeeAllItemBinder());

    }


    public void setFaListData(String id, List<BrandFaEventViewModel> list, int total) {
        // An empty or null list returns early and keeps the title, events and see-all row from
        // before.
        if (list == null || list.size() <= 0) {
            return;
        }
        TitleViewModel title = new TitleViewModel();
        title.setTitle("FA案例");
        title.setId(id);
        title.setCount(total);
        // Type 20 goes into both the title and the see-all row, together with the same brand id.
        title.setType(20);
        title.setTips("指该品牌内的主体作为第三方参与的股权事件，可能包括FA咨询等对投融双方的服务部分数据因客户需求进行保密，在保密期内不做展示，仅参与统计");
        titleModel.setItem(title);
        eventManager.set(list);
        // A total of 21 or more shows the see-all row. A total of 20 or less removes it, so a
        // smaller total on refresh drops an earlier row.
        if(total > 20){
            SeeAllViewModel model = new SeeAllViewModel();
            model.setTitle("FA案例");
            model.setId(id);
            model.setType(20);
            seeAll.setItem(model);
        } else {
            seeAll.removeItem();
        }
    }

    public void setCountData(BrandFaInvestStatistic data) {
        // Unlike the list setter, this one has no null or empty check, and the data goes straight
        // to the manager.
        faModel.setItem(data);
    }
}
