/*
 * Binds one BrandFaEventViewModel to an event row showing logo, company, round, date, amount and
 * an optional IPO-type tag, and makes the row open a detail page. bind chooses a page name from
 * the event type. A click listener captures that name and starts MainReactActivity with the page
 * and the event id as extras. canBindData limits this binder to BrandFaEventViewModel items.
 */
package cn.com.gardetix.modules.brand.binder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.brand.BrandFaEventViewModel;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.LogoView;
import cn.com.gardetix.utils.Utils;

import com.ahamed.multiviewadapter.ItemBinder;
import com.ahamed.multiviewadapter.ItemViewHolder;

public class BrandFaEventBinder extends ItemBinder<BrandFaEventViewModel, BrandFaEventBinder.ViewHolder> {

  @Override
  public ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
    return new ViewHolder(inflater.inflate(R.layout.item_invest_event, parent, false));
  }

  @Override
  public void bind(ViewHolder holder, BrandFaEventViewModel model) {
    // FA 案例
    String name = model.getName();
    // The same name feeds both the logo view and the company text; the logo also gets the image
    // URL.
    holder.logo.setText(name);
    holder.logo.setUrl(model.getLogo());
    holder.company.setText(name);
    holder.amount.setText(model.getMoney());
    holder.date.setText(model.getTime());
    holder.round.setText(model.getRound());

    String ipoType = model.getIpoTypeName();
    holder.ipoType.setText(ipoType);
    // An empty or null IPO type hides the tag with GONE so it takes no space. Visibility is set on
    // every bind because a reused holder may still show the previous item's tag.
    holder.ipoType.setVisibility(TextUtils.isEmpty(ipoType) ? View.GONE : View.VISIBLE);

    String pageName = null;
    // Event types 16, 17, 18 and 55 each map to a page. Any other value leaves pageName null, and
    // tapping the row then does nothing. For 55, only an exact match of the round with the literal
    // below gives WithdrawIPODetail; any other round, null included, gives WithdrawDetail.
    switch (model.getEventType()) {
      case 16:
        pageName = "IPODetail";
        break;
      case 17:
        pageName = "FinancingDetail";
        break;
      case 18:
        pageName = "MNADetail";
        break;
      case 55:
        if ("上市及以后".equals(model.getRound())) {
          pageName = "WithdrawIPODetail";
        } else {
          pageName = "WithdrawDetail";
        }
        break;
    }

    // Copied into an effectively final local so the lambda can capture it.
    String finalPageName = pageName;
    holder.itemView.setOnClickListener(v -> {
      // Navigation needs both a page name and a positive answer from Utils.canJump for the event's
      // click flag; the started activity receives the keys "page" and "id".
      if (finalPageName != null && Utils.canJump(v.getContext(), model.getEventEnableClick())) {
        Intent intent = new Intent(v.getContext(), MainReactActivity.class);
        intent.putExtra("page", finalPageName);
        intent.putExtra("id", model.getEventId());
        v.getContext().startActivity(intent);
      }
    });
  }

  @Override
  public boolean canBindData(Object item) {
    return item instanceof BrandFaEventViewModel;
  }

  /**
   * Fields are package-visible for the ViewBinding class and are bound once in the constructor.
   */
  static class ViewHolder extends ItemViewHolder<BrandFaEventViewModel> {

    @BindView(R.id.logo)
    LogoView logo;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.round)
    TextView round;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.ipo_type)
    TextView ipoType;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
