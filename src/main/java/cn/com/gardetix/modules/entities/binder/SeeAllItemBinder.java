/*
 * Binds a "see all" row for a SeeAllViewModel. It has no views of its own to fill, only a click on
 * the whole row that opens SeeAllActivity with the item's title, id and type. For types 17 through
 * 20 the tap first goes through AuthenticateUtils.check and does nothing when that check returns
 * false.
 */
package cn.com.gardetix.modules.entities.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.SeeAllViewModel;
import cn.com.gardetix.modules.entities.SeeAllActivity;
import cn.com.gardetix.utils.AuthenticateUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class SeeAllItemBinder extends ItemBinder<SeeAllViewModel, SeeAllItemBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup viewGroup) {
        return new ViewHolder(inflater.inflate(R.layout.item_see_all, viewGroup, false));
    }

    @Override
    public void bind(SeeAllItemBinder.ViewHolder holder, SeeAllViewModel item) {
        // The listener reads the item at tap time and is replaced on each bind, so recycled rows
        // act on their current item.
        holder.itemView.setOnClickListener( v -> {
            int type = item.getType();
            // Example: type 18 with a false check takes the empty branch and starts nothing. Type
            // 18 with a true check, or type 5 regardless, opens SeeAllActivity. Other types skip
            // the check because && short-circuits.
            if((17 == type || 18 == type || 19 == type || 20 == type) && !AuthenticateUtils.check(v.getContext())) {
            } else {
                Intent intent = new Intent(v.getContext(), SeeAllActivity.class);
                intent.putExtra("title", item.getTitle());
                intent.putExtra("id", item.getId());
                // Same type-gated rule as TitleItemBinder's see-all click, which goes through
                // SeeAllActivity.start instead.
                intent.putExtra("type", type);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof SeeAllViewModel;
    }

    static class ViewHolder extends ItemViewHolder<SeeAllViewModel> {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
