/*
 * Lists Favorite items in a RecyclerView. One DataListManager holds the rows, and FavoriteBinder
 * draws them. The long-click listener passed to the constructor goes to the binder, so each row
 * holder it creates reports long presses back to the caller.
 */
package cn.com.gardetix.modules.personal.adapter;

import cn.com.gardetix.data.model.personal.Favorite;
import cn.com.gardetix.modules.personal.binder.FavoriteBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class FavoriteAdapter extends RecyclerAdapter {

    private DataListManager<Favorite> dataManager;

    public FavoriteAdapter(ItemViewHolder.OnItemLongClickListener<Favorite> longClickListener) {
        dataManager = new DataListManager<>(this);
        addDataManager(dataManager);
        registerBinder(new FavoriteBinder(longClickListener));
    }

    public void setData(List<Favorite> data) {
        dataManager.set(data);
    }

    public void addData(List<Favorite> datas) {
        dataManager.addAll(datas);
    }

    /**
     * Takes the given favorite out of the managed list so its row disappears, for example after a
     * long-press delete.
     */
    public void removeItem(Favorite favorite){
        dataManager.remove(favorite);
    }
}
