/*
 * List adapter for agency search results. It can replace or append items and update the follow
 * state of one row in place.
 */
package cn.com.gardetix.modules.search.adapter;

import cn.com.gardetix.data.model.search.SearchAgencyViewModel;
import cn.com.gardetix.modules.search.binder.SearchResultAgencyBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class SearchResultAgencyAdapter extends RecyclerAdapter {
    private DataListManager<SearchAgencyViewModel> dataManager = new DataListManager<>(this);;
    public SearchResultAgencyAdapter() {
        addDataManager(dataManager);
        registerBinder(new SearchResultAgencyBinder());
    }

    public void setData(List<SearchAgencyViewModel> list) {
        dataManager.set(list);
    }

    public void addData(List<SearchAgencyViewModel> list) {
        dataManager.addAll(list);
    }

    /**
     * Scans for the first item with this company id and sets its attention status to 1 when
     * followed or 2 when not, then redraws only that row. For example, follow=false on the third
     * item sets 2 and refreshes position 2. The index i doubles as the adapter position because
     * this is the only manager. No match, including a null id, changes nothing.
     */
    public void notifyItemFollowed(String companyId,boolean follow){
        for (int i = 0; i < dataManager.getCount() ; i++) {
            SearchAgencyViewModel viewModel = dataManager.get(i);
            if (viewModel.getCompanyId().equals(companyId)) {
                viewModel.setAttentionStatus(follow?1:2);
                notifyItemChanged(i);
                return;
            }
        }
    }
}
