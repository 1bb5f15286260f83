/*
 * Lists folder items in a RecyclerView; the click listener passed to the constructor goes into the
 * single item binder, so row clicks reach the caller.
 */
package cn.com.gardetix.modules.entities.adapter;

import cn.com.gardetix.data.model.entities.FoldersItem;
import cn.com.gardetix.modules.entities.binder.FolderItemBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class FolderAdapter extends RecyclerAdapter {
    private DataListManager<FoldersItem> dataManager = new DataListManager<>(this);
    /**
     * The listener must be supplied here because the binder is created once, at construction, and
     * is not replaced later.
     */
    public FolderAdapter(FolderItemBinder.FolderClickListener listener) {
        addDataManager(dataManager);
        registerBinder(new FolderItemBinder(listener));
    }

    public void setData(List<FoldersItem> list) {
        dataManager.set(list);
    }
}
