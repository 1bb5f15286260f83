/*
 * Lists fund view models in a RecyclerView, with calls to replace or append rows and to redraw one
 * row when its follow state changes.
 */
package cn.com.gardetix.modules.entities.adapter;

import cn.com.gardetix.data.model.entities.FundViewModel;
import cn.com.gardetix.modules.entities.binder.FundItemBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class FundAdapter extends RecyclerAdapter {
    private DataListManager<FundViewModel> dataManager = new DataListManager<>(this);

    public FundAdapter() {
        addDataManager(dataManager);
        registerBinder(new FundItemBinder());
    }

    public void addData(List<FundViewModel> list) {
        dataManager.addAll(list);
    }

    public void setData(List<FundViewModel> list) {
        dataManager.set(list);
    }

    /**
     * Matches rows on company id and updates only the first hit: a follow sets attention status to
     * 1 and an unfollow sets it to 2, then that row alone is redrawn.
     */
    public void notifyItemFollowed(String id, boolean isFollow) {
        for (int i = 0; i < dataManager.getCount(); i++) {
            FundViewModel model = dataManager.get(i);
            if (model.getCompanyId().equals(id)) {
                model.setAttentionStatus(isFollow ? 1 : 2);
                // The manager index equals the adapter position here because this is the only
                // manager in the adapter.
                notifyItemChanged(i);
                break;
            }
        }
    }
}
