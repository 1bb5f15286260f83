/*
 * Binds one BrandFaInvestStatistic to a summary card with an event count, two money totals and
 * three info icons. create inflates the card layout, and the ViewHolder constructor fills its view
 * fields. bind writes the numbers and gives each icon a listener that calls careful with a fixed
 * type, which opens a TipDialog with the matching title and text. canBindData lets the multi-view
 * adapter send only BrandFaInvestStatistic items to this binder.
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
import cn.com.gardetix.data.model.brand.BrandFaInvestStatistic;
import cn.com.gardetix.modules.widgets.dialog.TipDialog;
import cn.com.gardetix.utils.AmountUtils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class BrandFaCountBinder extends ItemBinder<BrandFaInvestStatistic, BrandFaCountBinder.ViewHolder> {

  @Override
  public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
    return new ViewHolder(inflater.inflate(R.layout.item_brand_fa_count, parent, false));
  }

  @Override
  public void bind(ViewHolder holder, BrandFaInvestStatistic statistic) {
    holder.fundCount.setText(String.valueOf(statistic.getTotalEventCount()));
    double amount = statistic.getTotalFinancingAmount();
    // A total of exactly zero shows a bare "0" with no unit; any other value is passed through
    // AmountUtils.convertToBillionsMax and gets the 元 suffix, so 0.0 reads "0".
    holder.money.setText(amount == 0D ? "0" : (AmountUtils.convertToBillionsMax(amount) + "元"));
    double merger = statistic.getTotalMergeAmount();
    holder.amount.setText(merger == 0D ? "0" : (AmountUtils.convertToBillionsMax(merger) + "元"));

    // Listeners are set again on every bind and replace the earlier ones on the reused holder; the
    // number passed in picks the dialog text.
    holder.corner1.setOnClickListener(v -> careful(v, 1));
    holder.corner2.setOnClickListener(v -> careful(v, 2));
    holder.corner3.setOnClickListener(v -> careful(v, 3));
  }

  // Shows the explanation dialog for the tapped info icon
  private void careful(View v, int type) {
    // A type outside 1 to 3 matches no case and keeps both strings empty, so the dialog still
    // opens with a blank title and body.
    String title = "";
    String content = "";

    // Shared note that only types 2 and 3 append; type 1 writes its own similar wording inline.
    String msg = "（部分数据因当事人需求，不做详情展示，仅适用于统计和分析，此处的统计为全部数据的统计）";
    switch (type) {
      case 1:
        title = "FA案例";
        content = "指该品牌内的主体作为第三方参与的股权事件，可能包括FA咨询等对投融双方的服务(部分数据因客户需求进行保密，在保密期内不做展示，仅参与统计)";
        break;
      case 2: {
        title = "融资案例金额";
        content = "指该品牌旗下主体作为FA参与撮合的融资事件中涉及到的交易总金额。" + msg;
      }
      break;
      case 3: {
        title = "并购案例金额";
        content = "指该品牌旗下主体作为FA参与撮合的并购事件中涉及到的交易总金额。" + msg;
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
    return item instanceof BrandFaInvestStatistic;
  }

  /**
   * Fields are package-visible so the matching ViewBinding class can assign them; ButterKnife.bind
   * fills them in the constructor, before any bind call.
   */
  static class ViewHolder extends ItemViewHolder<BrandFaInvestStatistic> {

    @BindView(R.id.fund_count)
    TextView fundCount;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.corner_1)
    ImageView corner1;
    @BindView(R.id.corner_2)
    ImageView corner2;
    @BindView(R.id.corner_3)
    ImageView corner3;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
