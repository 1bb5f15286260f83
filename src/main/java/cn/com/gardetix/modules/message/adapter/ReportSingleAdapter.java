/*
 * Shows SystemMessage rows through ReportSingleBinder, with an optional limit row after them.
 * Because the list manager is added before the limit manager, a list index is also the adapter
 * position, which removeItem and notifyItemRead rely on. notifyItemRead zeroes the count of a
 * message once it is read.
 */
package cn.com.gardetix.modules.message.adapter;

import android.text.TextUtils;

import cn.com.gardetix.data.model.message.MessageRead;
import cn.com.gardetix.data.model.message.SystemMessage;
import cn.com.gardetix.modules.message.binder.MessageLimitBinder;
import cn.com.gardetix.modules.message.binder.ReportSingleBinder;

import com.ahamed.multiviewadapter.DataItemManager;
import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class ReportSingleAdapter extends RecyclerAdapter {

    private DataListManager<SystemMessage> dataManager;
    private DataItemManager<String> limitManager;
    public ReportSingleAdapter() {
        registerBinder(new ReportSingleBinder(this));
        dataManager = new DataListManager<>(this);
        addDataManager(dataManager);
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
     * Rebinds the rows after position so they show their new positions. Example: with 4 rows,
     * removing row 1 leaves 3 and rebinds rows 1 and 2.
     */
    public void removeItem(int position) {
        dataManager.remove(position);
        notifyItemRemoved(position);
        if (position < dataManager.getCount()) {
            notifyItemRangeChanged(position, dataManager.getCount() - position);
        }
    }

    /**
     * Only the first matching message is updated and redrawn; a null read or an empty id leaves
     * every row unchanged.
     */
    public void notifyItemRead(MessageRead messageRead) {
        if (messageRead != null && !TextUtils.isEmpty(messageRead.getId())) {
            for (int i = 0; i < dataManager.getCount(); i++) {
                SystemMessage message = dataManager.get(i);
                if (message.getId().equals(messageRead.getId())) {
                    message.setMessageCount(0);
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * True puts the fixed marker string in the limit slot; false empties it.
     */
    public void showLimitItem(boolean show) {
        if (show) {
            limitManager.setItem("message_limit");
        } else {
            limitManager.removeItem();
        }
    }
}
