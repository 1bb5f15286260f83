/*
 * List adapter that shows report images through ReportImageListBinder, with one data manager that
 * can be appended to or replaced.
 */
package cn.com.gardetix.modules.search.adapter;

import cn.com.gardetix.data.model.report.ReportImageModel;
import cn.com.gardetix.modules.report.binder.ReportImageListBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class SearchResultReportImgAdapter extends RecyclerAdapter {
    private DataListManager<ReportImageModel> dataManager = new DataListManager<>(this);

    public SearchResultReportImgAdapter() {
        addDataManager(dataManager);
        registerBinder(new ReportImageListBinder());
    }

    /**
     * Appends images after those already shown; setData below discards the old items and shows
     * only the new list.
     */
    public  void addData(List<ReportImageModel> list){
        dataManager.addAll(list);
    }

    public void setData(List<ReportImageModel> list) {
        dataManager.set(list);
    }
}
