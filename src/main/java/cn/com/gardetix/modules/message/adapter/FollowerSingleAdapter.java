/*
 * Lists FollowersMessage rows through FollowerSingleBinder with no limit row. setData replaces the
 * list and addData appends to it, both through one list manager.
 */
package cn.com.gardetix.modules.message.adapter;

import cn.com.gardetix.data.model.message.FollowersMessage;
import cn.com.gardetix.modules.message.binder.FollowerSingleBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class FollowerSingleAdapter extends RecyclerAdapter {

    private DataListManager<FollowersMessage> dataManager;

    public FollowerSingleAdapter() {
        super();
        registerBinder(new FollowerSingleBinder(this));
        dataManager = new DataListManager<>(this);
        addDataManager(dataManager);
    }

    public void setData(List<FollowersMessage> data) {
        dataManager.set(data);
    }

    public void addData(List<FollowersMessage> data) {
        dataManager.addAll(data);
    }

    /**
     * Also rebinds the rows after position, if any remain. Example: with 3 rows, removing row 0
     * leaves 2 and rebinds rows 0 and 1.
     */
    public void removeItem(int position) {
        dataManager.remove(position);
        notifyItemRemoved(position);
        if (position < dataManager.getCount()) {
            notifyItemRangeChanged(position, dataManager.getCount() - position);
        }
    }
}
