/*
 * Shows SystemMessage rows through NoticeSingleBinder, followed by an optional limit row. The list
 * manager is added first, so removeItem and notifyItemRead use list indices directly as adapter
 * positions. notifyItemRead clears a message's count once it has been read, and showLimitItem adds
 * or drops the trailing row.
 */
package cn.com.gardetix.modules.message.adapter;

import android.text.TextUtils;

import cn.com.gardetix.data.model.message.MessageRead;
import cn.com.gardetix.data.model.message.SystemMessage;
import cn.com.gardetix.modules.message.binder.MessageLimitBinder;
import cn.com.gardetix.modules.message.binder.NoticeSingleBinder;

import com.ahamed.multiviewadapter.DataItemManager;
import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class NoticeSingleAdapter extends RecyclerAdapter {

    private DataListManager<SystemMessage> dataManager;
    private DataItemManager<String> limitManager;

    public NoticeSingleAdapter(int messageType) {
        registerBinder(new NoticeSingleBinder(this));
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
     * Later rows are rebound because their positions shift down by one. Example: with 6 rows,
     * removing row 4 leaves 5 and rebinds row 4 only; removing row 5 rebinds nothing.
     */
    public void removeItem(int position) {
        dataManager.remove(position);
        notifyItemRemoved(position);
        if (position < dataManager.getCount()) {
            notifyItemRangeChanged(position, dataManager.getCount() - position);
        }
    }

    /**
     * Stops at the first message whose id matches, sets its count to 0 and redraws that row; a
     * null read or an empty id is ignored.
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
     * True sets the fixed marker string as the limit item; false removes it.
     */
    public void showLimitItem(boolean show) {
        if (show) {
            limitManager.setItem("message_limit");
        } else {
            limitManager.removeItem();
        }
    }
}
