/*
 * Backs a RecyclerView list of NewIssueItemViewModel rows: the DataListManager, built with this
 * adapter, holds the items and NewIssueItemBinder draws each one. addData appends items to the end
 * of the list; setData discards the current items and shows the given ones instead.
 */
package cn.com.gardetix.modules.deals.adapter;

import cn.com.gardetix.data.model.deals.NewIssueItemViewModel;
import cn.com.gardetix.modules.deals.binder.NewIssueItemBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class NewIssueDealsAdapter extends RecyclerAdapter {


    private DataListManager<NewIssueItemViewModel> dataManager = new DataListManager<>(this);


    public NewIssueDealsAdapter() {
        addDataManager(dataManager);
        registerBinder(new NewIssueItemBinder());
    }

    public void addData(List<NewIssueItemViewModel> data) {
        dataManager.addAll(data);
    }

    public void setData(List<NewIssueItemViewModel> data) {
        dataManager.set(data);
    }

}
