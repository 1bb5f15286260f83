// Stand-in for MultiViewAdapter 1.x (not served): a single, optional item in a RecyclerAdapter.
package com.ahamed.multiviewadapter;

/**
 * Holds at most one item (e.g. a title or a chart row) and tells the adapter when it appears,
 * changes or goes.
 *
 * @param <M> the item type
 */
public class DataItemManager<M> extends BaseDataManager<M> {

    private M item;
    private boolean present;

    public DataItemManager(RecyclerAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getCount() {
        return present ? 1 : 0;
    }

    @Override
    public M get(int position) {
        if (!present || position != 0) {
            throw new IndexOutOfBoundsException("position " + position + ", count " + getCount());
        }
        return item;
    }

    /** Shows item, replacing (and redrawing) the one shown before; null shows no row. */
    public void setItem(M item) {
        if (item == null) {
            removeItem();
            return;
        }
        this.item = item;
        if (present) {
            notifyChanged(0, 1);
        } else {
            present = true;
            notifyInserted(0, 1);
        }
    }

    /** Removes the item, if there is one. */
    public void removeItem() {
        if (present) {
            present = false;
            item = null;
            notifyRemoved(0, 1);
        }
    }
}
