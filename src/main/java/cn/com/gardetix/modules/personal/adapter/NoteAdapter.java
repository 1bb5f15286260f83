/*
 * Lists Note items in a RecyclerView via one DataListManager. NoteBinder draws each row and
 * carries the constructor's long-click listener. setData replaces all notes, addData appends, and
 * removeItem drops one.
 */
package cn.com.gardetix.modules.personal.adapter;

import cn.com.gardetix.data.model.personal.Note;
import cn.com.gardetix.modules.personal.binder.NoteBinder;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.ItemViewHolder;
import com.ahamed.multiviewadapter.RecyclerAdapter;

import java.util.List;

public class NoteAdapter extends RecyclerAdapter {

    private DataListManager<Note> dataManager;

    public NoteAdapter(ItemViewHolder.OnItemLongClickListener<Note> listener) {
        dataManager = new DataListManager<>(this);
        addDataManager(dataManager);
        registerBinder(new NoteBinder(listener));
    }

    public void setData(List<Note> datas) {
        dataManager.set(datas);
    }

    public void addData(List<Note> datas) {
        dataManager.addAll(datas);
    }

    /**
     * Removes a single note from the managed list so its row is taken off screen.
     */
    public void removeItem(Note note){
        dataManager.remove(note);
    }
}
