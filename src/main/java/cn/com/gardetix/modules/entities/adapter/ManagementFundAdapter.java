/*
 * Builds a managed-funds screen from four stacked sections: a fund-type item, a fund-sources item,
 * a title header and the list of funds. The constructor adds the managers in that order with one
 * binder per model type, and that order is the on-screen order. The setters ignore null or empty
 * input, leaving any earlier content in place.
 */
package cn.com.gardetix.modules.entities.adapter;

import cn.com.gardetix.data.model.entities.FundListItemViewModel;
import cn.com.gardetix.data.model.entities.FundSourcesViewModel;
import cn.com.gardetix.data.model.entities.FundTypeViewModel;
import cn.com.gardetix.data.model.entities.TitleViewModel;
import cn.com.gardetix.modules.entities.binder.FundListItemBinder;
import cn.com.gardetix.modules.entities.binder.FundSourcesBinder;
import cn.com.gardetix.modules.entities.binder.FundTypeBinder;
import cn.com.gardetix.modules.entities.binder.TitleItemBinder;

import com.ahamed.multiviewadapter.DataItemManager;
import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class ManagementFundAdapter extends RecyclerAdapter {

    private DataItemManager<FundTypeViewModel> typeDataManager = new DataItemManager<>(this);
    private DataItemManager<FundSourcesViewModel> sourcesDataManager;
    private DataItemManager<TitleViewModel> titleModel;
    private DataListManager<FundListItemViewModel> fundItemDataManager;
    public ManagementFundAdapter() {
        addDataManager(typeDataManager);
        registerBinder(new FundTypeBinder());

        sourcesDataManager = new DataItemManager<>(this);
        addDataManager(sourcesDataManager);
        registerBinder(new FundSourcesBinder());
        titleModel = new DataItemManager<>(this);
        addDataManager(titleModel);
        registerBinder(new TitleItemBinder());

        fundItemDataManager = new DataListManager<>(this);
        addDataManager(fundItemDataManager);
        registerBinder(new FundListItemBinder());
    }

    public void setFundTypeData(FundTypeViewModel model) {
        // Sets the fund-type section only when its data list has at least one entry.
        if (model != null && model.getData() != null && model.getData().size() > 0) {
            typeDataManager.setItem(model);
        }
    }

    public void setFundSourcesData(FundSourcesViewModel model) {
        // Null or empty source data is ignored, so the section keeps its previous item.
        if (model != null && model.getData() != null && model.getData().size() > 0) {
            sourcesDataManager.setItem(model);
        }
    }

    /**
     * The header count is taken from the list itself, so five funds give a count of 5, and setGone
     * is always true. The header and the fund list are set only when the list is non-empty.
     */
    public void setFundListData(List<FundListItemViewModel> model) {
        if (model != null && model.size() > 0) {
            TitleViewModel t = new TitleViewModel();
            t.setTitle("管理基金");
            t.setCount(model.size());
            t.setGone(true);
            titleModel.setItem(t);
            fundItemDataManager.set(model);
        }
    }
}
