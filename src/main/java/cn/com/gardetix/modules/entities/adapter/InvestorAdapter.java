/*
 * Lists investor view models in a RecyclerView, with calls to replace the list, append more rows,
 * and redraw a single row after a follow change.
 */
package cn.com.gardetix.modules.entities.adapter;

import cn.com.gardetix.data.model.entities.InvestorViewModel;
import cn.com.gardetix.modules.entities.binder.InvestorItemBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class InvestorAdapter extends RecyclerAdapter {
    private DataListManager<InvestorViewModel> dataManager = new DataListManager<>(this);
    public InvestorAdapter() {
        addDataManager(dataManager);
        registerBinder(new InvestorItemBinder());
    }

    public void addData(List<InvestorViewModel> list) {
        dataManager.addAll(list);
    }

    public void setData(List<InvestorViewModel> list) {
        dataManager.set(list);
    }

    /**
     * Walks the rows until one has a company id equal to id, sets its attention status to 1 if
     * followed or 2 if not, and redraws only that row; each row checked before the match needs a
     * non-null company id.
     */
    public void notifyItemFollowed(String id, boolean isFollow) {
        for (int i = 0; i < dataManager.getCount(); i++) {
            InvestorViewModel model = dataManager.get(i);
            if (model.getCompanyId().equals(id)) {
                model.setAttentionStatus(isFollow ? 1 : 2);
                // Valid as an adapter position only while this list is the adapter's single
                // manager.
                notifyItemChanged(i);
                break;
            }
        }
    }
}
