/*
 * Feeds a RecyclerView list of EventItemViewModel rows: one DataListManager holds the items and
 * EventItemBinder inflates and fills each row. Callers append further items with addData or
 * replace the whole list with setData.
 */
package cn.com.gardetix.modules.deals.adapter;

import cn.com.gardetix.data.model.deals.EventItemViewModel;
import cn.com.gardetix.modules.deals.binder.EventItemBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class EventAdapter extends RecyclerAdapter {

    private DataListManager<EventItemViewModel> dataManager = new DataListManager<>(this);

    public EventAdapter() {
        addDataManager(dataManager);
        registerBinder(new EventItemBinder());
    }

    public void addData(List<EventItemViewModel> data) {
        dataManager.addAll(data);
    }

    public void setData(List<EventItemViewModel> data) {
        dataManager.set(data);
    }
}
