// Stand-in for MultiViewAdapter 1.x (not served): the view holder a binder creates.
package com.ahamed.multiviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a RecyclerAdapter. It knows the item last bound to it and hands that item to the
 * click and long-click listeners, so a reused row reports what it shows now.
 *
 * @param <M> the item type
 */
public class ItemViewHolder<M> extends RecyclerView.ViewHolder {

    private M item;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    /** Set by the adapter before the binder binds. */
    void setItem(M item) {
        this.item = item;
    }

    /** The item last bound to this row. */
    public M getItem() {
        return item;
    }

    /** Calls listener with the bound item when the row is clicked. */
    public void setItemClickListener(final OnItemClickListener<M> listener) {
        itemView.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, item);
            }
        });
    }

    /** Calls listener with the bound item when the row is long-clicked. */
    public void setItemLongClickListener(final OnItemLongClickListener<M> listener) {
        itemView.setOnLongClickListener(listener == null ? null : new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return listener.onItemLongClick(view, item);
            }
        });
    }

    /** Row click with the row's item. */
    public interface OnItemClickListener<M> {
        void onItemClick(View view, M item);
    }

    /** Row long click with the row's item; returns whether it was handled. */
    public interface OnItemLongClickListener<M> {
        boolean onItemLongClick(View view, M item);
    }
}
