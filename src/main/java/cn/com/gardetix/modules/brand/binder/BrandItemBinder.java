/*
 * Shows a BrandItemViewModel as one row of a multi-type list. The adapter calls create once per
 * holder to inflate the row and calls bind every time a model is shown in that holder; canBindData
 * tells the adapter which items belong to this binder. The ViewHolder resolves its views through
 * ButterKnife and installs a click listener that opens the brand page when Utils.canJump allows
 * it. Because holders are recycled, bind resets every view's text and visibility and rebuilds the
 * label chips on each call.
 */
package cn.com.gardetix.modules.brand.binder;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.brand.BrandItemViewModel;
import cn.com.gardetix.modules.brand.BrandActivity;
import cn.com.gardetix.modules.widgets.FlowLayout;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

import java.util.List;

public class BrandItemBinder extends ItemBinder<BrandItemViewModel, BrandItemBinder.ViewHolder> {

  @NonNull
  @Override
  public ViewHolder create(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Passing parent with attachToRoot false gives the row root the parent's layout params without
    // adding it; the adapter attaches the view itself.
    return new ViewHolder(inflater.inflate(R.layout.item_brand, parent, false));
  }

  @Override
  public void bind(@NonNull ViewHolder holder, BrandItemViewModel model) {
    String brandName = model.getName();
    // The logo view receives both the brand name as text and the logo URL.
    holder.logo.setText(brandName);
    holder.logo.setUrl(model.getLogo());
    holder.name.setText(model.getName());


    List<BrandItemViewModel.BrandType> brandTypes = model.getBrandTypes();
    createBrandTypes(holder.flowLayout, brandTypes);

    String totalMoney = model.getTotalMoney();
    // The prefix is joined before the empty check, so a null total produces the prefix followed by
    // "null", but the next line hides the view in that case.
    holder.managementMoney.setText("管理资金总额：" + totalMoney);
    holder.managementMoney.setVisibility(TextUtils.isEmpty(totalMoney) ? View.GONE : View.VISIBLE);

    String text1 = model.getText1();
    holder.textView1.setText(text1);
    // Empty or null text sets GONE so the line takes no space; non-empty text sets VISIBLE again,
    // which matters for recycled holders.
    holder.textView1.setVisibility(TextUtils.isEmpty(text1) ? View.GONE : View.VISIBLE);

    String text2 = model.getText2();
    holder.textView2.setText(text2);
    holder.textView2.setVisibility(TextUtils.isEmpty(text2) ? View.GONE : View.VISIBLE);
  }

  private void createBrandTypes(@NonNull FlowLayout flowLayout, List<BrandItemViewModel.BrandType> brandTypes) {
    // Old chips must be removed first, or a recycled row would keep the labels of earlier models
    // and add new ones after them.
    flowLayout.removeAllViews();

    if (brandTypes == null || brandTypes.isEmpty()) {
      flowLayout.setVisibility(View.GONE);
      return;
    }

    // Visibility is restored explicitly because an earlier model may have left this recycled
    // layout hidden.
    flowLayout.setVisibility(View.VISIBLE);
    Context context = flowLayout.getContext();

    // One styled TextView is added per type, in list order; for example, three types yield three
    // chips.
    for (BrandItemViewModel.BrandType type : brandTypes) {
      TextView textView = new TextView(context);
      textView.setTextColor(ContextCompat.getColor(context, R.color.text_label_text_color));
      // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid
      // scaling it a second time.
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_label_text_size));
      textView.setBackgroundResource(R.drawable.text_label_background);
      textView.setText(type.getText());
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      flowLayout.addView(textView, layoutParams);
    }
  }

  @Override
  public boolean canBindData(@NonNull Object item) {
    return item instanceof BrandItemViewModel;
  }

  static class ViewHolder extends ItemViewHolder<BrandItemViewModel> {

    @BindView(R.id.brand_logo)
    LogoView logo;

    @BindView(R.id.brand_name)
    TextView name;

    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;

    @BindView(R.id.management_money)
    TextView managementMoney;

    @BindView(R.id.text1)
    TextView textView1;

    @BindView(R.id.text2)
    TextView textView2;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      // The listener gets the bound item; BrandActivity starts with the item's id only when
      // canJump accepts the item's enableClick value.
      setItemClickListener(new OnItemClickListener<BrandItemViewModel>() {
        @Override
        public void onItemClick(View v, BrandItemViewModel item) {
          if (Utils.canJump(v.getContext(), item.getEnableClick())) {
            BrandActivity.start(v.getContext(), item.getId());
          }
        }
      });
    }
  }
}
