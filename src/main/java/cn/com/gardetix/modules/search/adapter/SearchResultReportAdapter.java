/*
 * List adapter for report search results drawn by SearchResultReportBinder. It offers a full
 * replace and appending further items, and has no follow-state update.
 */
package cn.com.gardetix.modules.search.adapter;

import cn.com.gardetix.data.model.search.SearchReportViewModel;
import cn.com.gardetix.modules.search.binder.SearchResultReportBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class SearchResultReportAdapter extends RecyclerAdapter {
    private DataListManager<SearchReportViewModel> companyMgr = new DataListManager<>(this);
    public SearchResultReportAdapter() {
        addDataManager(companyMgr);
        registerBinder(new SearchResultReportBinder());
    }

    /**
     * Replaces all shown reports; addData keeps the current items and adds the new ones after
     * them.
     */
    public void setData(List<SearchReportViewModel> list) {
        companyMgr.set(list);
    }

    public void addData(List<SearchReportViewModel> list) {
        companyMgr.addAll(list);
    }
}
