/*
 * Recycler adapter that lists ReportItemViewModel rows through one ReportItemBinder; setData
 * replaces the current rows and addData appends to them.
 */
package cn.com.gardetix.modules.report.adapter;

import cn.com.gardetix.data.model.report.ReportItemViewModel;
import cn.com.gardetix.modules.report.binder.ReportItemBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class ReportListAdapter extends RecyclerAdapter {
    /**
     * Registered with the adapter in the constructor, so changes made through it reach the
     * RecyclerView.
     */
    private DataListManager<ReportItemViewModel> dataManager = new DataListManager<>(this);

    public ReportListAdapter() {
        addDataManager(dataManager);

        registerBinder(new ReportItemBinder());
    }

    public void addData(List<ReportItemViewModel> modelList) {
        dataManager.addAll(modelList);
    }

    public void setData(List<ReportItemViewModel> modelList) {
        dataManager.set(modelList);
    }
}
