/*
 * Shows a plain String as a one-line row in the item_brand_rankings layout. Unlike the other
 * binders here, it takes raw strings rather than a view model. canBindData accepts every String,
 * so any String item in the adapter's list is drawn by this binder.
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

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class BrandRankingsBinder extends ItemBinder<String, BrandRankingsBinder.ViewHolder> {

  @NonNull
  @Override
  public BrandRankingsBinder.ViewHolder create(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return new ViewHolder(inflater.inflate(R.layout.item_brand_rankings, parent, false));
  }

  @Override
  public void bind(@NonNull BrandRankingsBinder.ViewHolder holder, String s) {
    // The string itself is the row text; no other field is set.
    holder.name.setText(s);
  }

  @Override
  public boolean canBindData(@NonNull Object item) {
    // The instanceof test matches any String, so every string item in the adapter's list is routed
    // here.
    return item instanceof String;
  }

  static class ViewHolder extends ItemViewHolder<String> {
    @BindView(R.id.name)
    TextView name;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
