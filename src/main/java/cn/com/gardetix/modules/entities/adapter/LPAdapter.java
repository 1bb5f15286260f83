/*
 * Lists LP view models in a RecyclerView and supports replacing or appending the rows and
 * refreshing one row's follow state.
 */
package cn.com.gardetix.modules.entities.adapter;

import cn.com.gardetix.data.model.entities.LPViewModel;
import cn.com.gardetix.modules.entities.binder.LPItemBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class LPAdapter extends RecyclerAdapter {
    private DataListManager<LPViewModel> dataManager = new DataListManager<>(this);

    public LPAdapter() {
        addDataManager(dataManager);
        registerBinder(new LPItemBinder());
    }

    public void addData(List<LPViewModel> list) {
        dataManager.addAll(list);
    }

    public void setData(List<LPViewModel> list) {
        dataManager.set(list);
    }

    /**
     * The first row whose company id equals id gets attention status 1 for true or 2 for false and
     * is redrawn; the loop then stops, so later duplicates keep their old status.
     */
    public void notifyItemFollowed(String id, boolean isFollow) {
        for (int i = 0; i < dataManager.getCount(); i++) {
            LPViewModel model = dataManager.get(i);
            if (model.getCompanyId().equals(id)) {
                model.setAttentionStatus(isFollow ? 1 : 2);
                // The row index matches the adapter position because no other manager is added
                // before this one.
                notifyItemChanged(i);
                break;
            }
        }
    }
}
