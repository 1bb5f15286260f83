/*
 * List adapter for organization search results. Rows can be replaced or appended, and the follow
 * state of one row can be changed in place.
 */
package cn.com.gardetix.modules.search.adapter;

import cn.com.gardetix.data.model.search.SearchOrgViewModel;
import cn.com.gardetix.modules.search.binder.SearchResultOrgBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class SearchResultOrgAdapter extends RecyclerAdapter {
    private DataListManager<SearchOrgViewModel> dataManager = new DataListManager<>(this);;
    public SearchResultOrgAdapter() {
        addDataManager(dataManager);
        registerBinder(new SearchResultOrgBinder());
    }

    public void setData(List<SearchOrgViewModel> list) {
        dataManager.set(list);
    }

    public void addData(List<SearchOrgViewModel> list) {
        dataManager.addAll(list);
    }

    /**
     * Changes only the first item whose company id equals the argument, setting attention status
     * to 1 when followed and 2 when unfollowed, then redraws that row. For example, follow=true at
     * index 1 sets 1 and refreshes position 1. The index i is the adapter position because there
     * is a single manager. When no id matches, nothing is updated.
     */
    public void notifyItemFollowed(String companyId,boolean follow){
        for (int i = 0; i < dataManager.getCount() ; i++) {
            SearchOrgViewModel viewModel = dataManager.get(i);
            if (viewModel.getCompanyId().equals(companyId)) {
                viewModel.setAttentionStatus(follow?1:2);
                notifyItemChanged(i);
                return;
            }
        }
    }
}
