/*
 * Shows SavedSearchViewModel rows in a RecyclerView through one DataListManager and
 * SavedSearchBinder. The Context given to the constructor is passed to that binder. setData
 * replaces every row, while addData appends after the existing ones; no single-item removal is
 * offered.
 */
package cn.com.gardetix.modules.personal.adapter;

import android.content.Context;

import cn.com.gardetix.data.model.personal.SavedSearchViewModel;
import cn.com.gardetix.modules.personal.binder.SavedSearchBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class SavedSearchAdapter extends RecyclerAdapter {

    private DataListManager<SavedSearchViewModel> dataManager;

    public SavedSearchAdapter(Context context) {
        dataManager = new DataListManager<>(this);
        addDataManager(dataManager);
        registerBinder(new SavedSearchBinder(context));
    }

    public void setData(List<SavedSearchViewModel> data) {
        dataManager.set(data);
    }

    public void addData(List<SavedSearchViewModel> data) {
        dataManager.addAll(data);
    }

}
