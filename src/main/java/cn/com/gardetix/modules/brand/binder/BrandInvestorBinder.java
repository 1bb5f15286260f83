/*
 * Lists one investor of a brand as a name row with an arrow. It reuses BrandGPBinder's
 * item_fund_list_item layout and works the same way, except that a permitted click opens the
 * LpDetail page in MainReactActivity for the company id. canBindData routes only
 * BrandInvestorItemViewModel items here.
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
import cn.com.gardetix.data.model.brand.BrandInvestorItemViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class BrandInvestorBinder extends ItemBinder<BrandInvestorItemViewModel, BrandInvestorBinder.ViewHolder> {

    @Override
    public ViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_fund_list_item, viewGroup, false));
    }

    @Override
    public void bind(ViewHolder viewHolder, BrandInvestorItemViewModel itemViewModel) {

        String name = itemViewModel.getName();

        viewHolder.name.setText(name);
        // Only an enable flag of exactly 1 shows the arrow. The click goes through Utils.canJump
        // separately.
        viewHolder.nextButton.setVisibility(itemViewModel.getEnableClick() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean canBindData(Object o) {
        return o instanceof BrandInvestorItemViewModel;
    }

    static class ViewHolder extends ItemViewHolder<BrandInvestorItemViewModel> {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.next_button)
        ImageView nextButton;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is set once in the constructor and receives the current model as a
            // parameter on each click, so a recycled holder needs no new listener.
            setItemClickListener(new OnItemClickListener<BrandInvestorItemViewModel>() {
                @Override
                public void onItemClick(View v, BrandInvestorItemViewModel model) {
                    if (!Utils.canJump(v.getContext(), model.getEnableClick())) {
                        return;
                    }

                    Intent intent = new Intent(v.getContext(), MainReactActivity.class);
                    intent.putExtra("page", "LpDetail");
                    intent.putExtra("id", model.getCompanyId());
                    v.getContext().startActivity(intent);
                }
            });
        }
    }
}
