/*
 * Draws each Favorite as a row of title, creation date and content-type name. A tap opens
 * MainReactActivity on a detail page chosen by content type, passing the content id. create builds
 * each holder with the long-click listener handed over by FavoriteAdapter, so long presses go back
 * to that caller. canBindData claims any Favorite.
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
import cn.com.gardetix.data.model.personal.Favorite;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class FavoriteBinder extends ItemBinder<Favorite, FavoriteBinder.ViewHolder> {

    /**
     * Stored once and handed to every holder create makes, rather than being set again in bind.
     */
    private ItemViewHolder.OnItemLongClickListener<Favorite> longClickListener;

    public FavoriteBinder(ItemViewHolder.OnItemLongClickListener<Favorite> longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_favorite, parent, false), longClickListener);
    }

    @Override
    public void bind(ViewHolder holder, Favorite item) {
        String title = item.getName();
        // A null or empty name shows "***" so the row never has a blank title.
        title = TextUtils.isEmpty(title) ? "***" : title;
        holder.title.setText(title);

        holder.date.setText(Utils.formatDateMillis(item.getCreateTime()));

        // ContextType maps the numeric content type to the label text shown in the row.
        holder.type.setText(ContextType.getContextName(item.getContextType()));

        holder.itemView.setOnClickListener(view -> {
            // Navigation happens only when Utils.canJump returns true for this context and the
            // item's enableClick value; otherwise the tap does nothing here.
            if (Utils.canJump(view.getContext(), item.getEnableClick())) {
                Intent intent = new Intent(view.getContext(), MainReactActivity.class);
                // The content type selects the page name for MainReactActivity: 55 WithdrawDetail,
                // 90 ReportDetail, 17 FinancingDetail, 18 MNADetail, 16 IPODetail. For any other
                // type no page extra is added, yet the intent still starts with just the id.
                switch (item.getContextType()) {

                    case 55:
                        intent.putExtra("page", "WithdrawDetail");
                        break;
                    case 90:
                        intent.putExtra("page", "ReportDetail");
                        break;

                    case 17:
                        intent.putExtra("page", "FinancingDetail");
                        break;
                    case 18:
                        intent.putExtra("page", "MNADetail");
                        break;
                    case 16:
                        intent.putExtra("page", "IPODetail");
                        break;
                }
                // The favorited item's own id goes with every intent; a type-90 favorite, for
                // example, opens ReportDetail for that id.
                intent.putExtra("id", item.getContextId());
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        // Any Favorite qualifies, including ones with a report image that FavoriteReportImgBinder
        // would also accept.
        return item instanceof Favorite;
    }

    static class ViewHolder extends ItemViewHolder<Favorite> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.type)
        TextView type;

        public ViewHolder(View itemView, ItemViewHolder.OnItemLongClickListener<Favorite> longClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The long-press listener is attached once per holder, not on each bind, so a recycled
            // row keeps reporting to the same listener.
            setItemLongClickListener(longClickListener);
        }
    }
}
