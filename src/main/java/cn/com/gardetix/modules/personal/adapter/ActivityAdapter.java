/*
 * Shows a list of Activity items in a RecyclerView: one DataListManager bound to this adapter
 * holds the rows, and ActivityBinder inflates and fills each one.
 */
package cn.com.gardetix.modules.personal.adapter;

import cn.com.gardetix.data.model.personal.Activity;
import cn.com.gardetix.modules.personal.binder.ActivityBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class ActivityAdapter extends RecyclerAdapter{

    private DataListManager<Activity> dataManager;

    public ActivityAdapter() {
        dataManager =new DataListManager<>(this);
        addDataManager(dataManager);
        registerBinder(new ActivityBinder());
    }

    /**
     * Replaces the whole list; addData instead appends the given items after the rows already
     * shown.
     */
    public void setData(List<Activity> datas){
        dataManager.set(datas);
    }

    public void addData(List<Activity> datas){
        dataManager.addAll(datas);
    }
}
