/*
 * Shows a BrandOthersViewModel as a one-line row holding only its name. create inflates the row
 * layout, bind copies the name into it, and canBindData claims only BrandOthersViewModel items.
 * This binder uses the same item_brand_rankings layout as the rankings and suspected binders, so
 * all three kinds of row look alike.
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
import cn.com.gardetix.data.model.brand.BrandOthersViewModel;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class BrandOthersBinder extends ItemBinder<BrandOthersViewModel, BrandOthersBinder.ViewHolder> {

  @NonNull
  @Override
  public BrandOthersBinder.ViewHolder create(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is shared with BrandRankingsBinder and BrandSuspectedBinder, so changing it
    // changes all three kinds of row.
    return new ViewHolder(inflater.inflate(R.layout.item_brand_rankings, parent, false));
  }

  @Override
  public void bind(@NonNull BrandOthersBinder.ViewHolder holder, BrandOthersViewModel model) {
    String name = model.getName();
    // Only the text is set; no visibility or listener is touched, so a recycled row just gets its
    // name replaced.
    holder.name.setText(name);
  }

  @Override
  public boolean canBindData(@NonNull Object item) {
    return item instanceof BrandOthersViewModel;
  }

  static class ViewHolder extends ItemViewHolder<BrandOthersViewModel> {
    @BindView(R.id.name)
    TextView name;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
