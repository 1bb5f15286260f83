/*
 * List adapter for LP search results, with replace, append, and an in-place update of one row's
 * follow state.
 */
package cn.com.gardetix.modules.search.adapter;

import cn.com.gardetix.data.model.search.SearchLpViewModel;
import cn.com.gardetix.modules.search.binder.SearchResultLpBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class SearchResultLpAdapter extends RecyclerAdapter {
    private DataListManager<SearchLpViewModel> dataManager = new DataListManager<>(this);;
    public SearchResultLpAdapter() {
        addDataManager(dataManager);
        registerBinder(new SearchResultLpBinder());
    }

    public void setData(List<SearchLpViewModel> list) {
        dataManager.set(list);
    }

    public void addData(List<SearchLpViewModel> list) {
        dataManager.addAll(list);
    }

    /**
     * Looks for the first item whose company id matches, stores attention status 1 for followed or
     * 2 for not followed, and refreshes only that position. For example, follow=true at index 2
     * stores 1 and calls notifyItemChanged(2). The index i serves as the adapter position because
     * this is the only manager. No match leaves the list as it is.
     */
    public void notifyItemFollowed(String companyId,boolean follow){
        for (int i = 0; i < dataManager.getCount() ; i++) {
            SearchLpViewModel viewModel = dataManager.get(i);
            if (viewModel.getCompanyId().equals(companyId)) {
                viewModel.setAttentionStatus(follow?1:2);
                notifyItemChanged(i);
                return;
            }
        }
    }
}
