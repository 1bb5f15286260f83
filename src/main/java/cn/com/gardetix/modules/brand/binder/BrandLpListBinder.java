/*
 * Shows a BrandLpViewModel as a list row with a colored name and an optional type label. bind
 * fills the views and sets a fresh click listener each time. The listener opens MainReactActivity
 * on its "LpDetail" page for the model's company id, but only when Utils.canJump allows it.
 */
package cn.com.gardetix.modules.brand.binder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.brand.BrandLpViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class BrandLpListBinder extends ItemBinder<BrandLpViewModel, BrandLpListBinder.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder create(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_brand_lp_item, parent, false));
    }

    @Override
    public void bind(@NonNull ViewHolder holder, BrandLpViewModel model) {
        holder.name.setText(model.getName());
        // getColor supplies a color int that is applied to the name's text directly.
        holder.name.setTextColor(model.getColor());
        holder.type.setText(model.getType());
        // An empty or null type hides the label with GONE; otherwise it is shown again, which
        // resets recycled rows.
        holder.type.setVisibility(TextUtils.isEmpty(model.getType()) ? View.GONE : View.VISIBLE);
        // The listener is set on every bind so that it captures the current model;
        // setOnClickListener replaces the listener left by the holder's previous model.
        holder.itemView.setOnClickListener(v -> {
            if (Utils.canJump(holder.name.getContext(), model.getEnableClick())) {
                Intent intent = new Intent(v.getContext(), MainReactActivity.class);
                // The page name and id extras tell MainReactActivity which screen to show and
                // which company to load.
                intent.putExtra("page", "LpDetail");
                intent.putExtra("id", model.getCompanyId());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public boolean canBindData(@NonNull Object item) {
        return item instanceof BrandLpViewModel;
    }

    static class ViewHolder extends ItemViewHolder<BrandLpViewModel> {

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.type)
        TextView type;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
