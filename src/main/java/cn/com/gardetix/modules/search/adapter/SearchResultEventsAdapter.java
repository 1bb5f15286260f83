/*
 * List adapter for event search results on the result page, drawn by SearchResultEventsBinder. It
 * supports a full replace and appending further items.
 */
package cn.com.gardetix.modules.search.adapter;

import cn.com.gardetix.data.model.search.SearchEventsViewModel;
import cn.com.gardetix.modules.search.binder.SearchResultEventsBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class SearchResultEventsAdapter extends RecyclerAdapter {
    private DataListManager<SearchEventsViewModel> companyMgr = new DataListManager<>(this);
    public SearchResultEventsAdapter() {
        addDataManager(companyMgr);
        registerBinder(new SearchResultEventsBinder());
    }

    /**
     * Replaces the whole list; addData adds after the current items, for example when more results
     * are loaded.
     */
    public void setData(List<SearchEventsViewModel> list) {
        companyMgr.set(list);
    }

    public void addData(List<SearchEventsViewModel> list) {
        companyMgr.addAll(list);
    }
}
