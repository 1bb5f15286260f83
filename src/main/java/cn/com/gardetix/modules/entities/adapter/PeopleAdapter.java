/*
 * Lists people view models in a RecyclerView, with calls to replace or append rows and to redraw
 * one row after a follow change.
 */
package cn.com.gardetix.modules.entities.adapter;

import cn.com.gardetix.data.model.entities.PeopleViewModel;
import cn.com.gardetix.modules.entities.binder.PeopleItemBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class PeopleAdapter extends RecyclerAdapter {

    private DataListManager<PeopleViewModel> dataManager = new DataListManager<>(this);

    public PeopleAdapter() {
        addDataManager(dataManager);
        registerBinder(new PeopleItemBinder());
    }

    public void addData(List<PeopleViewModel> list) {
        dataManager.addAll(list);
    }

    public void setData(List<PeopleViewModel> list) {
        dataManager.set(list);
    }

    /**
     * Matches on person id rather than company id: the first row equal to id gets attention status
     * 1 when followed, else 2, and is redrawn, and the search stops there.
     */
    public void notifyItemFollowed(String id, boolean isFollow) {
        for (int i = 0; i < dataManager.getCount(); i++) {
            PeopleViewModel model = dataManager.get(i);
            if (model.getPersonId().equals(id)) {
                model.setAttentionStatus(isFollow ? 1 : 2);
                // The adapter position equals i because this list is the only manager the adapter
                // holds.
                notifyItemChanged(i);
                break;
            }
        }
    }
}
