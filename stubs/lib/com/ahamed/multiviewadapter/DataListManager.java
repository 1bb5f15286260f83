// Stand-in for MultiViewAdapter 1.x (not served): a list of items in a RecyclerAdapter.
package com.ahamed.multiviewadapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of items (a copy of what it is given) and tells the adapter which rows were
 * inserted, changed or removed. A null list counts as empty.
 *
 * @param <M> the item type
 */
public class DataListManager<M> extends BaseDataManager<M> {

    private final List<M> items = new ArrayList<>();

    public DataListManager(RecyclerAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public M get(int position) {
        return items.get(position);
    }

    /** Replaces all items. */
    public void set(List<? extends M> list) {
        int oldCount = items.size();
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        int newCount = items.size();
        notifyChanged(0, Math.min(oldCount, newCount));
        if (newCount > oldCount) {
            notifyInserted(oldCount, newCount - oldCount);
        } else {
            notifyRemoved(newCount, oldCount - newCount);
        }
    }

    /** Appends items at the end. */
    public void addAll(List<? extends M> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(list);
        notifyInserted(start, list.size());
    }

    /** Removes the item at a position within this manager. */
    public void remove(int position) {
        items.remove(position);
        notifyRemoved(position, 1);
    }

    /** Removes the first item equal to item, if any. */
    public void remove(M item) {
        int position = items.indexOf(item);
        if (position >= 0) {
            remove(position);
        }
    }
}
