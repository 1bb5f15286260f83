/*
 * Renders FoldersItem rows for a multi-view RecyclerView adapter, which uses this binder for any
 * item that canBindData accepts. create inflates the folder row layout and builds a ViewHolder
 * that binds its views and carries the long-click listener given to the binder. bind then fills
 * the row with the folder name and its attention sum.
 */
package cn.com.gardetix.modules.personal.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.FoldersItem;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class FollowerFolderBinder extends ItemBinder<FoldersItem, FollowerFolderBinder.ViewHolder> {

    /**
     * Shared by every ViewHolder this binder creates.
     */
    private ItemViewHolder.OnItemLongClickListener<FoldersItem> longClickListener;

    public FollowerFolderBinder(ItemViewHolder.OnItemLongClickListener<FoldersItem> longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return new ViewHolder(inflater.inflate(R.layout.item_follower_folder, parent, false), longClickListener);
    }

    @Override
    public void bind(ViewHolder holder, FoldersItem item) {
        holder.title.setText(item.getFolderName());
        holder.count.setText(String.valueOf(item.getAttentionSum()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof FoldersItem;
    }

    static class ViewHolder extends ItemViewHolder<FoldersItem> {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.count)
        TextView count;

        public ViewHolder(View itemView, OnItemLongClickListener<FoldersItem> longClickListener) {
            super(itemView);
            // Must run before the row is bound, since bind reads title and count.
            ButterKnife.bind(this, itemView);
            setItemLongClickListener(longClickListener);
        }
    }
}
