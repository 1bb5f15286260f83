/*
 * Renders FollowerItem rows. bind picks a display name from the item's organisation names or
 * person names, depending on its context type. It shows that name with the creation time and the
 * context name, and gives the same name and the logo URL to a LogoView. When a row is tapped, each
 * ViewHolder opens MainReactActivity for the item if Utils.canJump allows it. Long presses go to
 * the listener the binder was built with.
 */
package cn.com.gardetix.modules.personal.binder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.ContextType;
import cn.com.gardetix.data.model.personal.FollowerItem;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.react.ReactConstants;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class FollowerFolderItemBinder extends ItemBinder<FollowerItem, FollowerFolderItemBinder.ViewHolder> {

    private ItemViewHolder.OnItemLongClickListener<FollowerItem> longClickListener;

    public FollowerFolderItemBinder(ItemViewHolder.OnItemLongClickListener<FollowerItem> longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_follower_item, parent, false), longClickListener);
    }

    @Override
    public void bind(ViewHolder holder, FollowerItem item) {
        // Utils.getOrderName chooses among the short, international short, full and international
        // full names. An empty result falls back to the placeholder.
        String orderName = Utils.getOrderName(item.getShortName(), item.getIntShortName(), item.getFullName(),
                item.getIntFullName());
        if (TextUtils.isEmpty(orderName)) orderName = "***";
        // Only the two person-name fields are offered here; the other two slots are null.
        String personOrderName = Utils.getOrderName(item.getPersonCnName(), item.getPersonEnName(), null, null);
        if (TextUtils.isEmpty(personOrderName)) personOrderName = "***";

        // Context type 15 shows the person name and every other type shows the organisation name.
        // For example, type 15 with empty person names shows "***".
        String title = item.getContextType() == 15 ? personOrderName : orderName;
        holder.title.setText(title);
        holder.time.setText(Utils.formatDateMillis(item.getCreateTime()));
        holder.contextName.setText(ContextType.getContextName(item.getContextType()));

        // Persons use a different logo shape than other entities
        if (item.getContextType() == 15) {
            holder.logo.setShapeType(2);
        } else {
            holder.logo.setShapeType(1);
        }
        String imageName = title;
        holder.logo.setText(imageName);
        holder.logo.setUrl(Utils.getRealUrl(item.getLogo()));
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof FollowerItem;
    }

    static class ViewHolder extends ItemViewHolder<FollowerItem> {

        @BindView(R.id.logo)
        LogoView logo;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.context_name)
        TextView contextName;

        public ViewHolder(View itemView, OnItemLongClickListener<FollowerItem> longClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click listener is set on the holder, so it is installed once per created row and
            // receives whichever item is bound when the tap happens.
            setItemClickListener(new OnItemClickListener<FollowerItem>() {
                @Override
                public void onItemClick(View view, FollowerItem followerItem) {
                    // Utils.canJump decides using the context and the item's enableClick value.
                    // When it refuses, the tap does nothing here.
                    if (Utils.canJump(view.getContext(), followerItem.getEnableClick())) {

                        Intent intent = new Intent(view.getContext(), MainReactActivity.class);
                        // The React page is chosen by context type and the record by context id,
                        // passed as the "page" and "id" extras.
                        intent.putExtra("page", ReactConstants.getPageName(followerItem.getContextType()));
                        intent.putExtra("id", followerItem.getContextId());
                        view.getContext().startActivity(intent);
                    }
                }
            });
            setItemLongClickListener(longClickListener);
        }
    }
}
