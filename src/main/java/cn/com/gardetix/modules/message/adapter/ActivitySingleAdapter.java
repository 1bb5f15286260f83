/*
 * Shows SystemMessage rows in a RecyclerView, with an optional limit row after them. Callers fill
 * the list with setData or addData, drop rows with removeItem, clear unread counts with
 * notifyItemRead and toggle the extra row with showLimitItem. The list manager is added before the
 * limit manager, so list indices equal adapter positions.
 */
package cn.com.gardetix.modules.message.adapter;

import android.text.TextUtils;

import cn.com.gardetix.data.model.message.MessageRead;
import cn.com.gardetix.data.model.message.SystemMessage;
import cn.com.gardetix.modules.message.binder.ActivitySingleBinder;
import cn.com.gardetix.modules.message.binder.MessageLimitBinder;

import com.ahamed.multiviewadapter.DataItemManager;
import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class ActivitySingleAdapter extends RecyclerAdapter {

    private DataListManager<SystemMessage> dataManager;
    private DataItemManager<String> limitManager;

    public ActivitySingleAdapter(int messageType) {
        registerBinder(new ActivitySingleBinder(this));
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
     * Removing the row also rebinds every later row so their positions stay current. Example: with
     * 5 messages, removing 1 leaves 4 and rebinds rows 1 to 3; removing the last row skips that
     * step.
     */
    public void removeItem(int position) {
        dataManager.remove(position);
        notifyItemRemoved(position);
        if (position < dataManager.getCount()) {
            notifyItemRangeChanged(position, dataManager.getCount() - position);
        }
    }

    /**
     * Only the first message with a matching id is zeroed and redrawn; a null read or an empty id
     * does nothing.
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

    public void showLimitItem(boolean show) {
        if (show) {
            limitManager.setItem("message_limit");
        } else {
            limitManager.removeItem();
        }
    }
}
