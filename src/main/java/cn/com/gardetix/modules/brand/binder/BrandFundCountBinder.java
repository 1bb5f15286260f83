/*
 * Binds one BrandLpInvestStatistic to a summary card with a fund count, an average amount and an
 * indirect company count, plus three info icons. create inflates the card, and the ViewHolder
 * fills its view fields. bind writes the values and attaches icon listeners that call careful,
 * which shows a TipDialog for the chosen type. canBindData limits this binder to
 * BrandLpInvestStatistic items.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.brand.BrandLpInvestStatistic;
import cn.com.gardetix.modules.widgets.dialog.TipDialog;
import cn.com.gardetix.utils.AmountUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class BrandFundCountBinder extends ItemBinder<BrandLpInvestStatistic, BrandFundCountBinder.ViewHolder> {


  @Override
  public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
    return new ViewHolder(inflater.inflate(R.layout.item_brand_fund_count, parent, false));
  }

  @Override
  public void bind(ViewHolder holder, BrandLpInvestStatistic statistic) {

    // The money field shows the average amount, not a total. Exactly zero reads "0" with no unit;
    // other values are converted by AmountUtils.convertToBillionsMax and suffixed with 元.
    double amount = statistic.getAvgInvestFundAmount();
    holder.money.setText(amount == 0D ? "0" : (AmountUtils.convertToBillionsMax(amount) + "元"));
    holder.fundCount.setText(String.valueOf(statistic.getTotalInvestFundCount()));
    // The company-count text takes the group count from the statistic.
    holder.companyCount.setText(String.valueOf(statistic.getTotalInvestGroupCount()));

    // Rebinding replaces these listeners on the reused holder; each icon passes its fixed type, 1
    // to 3.
    holder.careful1.setOnClickListener(v -> careful(v, 1));
    holder.careful2.setOnClickListener(v -> careful(v, 2));
    holder.careful3.setOnClickListener(v -> careful(v, 3));
  }

  // Shows the explanation dialog for the tapped info icon
  private void careful(View v, int type) {
    // With a type outside 1 to 3, no case matches and the dialog opens with an empty title and
    // body.
    String title = "";
    String content = "";
    switch (type) {
      case 1: {
        title = "累计投资基金";
        content = "指整个品牌旗下主体历史投资非本品牌基金的总数。";
      }
      break;
      case 2: {
        title = "平均出资金额";
        content = "指品牌旗下主体投资非本品牌基金的平均出资金额。";
      }
      break;
      case 3: {
        title = "间接投资企业";
        content = "指品牌旗下主体对外投资的基金，这些基金投资的项目数量总和。";
      }
      break;
    }

    TipDialog dialog = new TipDialog(v.getContext());
    dialog.setTitle(title);
    dialog.setContent(content);
    dialog.show();
  }

  @Override
  public boolean canBindData(Object item) {
    return item instanceof BrandLpInvestStatistic;
  }

  /**
   * Package-visible fields are assigned by the ViewBinding class during ButterKnife.bind in the
   * constructor.
   */
  static class ViewHolder extends ItemViewHolder<BrandLpInvestStatistic> {

    @BindView(R.id.fund_count)
    TextView fundCount;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.company_count)
    TextView companyCount;
    @BindView(R.id.be_careful_01)
    ImageView careful1;
    @BindView(R.id.be_careful_02)
    ImageView careful2;
    @BindView(R.id.be_careful_03)
    ImageView careful3;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
