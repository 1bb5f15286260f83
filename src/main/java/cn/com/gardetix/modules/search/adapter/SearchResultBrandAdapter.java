/*
 * List adapter for brand search results, with one data manager drawn by SearchResultBrandBinder;
 * it has no follow-state update.
 */
package cn.com.gardetix.modules.search.adapter;

import cn.com.gardetix.data.model.search.SearchBrandViewModel;
import cn.com.gardetix.modules.search.binder.SearchResultBrandBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class SearchResultBrandAdapter extends RecyclerAdapter {
    private DataListManager<SearchBrandViewModel> dataManager = new DataListManager<>(this);;
    public SearchResultBrandAdapter() {
        addDataManager(dataManager);
        registerBinder(new SearchResultBrandBinder());
    }

    /**
     * Swaps in the new list; addData appends instead, keeping the items already shown.
     */
    public void setData(List<SearchBrandViewModel> list) {
        dataManager.set(list);
    }

    public void addData(List<SearchBrandViewModel> list) {
        dataManager.addAll(list);
    }
}
