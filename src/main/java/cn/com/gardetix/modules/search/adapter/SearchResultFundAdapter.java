/*
 * List adapter for fund search results. Rows can be replaced or appended, and one row's follow
 * state can be updated in place.
 */
package cn.com.gardetix.modules.search.adapter;

import cn.com.gardetix.data.model.search.SearchFundViewModel;
import cn.com.gardetix.modules.search.binder.SearchResultFundBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class SearchResultFundAdapter extends RecyclerAdapter {
    private DataListManager<SearchFundViewModel> dataManager = new DataListManager<>(this);;
    public SearchResultFundAdapter() {
        addDataManager(dataManager);
        registerBinder(new SearchResultFundBinder());
    }

    public void setData(List<SearchFundViewModel> list) {
        dataManager.set(list);
    }

    public void addData(List<SearchFundViewModel> list) {
        dataManager.addAll(list);
    }

    /**
     * Updates the first fund whose company id matches, setting attention status 1 when followed
     * and 2 otherwise, then redraws that single row. For example, follow=false at index 0 stores 2
     * and refreshes position 0. The index i equals the adapter position because the adapter holds
     * only this manager. If nothing matches, nothing changes.
     */
    public void notifyItemFollowed(String companyId,boolean follow){
        for (int i = 0; i < dataManager.getCount() ; i++) {
            SearchFundViewModel viewModel = dataManager.get(i);
            if (viewModel.getCompanyId().equals(companyId)) {
                viewModel.setAttentionStatus(follow?1:2);
                notifyItemChanged(i);
                return;
            }
        }
    }
}
