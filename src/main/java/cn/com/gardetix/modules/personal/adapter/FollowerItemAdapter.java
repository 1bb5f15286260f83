/*
 * Shows FollowerItem rows in a RecyclerView through one DataListManager. Rows are drawn by
 * FollowerFolderItemBinder, which gets the long-click listener passed to the constructor. Callers
 * load with setData, append further items with addData, and drop a single entry with removeItem.
 */
package cn.com.gardetix.modules.personal.adapter;

import cn.com.gardetix.data.model.personal.FollowerItem;
import cn.com.gardetix.modules.personal.binder.FollowerFolderItemBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class FollowerItemAdapter extends RecyclerAdapter {

    private DataListManager<FollowerItem> dataManager;
    private ItemViewHolder.OnItemLongClickListener<FollowerItem> longClickListener;

    public FollowerItemAdapter(ItemViewHolder.OnItemLongClickListener<FollowerItem> longClickListener) {
        dataManager = new DataListManager<>(this);
        addDataManager(dataManager);
        registerBinder(new FollowerFolderItemBinder(longClickListener));
    }

    public void setData(List<FollowerItem> data) {
        dataManager.set(data);
    }

    public void addData(List<FollowerItem> datas){
        dataManager.addAll(datas);
    }

    /**
     * Deletes the given follower item from the managed list, which removes its row from the
     * screen.
     */
    public void removeItem(FollowerItem followerItem){
        dataManager.remove(followerItem);
    }
}
