/*
 * Binds the single name view of a FundListItemBinder.ViewHolder from the row layout and clears it
 * on unbind. Unbind runs only once; after it the stored target is null, and a further call throws.
 */
package cn.com.gardetix.modules.entities.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.FundListItemViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

/**
 * Shows FundListItemViewModel entries as one-line name rows. Each bind sets the name and a fresh
 * row click listener that captures that item. The listener opens MainReactActivity on the
 * FundDetail page with the item's company id when Utils.canJump permits.
 */
public class FundListItemBinder  extends ItemBinder<FundListItemViewModel,FundListItemBinder.ViewHolder> {
    static class ViewHolder extends ItemViewHolder<FundListItemViewModel> {
        @BindView(R.id.name)
        TextView name;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_fund_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bind(final ViewHolder holder, final FundListItemViewModel fundListItemViewModel) {
        holder.name.setText(fundListItemViewModel.getName());
        // The listener is reset on every bind because the lambda captures the item; a listener
        // left from an earlier binding would open the wrong company.
        holder.itemView.setOnClickListener(view -> {
            // The context comes from the name view here and from the clicked view below, and both
            // belong to the same row.
            if(Utils.canJump(holder.name.getContext(),fundListItemViewModel.getEnableClick())){
                Intent intent = new Intent(view.getContext(), MainReactActivity.class);
                intent.putExtra("page","FundDetail");
                intent.putExtra("id",fundListItemViewModel.getCompanyId());

                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public boolean canBindData(Object item) {
        return item instanceof FundListItemViewModel;
    }
}
