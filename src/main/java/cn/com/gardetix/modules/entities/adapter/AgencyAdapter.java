/*
 * Lists agency view models in a RecyclerView, with calls to replace or append the rows and to
 * redraw one row after its follow state changes.
 */
package cn.com.gardetix.modules.entities.adapter;

import cn.com.gardetix.data.model.entities.AgencyViewModel;
import cn.com.gardetix.modules.entities.binder.AgencyItemBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class AgencyAdapter extends RecyclerAdapter {
    private DataListManager<AgencyViewModel> dataManager = new DataListManager<>(this);

    public AgencyAdapter() {
        addDataManager(dataManager);
        registerBinder(new AgencyItemBinder());
    }

    public void addData(List<AgencyViewModel> list) {
        dataManager.addAll(list);
    }

    public void setData(List<AgencyViewModel> list) {
        dataManager.set(list);
    }

    /**
     * Marks the first row whose company id equals id with attention status 1 when isFollow is
     * true, else 2, then redraws it; later rows with the same id are left untouched, and every row
     * checked before the match needs a non-null company id.
     */
    public void notifyItemFollowed(String id, boolean isFollow) {
        for (int i = 0; i < dataManager.getCount(); i++) {
            AgencyViewModel model = dataManager.get(i);
            if (model.getCompanyId().equals(id)) {
                model.setAttentionStatus(isFollow ? 1 : 2);
                // Index i can serve as the adapter position only because this list manager is the
                // sole manager added to the adapter.
                notifyItemChanged(i);
                break;
            }
        }
    }
}
