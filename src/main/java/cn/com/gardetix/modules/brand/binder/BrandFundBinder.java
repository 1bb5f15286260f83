/*
 * Binds one BrandFundViewModel to a fund list row with a name and an arrow icon, and opens the
 * fund detail page on tap. bind shows the arrow only for a click flag of 1. The click listener is
 * set once in the ViewHolder constructor and checks the same flag through Utils.canJump before
 * starting MainReactActivity.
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
import cn.com.gardetix.data.model.brand.BrandFundViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class BrandFundBinder extends ItemBinder<BrandFundViewModel, BrandFundBinder.ViewHolder> {

  @Override
  public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
    return new ViewHolder(inflater.inflate(R.layout.item_fund_list_item, parent, false));
  }

  @Override
  public void bind(ViewHolder holder, BrandFundViewModel binder) {
    String name = binder.getName();
    holder.name.setText(name);

    // Only a flag of exactly 1 shows the arrow; 0 or any other value hides it with GONE.
    holder.nextButton.setVisibility(binder.getFundEnableClick() == 1 ? View.VISIBLE : View.GONE);
  }

  @Override
  public boolean canBindData(Object item) {
    return item instanceof BrandFundViewModel;
  }

  static class ViewHolder extends ItemViewHolder<BrandFundViewModel> {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.next_button)
    ImageView nextButton;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      // Set once per holder instead of in bind; the callback reads the model passed to it rather
      // than a captured one, so the id sent belongs to the tapped row.
      this.setItemClickListener(new ItemViewHolder.OnItemClickListener<BrandFundViewModel>() {
        @Override
        public void onItemClick(View v, BrandFundViewModel binder) {
          // The extras are page "FundDetail" and the fund company id, not a separate fund id.
          if (Utils.canJump(v.getContext(), binder.getFundEnableClick())) {
            Intent intent = new Intent(v.getContext(), MainReactActivity.class);
            intent.putExtra("page", "FundDetail");
            intent.putExtra("id", binder.getFundCompanyId());
            v.getContext().startActivity(intent);
          }
        }
      });
    }
  }
}
