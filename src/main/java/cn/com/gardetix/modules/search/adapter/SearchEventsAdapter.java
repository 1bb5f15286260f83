/*
 * Single-section list adapter for event search results drawn by SearchEventsBinder. setData
 * replaces the items, and addData appends the next batch.
 */
package cn.com.gardetix.modules.search.adapter;

import cn.com.gardetix.data.model.search.SearchEventsViewModel;
import cn.com.gardetix.modules.search.binder.SearchEventsBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class SearchEventsAdapter extends RecyclerAdapter {
    private DataListManager<SearchEventsViewModel> companyMgr = new DataListManager<>(this);

    public SearchEventsAdapter() {
        addDataManager(companyMgr);
        registerBinder(new SearchEventsBinder());
    }

    /**
     * Replaces every item shown; addData below keeps the existing items and adds the new ones
     * after them.
     */
    public void setData(List<SearchEventsViewModel> list) {
        companyMgr.set(list);
    }

    public void addData(List<SearchEventsViewModel> list) {
        companyMgr.addAll(list);
    }
}
