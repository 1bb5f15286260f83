/*
 * Lists company view models in a RecyclerView and lets callers replace the rows, append a page of
 * rows, or refresh one row after a follow or unfollow.
 */
package cn.com.gardetix.modules.entities.adapter;

import cn.com.gardetix.data.model.entities.CompanyViewModel;
import cn.com.gardetix.modules.entities.binder.CompanyItemBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class CompanyAdapter extends RecyclerAdapter {

    private DataListManager<CompanyViewModel> dataManager = new DataListManager<>(this);

    public CompanyAdapter() {
        addDataManager(dataManager);
        registerBinder(new CompanyItemBinder());
    }

    public void addData(List<CompanyViewModel> list) {
        dataManager.addAll(list);
    }

    public void setData(List<CompanyViewModel> list) {
        dataManager.set(list);
    }

    /**
     * Scans rows in order for the first company id equal to id, sets attention status to 1 for a
     * follow or 2 for an unfollow, redraws that row and stops; an id that is not found changes
     * nothing.
     */
    public void notifyItemFollowed(String id, boolean isFollow) {
        for (int i = 0; i < dataManager.getCount(); i++) {
            CompanyViewModel model = dataManager.get(i);
            if (model.getCompanyId().equals(id)) {
                model.setAttentionStatus(isFollow ? 1 : 2);
                // Works as an adapter position because no other manager sits in front of this
                // list.
                notifyItemChanged(i);
                break;
            }
        }
    }
}
