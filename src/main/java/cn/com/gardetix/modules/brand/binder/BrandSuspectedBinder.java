/*
 * Shows a BrandSuspectedViewModel as a one-line row holding its name, in the same
 * item_brand_rankings layout as the others and rankings binders. create inflates the row, bind
 * sets the name, and canBindData limits the binder to BrandSuspectedViewModel items.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.brand.BrandSuspectedViewModel;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class BrandSuspectedBinder extends ItemBinder<BrandSuspectedViewModel, BrandSuspectedBinder.ViewHolder> {

  @NonNull
  @Override
  public BrandSuspectedBinder.ViewHolder create(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is shared with two other binders, so only the name differs from their rows.
    return new ViewHolder(inflater.inflate(R.layout.item_brand_rankings, parent, false));
  }

  @Override
  public void bind(@NonNull BrandSuspectedBinder.ViewHolder holder, BrandSuspectedViewModel model) {
    String name = model.getName();
    holder.name.setText(name);
  }

  @Override
  public boolean canBindData(@NonNull Object item) {
    // Only BrandSuspectedViewModel items are claimed, which keeps them apart from the other
    // binders that use this layout.
    return item instanceof BrandSuspectedViewModel;
  }

  static class ViewHolder extends ItemViewHolder<BrandSuspectedViewModel> {
    @BindView(R.id.name)
    TextView name;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
