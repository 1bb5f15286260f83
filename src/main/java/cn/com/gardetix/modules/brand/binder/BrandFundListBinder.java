/*
 * Renders one fund of a brand as a list row showing its name, in the model's color, and an
 * optional type label. Tapping the row opens the FundDetail page in MainReactActivity for the
 * fund's company id, but only when Utils.canJump allows it for the item's enable flag. canBindData
 * routes only BrandFundListViewModel items to this binder.
 */
package cn.com.gardetix.modules.brand.binder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.brand.BrandFundListViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class BrandFundListBinder extends ItemBinder<BrandFundListViewModel, BrandFundListBinder.ViewHolder> {
    @Override
    public ViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_brand_lp_item, viewGroup, false));
    }

    @Override
    public void bind(ViewHolder viewHolder, BrandFundListViewModel brandFundViewModel) {

        viewHolder.name.setText(brandFundViewModel.getName());
        viewHolder.name.setTextColor(brandFundViewModel.getColor());
        viewHolder.type.setText(brandFundViewModel.getType());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the label, and GONE also
        // frees the label's layout space.
        viewHolder.type.setVisibility(TextUtils.isEmpty(brandFundViewModel.getType())? View.GONE : View.VISIBLE);

        // The click handler is set on every bind and captures this model, so a recycled row
        // navigates with the current item's id, not an earlier one's.
        viewHolder.itemView.setOnClickListener(
                v -> {
                    if (Utils.canJump(viewHolder.name.getContext(), brandFundViewModel.getEnableClick())) {
                        Intent intent = new Intent(v.getContext(), MainReactActivity.class);
                        intent.putExtra("page", "FundDetail");
                        intent.putExtra("id", brandFundViewModel.getCompanyId());
                        v.getContext().startActivity(intent);
                    }
                }
        );
    }

    @Override
    public boolean canBindData(Object o) {
        return o instanceof BrandFundListViewModel;
    }

    static class ViewHolder extends ItemViewHolder<BrandFundListViewModel> {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.type)
        TextView type;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
