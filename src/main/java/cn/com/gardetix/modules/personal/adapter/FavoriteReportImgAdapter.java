/*
 * Lists favorites that carry a report chart image, drawing each with FavoriteReportImgBinder
 * through one DataListManager. That binder's canBindData accepts a Favorite only when
 * getViewReportImg is non-null. The long-click listener given here reaches every row holder the
 * binder creates.
 */
package cn.com.gardetix.modules.personal.adapter;

import cn.com.gardetix.data.model.personal.Favorite;
import cn.com.gardetix.modules.personal.binder.FavoriteReportImgBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class FavoriteReportImgAdapter extends RecyclerAdapter {

    private DataListManager<Favorite> dataManager;

    public FavoriteReportImgAdapter(ItemViewHolder.OnItemLongClickListener<Favorite> longClickListener) {
        dataManager = new DataListManager<>(this);
        addDataManager(dataManager);
        registerBinder(new FavoriteReportImgBinder(longClickListener));
    }

    public void setData(List<Favorite> data) {
        dataManager.set(data);
    }

    public void addData(List<Favorite> datas) {
        dataManager.addAll(datas);
    }

    /**
     * Removes this favorite's row from the managed list; setData and addData replace or append
     * rows.
     */
    public void removeItem(Favorite favorite){
        dataManager.remove(favorite);
    }
}
