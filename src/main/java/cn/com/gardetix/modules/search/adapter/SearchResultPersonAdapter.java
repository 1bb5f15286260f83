/*
 * List adapter for person search results. It supports replace and append, and an in-place follow
 * update keyed by person id instead of company id.
 */
package cn.com.gardetix.modules.search.adapter;

import cn.com.gardetix.data.model.search.SearchPersonViewModel;
import cn.com.gardetix.modules.search.binder.SearchResultPersonBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class SearchResultPersonAdapter extends RecyclerAdapter {
    private DataListManager<SearchPersonViewModel> dataManager = new DataListManager<>(this);;
    public SearchResultPersonAdapter() {
        addDataManager(dataManager);
        registerBinder(new SearchResultPersonBinder());
    }

    public void setData(List<SearchPersonViewModel> list) {
        dataManager.set(list);
    }

    public void addData(List<SearchPersonViewModel> list) {
        dataManager.addAll(list);
    }

    /**
     * Scans for the first person with this id, sets attention status 1 when followed or 2 when
     * not, and refreshes only that row. For example, follow=false at index 3 sets 2 and calls
     * notifyItemChanged(3). The index i matches the adapter position because the adapter holds
     * only this manager. If no id matches, including when the argument is null, nothing changes.
     */
    public void notifyItemFollowed(String personId,boolean follow){
        for (int i = 0; i < dataManager.getCount() ; i++) {
            SearchPersonViewModel viewModel = dataManager.get(i);
            if (viewModel.getPersonId().equals(personId)) {
                viewModel.setAttentionStatus(follow?1:2);
                notifyItemChanged(i);
                return;
            }
        }
    }
}
