/*
 * Holds one flat list of brand items. setData replaces the whole list, while addData appends to
 * the rows already there, so mixing the two changes whether earlier rows are kept.
 */
package cn.com.gardetix.modules.brand.adapter;

import cn.com.gardetix.data.model.brand.BrandItemViewModel;
import cn.com.gardetix.modules.brand.binder.BrandItemBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class BrandListAdapter extends RecyclerAdapter {
    private DataListManager<BrandItemViewModel> dataManager;

    public BrandListAdapter() {
        dataManager = new DataListManager<>(this);
        addDataManager(dataManager);
        registerBinder(new BrandItemBinder());
    }

    public void addData(List<BrandItemViewModel> list) {
        dataManager.addAll(list);
    }

    public void setData(List<BrandItemViewModel> list) {
        dataManager.set(list);
    }
}
