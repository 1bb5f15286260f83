/*
 * Lists one GP entry of a brand as a name row with a forward arrow. bind shows the name and shows
 * the arrow only when the enable flag is 1. A click listener, set once in the ViewHolder, opens
 * the InvestorDetail page in MainReactActivity for the company id. canBindData routes only
 * BrandGpItemViewModel items here.
 */
package cn.com.gardetix.modules.brand.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.brand.BrandGpItemViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class BrandGPBinder extends ItemBinder<BrandGpItemViewModel, BrandGPBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_fund_list_item, viewGroup, false));
    }

    @Override
    public void bind(ViewHolder viewHolder, BrandGpItemViewModel itemViewModel) {

        String name = itemViewModel.getName();

        viewHolder.name.setText(name);
        // Any flag other than 1, including 0, hides the arrow with GONE. The click itself is gated
        // separately by Utils.canJump.
        viewHolder.nextButton.setVisibility(itemViewModel.getEnableClick() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean canBindData(Object o) {
        return o instanceof BrandGpItemViewModel;
    }

    static class ViewHolder extends ItemViewHolder<BrandGpItemViewModel> {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.next_button)
        ImageView nextButton;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is registered once per holder and receives the model as a parameter on
            // each click, so, unlike a bind-time lambda, it needs no resetting when the row is
            // recycled.
            setItemClickListener(new OnItemClickListener<BrandGpItemViewModel>() {
                @Override
                public void onItemClick(View v, BrandGpItemViewModel model) {
                    if (!Utils.canJump(v.getContext(), model.getEnableClick())) {
                        return;
                    }

                    Intent intent = new Intent(v.getContext(), MainReactActivity.class);
                    intent.putExtra("page", "InvestorDetail");
                    intent.putExtra("id", model.getCompanyId());
                    v.getContext().startActivity(intent);
                }
            });
        }
    }
}
