/*
 * Lists FollowersMessage rows in a RecyclerView, followed by an optional one-item limit row. The
 * list manager is added first, so the list index passed to removeItem is also the adapter
 * position.
 */
package cn.com.gardetix.modules.message.adapter;

import cn.com.gardetix.data.model.message.FollowersMessage;
import cn.com.gardetix.modules.message.binder.FollowerBinder;
import cn.com.gardetix.modules.message.binder.MessageLimitBinder;

import com.ahamed.multiviewadapter.DataItemManager;
import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class FollowerAdapter extends RecyclerAdapter {

    private DataListManager<FollowersMessage> dataManager;
    private DataItemManager<String> limitManager;

    public FollowerAdapter() {
        super();
        dataManager = new DataListManager<>(this);
        addDataManager(dataManager);
        registerBinder(new FollowerBinder(this));
        this.limitManager = new DataItemManager<>(this);
        addDataManager(limitManager);
        registerBinder(new MessageLimitBinder());
    }

    public void addData(List<FollowersMessage> data) {
        dataManager.addAll(data);
    }

    public void setData(List<FollowersMessage> data) {
        dataManager.set(data);
    }

    /**
     * Rebinds the rows after position so they pick up their new positions; nothing is rebound when
     * the removed row was the last one.
     */
    public void removeItem(int position) {
        dataManager.remove(position);
        notifyItemRemoved(position);
        if (position < dataManager.getCount()) {
            notifyItemRangeChanged(position, dataManager.getCount() - position);
        }
    }

    /**
     * True places the fixed marker string in the limit slot; false empties the slot, hiding that
     * row.
     */
    public void showLimitItem(boolean show) {
        if (show) {
            limitManager.setItem("message_limit");
        } else {
            limitManager.removeItem();
        }
    }
}
