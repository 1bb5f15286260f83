// Stand-in for SectionedRecyclerView (not served): an adapter of sections, each a header, its
// items and an optional footer.
package com.truizlop.sectionedrecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out every section as header, items, then footer when hasFooterInSection says so, and maps
 * each adapter position to its section and the item's index within that section. Subclasses say
 * how many sections and items there are and create and bind the three kinds of rows.
 *
 * @param <H>  header view holder
 * @param <VH> item view holder
 * @param <F>  footer view holder
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder,
        VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_SECTION_HEADER = 0;
    private static final int TYPE_SECTION_FOOTER = 1;
    private static final int TYPE_ITEM = 2;
    /** Index codes of locate for a header and a footer row. */
    private static final int HEADER = -1;
    private static final int FOOTER = -2;

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);

    /**
     * Finds where an adapter position falls: {section, index within the section's items, or -1
     * for the header and -2 for the footer}.
     */
    private int[] locate(int position) {
        int start = 0;
        int sections = getSectionCount();
        for (int section = 0; section < sections; section++) {
            int items = getItemCountForSection(section);
            int size = 1 + items + (hasFooterInSection(section) ? 1 : 0);
            if (position < start + size) {
                int index = position - start - 1;
                return new int[]{section, index < items ? index : FOOTER};
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("position " + position + ", count " + getItemCount());
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int sections = getSectionCount();
        for (int section = 0; section < sections; section++) {
            count += 1 + getItemCountForSection(section) + (hasFooterInSection(section) ? 1 : 0);
        }
        return count;
    }

    /** Whether the row at position is a section header. */
    public boolean isSectionHeaderPosition(int position) {
        return locate(position)[1] == HEADER;
    }

    @Override
    public int getItemViewType(int position) {
        int index = locate(position)[1];
        return index == HEADER ? TYPE_SECTION_HEADER : index == FOOTER ? TYPE_SECTION_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] == HEADER) {
            onBindSectionHeaderViewHolder((H) holder, at[0]);
        } else if (at[1] == FOOTER) {
            onBindSectionFooterViewHolder((F) holder, at[0]);
        } else {
            onBindItemViewHolder((VH) holder, at[0], at[1]);
        }
    }
}
