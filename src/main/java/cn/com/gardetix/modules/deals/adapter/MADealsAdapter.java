/*
 * Backs a RecyclerView list of MAItemViewModel rows: one DataListManager holds the items and
 * MAItemBinder inflates and fills each row. addData appends items after the current ones, while
 * setData replaces the whole list.
 */
package cn.com.gardetix.modules.deals.adapter;

import cn.com.gardetix.data.model.deals.MAItemViewModel;
import cn.com.gardetix.modules.deals.binder.MAItemBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class MADealsAdapter extends RecyclerAdapter {


    private DataListManager<MAItemViewModel> dataManager = new DataListManager<>(this);


    public MADealsAdapter() {

        addDataManager(dataManager);
        registerBinder(new MAItemBinder());
    }

    public void addData(List<MAItemViewModel> data) {
        dataManager.addAll(data);
    }

    public void setData(List<MAItemViewModel> data) {
        dataManager.set(data);
    }

}
