/*
 * Shows SystemMessage rows with an optional limit row after them. The constructor chooses the
 * binder that draws the messages from messageType; data handling is the same either way.
 */
package cn.com.gardetix.modules.message.adapter;

import cn.com.gardetix.data.model.message.SystemMessage;
import cn.com.gardetix.modules.message.binder.MessageLimitBinder;
import cn.com.gardetix.modules.message.binder.SystemSingleBinder;
import cn.com.gardetix.modules.message.binder.SystemSingleRongBinder;

import com.ahamed.multiviewadapter.DataItemManager;
import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class SystemSingleAdapter extends RecyclerAdapter {

    private DataListManager<SystemMessage> dataManager;
    private DataItemManager<String> limitManager;

    /**
     * A messageType of 102 selects SystemSingleBinder and any other value selects
     * SystemSingleRongBinder; both branches add the list manager before the limit manager.
     */
    public SystemSingleAdapter(int messageType) {
        if (messageType == 102) {
            registerBinder(new SystemSingleBinder(this));
            dataManager = new DataListManager<>(this);
            addDataManager(dataManager);
        } else {
            registerBinder(new SystemSingleRongBinder(this));
            dataManager = new DataListManager<>(this);
            addDataManager(dataManager);
        }
        limitManager = new DataItemManager<>(this);
        addDataManager(limitManager);
        registerBinder(new MessageLimitBinder());
    }

    public void setData(List<SystemMessage> data) {
        dataManager.set(data);
    }

    public void addData(List<SystemMessage> data) {
        dataManager.addAll(data);
    }

    /**
     * Also rebinds the rows after position. Example: with 4 rows, removing row 2 leaves 3 and
     * rebinds row 2 only.
     */
    public void removeItem(int position) {
        dataManager.remove(position);
        notifyItemRemoved(position);
        if (position < dataManager.getCount()) {
            notifyItemRangeChanged(position, dataManager.getCount() - position);
        }
    }

    /**
     * True sets the fixed marker string as the single limit item; false removes it.
     */
    public void showLimitItem(boolean show) {
        if (show) {
            limitManager.setItem("message_limit");
        } else {
            limitManager.removeItem();
        }
    }
}
