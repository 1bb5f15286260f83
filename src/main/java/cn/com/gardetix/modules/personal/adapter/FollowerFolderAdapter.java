/*
 * Displays FoldersItem rows in a RecyclerView through one DataListManager, with
 * FollowerFolderBinder drawing each row and receiving the constructor's long-click listener. The
 * only data method is setData, so every update replaces the whole folder list rather than
 * appending to it.
 */
package cn.com.gardetix.modules.personal.adapter;

import cn.com.gardetix.data.model.entities.FoldersItem;
import cn.com.gardetix.data.model.personal.FollowerItem;
import cn.com.gardetix.modules.personal.binder.FollowerFolderBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class FollowerFolderAdapter extends RecyclerAdapter {

    private DataListManager<FoldersItem> dataManager;
    private ItemViewHolder.OnItemLongClickListener<FollowerItem> longClickListener;

    public FollowerFolderAdapter(ItemViewHolder.OnItemLongClickListener<FoldersItem> longClickListener) {
        dataManager = new DataListManager<>(this);
        addDataManager(dataManager);
        registerBinder(new FollowerFolderBinder(longClickListener));
    }

    /**
     * Hands the list to the data manager, which swaps out all current rows.
     */
    public void setData(List<FoldersItem> data) {
        dataManager.set(data);
    }
}
