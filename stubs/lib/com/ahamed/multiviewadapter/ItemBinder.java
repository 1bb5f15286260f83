// Stand-in for MultiViewAdapter 1.x (not served): the binder of one kind of list item.
package com.ahamed.multiviewadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Makes and fills the rows of one item type. RecyclerAdapter picks the first registered binder
 * whose canBindData accepts an item.
 *
 * @param <M>  the item type
 * @param <VH> the view holder this binder creates
 */
public abstract class ItemBinder<M, VH extends ItemViewHolder<M>> {

    /** Creates a row (not yet attached to parent). */
    public abstract VH create(LayoutInflater inflater, ViewGroup parent);

    /** Shows item in holder. */
    public abstract void bind(VH holder, M item);

    /** Whether this binder shows the given item. */
    public abstract boolean canBindData(Object item);
}
