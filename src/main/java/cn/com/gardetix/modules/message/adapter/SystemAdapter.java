/*
 * Lists SystemMessageData rows through SystemBinder. setData replaces the list, addData appends to
 * it and removeItem drops one row.
 */
package cn.com.gardetix.modules.message.adapter;

import cn.com.gardetix.data.model.message.SystemMessageData;
import cn.com.gardetix.modules.message.binder.SystemBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class SystemAdapter extends RecyclerAdapter {

    private DataListManager<SystemMessageData> dataManager;

    public SystemAdapter() {
        super();
        dataManager = new DataListManager<>(this);
        addDataManager(dataManager);
        registerBinder(new SystemBinder(this));
    }

    public void addData(List<SystemMessageData> data) {
        dataManager.addAll(data);
    }

    public void setData(List<SystemMessageData> data) {
        dataManager.set(data);
    }

    /**
     * Also rebinds the rows after position. The list manager is the only section, so a list index
     * and an adapter position are the same.
     */
    public void removeItem(int position) {
        dataManager.remove(position);
        notifyItemRemoved(position);
        if (position < dataManager.getCount()) {
            notifyItemRangeChanged(position, dataManager.getCount() - position);
        }
    }
}
