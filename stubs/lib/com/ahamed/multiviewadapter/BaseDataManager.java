// Stand-in for MultiViewAdapter 1.x (not served): what list and item managers share.
package com.ahamed.multiviewadapter;

/**
 * A block of items in a RecyclerAdapter. Its rows follow those of the managers added before it;
 * changes are reported to the adapter at those adapter positions.
 *
 * @param <M> the item type
 */
public abstract class BaseDataManager<M> {

    final RecyclerAdapter adapter;

    BaseDataManager(RecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    /** Number of items held. */
    public abstract int getCount();

    /** The item at a position within this manager. */
    public abstract M get(int position);

    public boolean isEmpty() {
        return getCount() == 0;
    }

    // 以下把本管理器内的位置换算成适配器位置后通知适配器（未加入适配器时不通知）

    void notifyInserted(int position, int count) {
        int offset = adapter.offsetOf(this);
        if (offset >= 0 && count > 0) {
            adapter.notifyItemRangeInserted(offset + position, count);
        }
    }

    void notifyRemoved(int position, int count) {
        int offset = adapter.offsetOf(this);
        if (offset >= 0 && count > 0) {
            adapter.notifyItemRangeRemoved(offset + position, count);
        }
    }

    void notifyChanged(int position, int count) {
        int offset = adapter.offsetOf(this);
        if (offset >= 0 && count > 0) {
            adapter.notifyItemRangeChanged(offset + position, count);
        }
    }
}
