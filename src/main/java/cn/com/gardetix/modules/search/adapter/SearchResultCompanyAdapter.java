/*
 * List adapter for company search results. It can replace or append rows and update the follow
 * state of a single company in place.
 */
package cn.com.gardetix.modules.search.adapter;

import cn.com.gardetix.data.model.search.SearchCompanyViewModel;
import cn.com.gardetix.modules.search.binder.SearchResultCompanyBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class SearchResultCompanyAdapter extends RecyclerAdapter {
    private DataListManager<SearchCompanyViewModel> dataManager = new DataListManager<>(this);;
    public SearchResultCompanyAdapter() {
        addDataManager(dataManager);
        registerBinder(new SearchResultCompanyBinder());
    }

    public void setData(List<SearchCompanyViewModel> list) {
        dataManager.set(list);
    }

    public void addData(List<SearchCompanyViewModel> list) {
        dataManager.addAll(list);
    }

    /**
     * Finds the first row whose company id matches, sets its attention status to 1 for followed or
     * 2 for unfollowed, and refreshes only that row. For example, follow=true on the item at index
     * 4 sets 1 and calls notifyItemChanged(4). The index i matches the adapter position because
     * there is only one manager. Later duplicates are left unchanged, and an id that is absent
     * does nothing.
     */
    public void notifyItemFollowed(String companyId,boolean follow){
        for (int i = 0; i < dataManager.getCount() ; i++) {
            SearchCompanyViewModel viewModel = dataManager.get(i);
            if (viewModel.getCompanyId().equals(companyId)) {
                viewModel.setAttentionStatus(follow?1:2);
                notifyItemChanged(i);
                return;
            }
        }
    }
}
