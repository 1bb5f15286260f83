/*
 * Backs a RecyclerView list of ExitsItemViewModel rows: the DataListManager holds the items and
 * ExitsItemBinder draws each one. The manager is registered in the constructor, before any addData
 * (append) or setData (replace all) call can reach it.
 */
package cn.com.gardetix.modules.deals.adapter;

import cn.com.gardetix.data.model.deals.ExitsItemViewModel;
import cn.com.gardetix.modules.deals.binder.ExitsItemBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class ExitsDealsAdapter extends RecyclerAdapter {


    private DataListManager<ExitsItemViewModel> dataManager = new DataListManager<>(this);


    public ExitsDealsAdapter() {

        addDataManager(dataManager);
        registerBinder(new ExitsItemBinder());
    }

    public void addData(List<ExitsItemViewModel> data) {
        dataManager.addAll(data);
    }

    public void setData(List<ExitsItemViewModel> data) {
        dataManager.set(data);
    }

}
