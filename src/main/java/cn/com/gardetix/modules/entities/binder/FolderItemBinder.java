/*
 * Renders FoldersItem entries as rows in a multi-view list adapter by inflating the folder row
 * layout and filling it from each item. Items whose folder type is -1 appear as an add-folder
 * entry with no count and no selection mark. All other items show a folder icon, an attention
 * count and a selection mark. Clicks go to the FolderClickListener given at construction: the add
 * entry calls addFolder, and every other row calls addFollow with its own item.
 */
package cn.com.gardetix.modules.entities.binder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.FoldersItem;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class FolderItemBinder extends ItemBinder<FoldersItem, FolderItemBinder.ViewHolder> {
    static class ViewHolder extends ItemViewHolder<FoldersItem> {
        @BindView(R.id.folder_icon)
        ImageView folderIcon;
        @BindView(R.id.folder_name)
        TextView folderName;
        @BindView(R.id.folder_number)
        TextView folderNumber;
        @BindView(R.id.selection)
        ImageView selection;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    public interface FolderClickListener {
        void addFolder();

        void addFollow(FoldersItem item);
    }

    /**
     * May be null. Every click handler checks it before calling, so a null listener leaves rows
     * unresponsive to taps.
     */
    private FolderClickListener listener;

    public FolderItemBinder(FolderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_folder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bind(ViewHolder holder, FoldersItem item) {
        // Each branch sets visibility both ways because a recycled holder may still carry the
        // state of an item of the other kind.
        if (item.getFolderType() == -1) {
            holder.folderIcon.setImageResource(R.drawable.ic_folder_add);
            holder.folderNumber.setVisibility(View.GONE);
            holder.selection.setVisibility(View.GONE);

            // A new click listener is set on every bind so that the lambda captures the item now
            // shown, not one from an earlier binding of this holder.
            holder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.addFolder();
                }
            });
        } else {
            holder.folderIcon.setImageResource(R.drawable.ic_folder);
            holder.folderNumber.setVisibility(View.VISIBLE);
            holder.selection.setVisibility(View.VISIBLE);

            holder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.addFollow(item);
                }
            });
        }

        // Selection changes the count colour and the mark icon. It is also applied to the add
        // entry, where both views are hidden.
        if (item.isSelection()) {
            holder.folderNumber.setTextColor(Color.parseColor("#39444E"));
            holder.selection.setImageResource(R.drawable.ic_folder_selection);
        } else {
            holder.folderNumber.setTextColor(Color.parseColor("#D9D9D9"));
            holder.selection.setImageResource(R.drawable.ic_folder_unselection);
        }

        holder.folderName.setText(item.getFolderName());
        // The attention sum is converted with String.valueOf because passing an int straight to
        // setText would be read as a string resource id.
        holder.folderNumber.setText(String.valueOf(item.getAttentionSum()));
    }

    @Override
    public boolean canBindData(Object item) {
        // Lets the adapter route FoldersItem objects, and only those, to this binder.
        return item instanceof FoldersItem;
    }
}
