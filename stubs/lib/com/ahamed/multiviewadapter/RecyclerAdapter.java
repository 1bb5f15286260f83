// Stand-in for MultiViewAdapter 1.x (not served): the adapter that joins data managers and
// item binders.
package com.ahamed.multiviewadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose rows are the items of its data managers, in the order the
 * managers were added. Each row is shown by the first registered binder whose canBindData accepts
 * its item; the binder's index is the row's view type.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    private final List<BaseDataManager<?>> dataManagers = new ArrayList<>();
    private final List<ItemBinder<?, ?>> binders = new ArrayList<>();
    private final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
    };
    private int expandableMode;

    /** Appends a manager; its items come after those of the managers added before. */
    public void addDataManager(BaseDataManager<?> dataManager) {
        int start = getItemCount();
        dataManagers.add(dataManager);
        if (dataManager.getCount() > 0) {
            notifyItemRangeInserted(start, dataManager.getCount());
        }
    }

    /** Registers a binder; earlier binders win when several accept an item. */
    public void registerBinder(ItemBinder<?, ?> binder) {
        binders.add(binder);
    }

    /**
     * Keeps the expansion mode. No binder of this app expands or collapses items, so it changes
     * nothing shown.
     */
    public void setExpandableMode(int expandableMode) {
        this.expandableMode = expandableMode;
    }

    /**
     * The decoration that draws the binders' item decorations; this app's binders define none,
     * so it adds no offsets and draws nothing.
     */
    public RecyclerView.ItemDecoration getItemDecorationManager() {
        return itemDecoration;
    }

    /** Adapter position of the first row of dataManager, or -1 when it was not added. */
    int offsetOf(BaseDataManager<?> dataManager) {
        int offset = 0;
        for (BaseDataManager<?> manager : dataManagers) {
            if (manager == dataManager) {
                return offset;
            }
            offset += manager.getCount();
        }
        return -1;
    }

    private Object itemAt(int position) {
        int local = position;
        for (BaseDataManager<?> manager : dataManagers) {
            int count = manager.getCount();
            if (local < count) {
                return manager.get(local);
            }
            local -= count;
        }
        throw new IndexOutOfBoundsException("position " + position + ", count " + getItemCount());
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (BaseDataManager<?> manager : dataManagers) {
            count += manager.getCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = itemAt(position);
        for (int i = 0; i < binders.size(); i++) {
            if (binders.get(i).canBindData(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No binder registered for " + item);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return binders.get(viewType).create(LayoutInflater.from(parent.getContext()), parent);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Object item = itemAt(position);
        holder.setItem(item);
        ItemBinder binder = binders.get(holder.getItemViewType());
        binder.bind(holder, item);
    }
}
