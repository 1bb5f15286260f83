/*
 * Binds the nine widget fields of NewIssueItemBinder.ViewHolder to views looked up by id in one
 * inflated row, and sets them back to null on unbind. ButterKnife.bind in the holder's constructor
 * builds this object, so the lookups happen once per created row, not on every bind.
 */
package cn.com.gardetix.modules.deals.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.FontTextView;
import cn.com.gardetix.modules.widgets.LabelView;
import cn.com.gardetix.modules.widgets.LogoView;

public class NewIssueItemBinder$ViewHolder_ViewBinding implements Unbinder {
  private NewIssueItemBinder.ViewHolder target;

  public NewIssueItemBinder$ViewHolder_ViewBinding(NewIssueItemBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the row or the view
    // is not the requested class, such as LabelView for ipoType.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.ipoType = Utils.findRequiredViewAsType(source, R.id.ipo_type, "field 'ipoType'", LabelView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.currencySymbol = Utils.findRequiredViewAsType(source, R.id.currency_symbol, "field 'currencySymbol'", FontTextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", FontTextView.class);
    target.tradingExchange = Utils.findRequiredViewAsType(source, R.id.trading_exchange, "field 'tradingExchange'", TextView.class);
    target.tradingPercents = Utils.findRequiredViewAsType(source, R.id.trading_percents, "field 'tradingPercents'", TextView.class);
  }

  @Override
  public void unbind() {
    NewIssueItemBinder.ViewHolder target = this.target;
    // A repeated unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.company = null;
    target.ipoType = null;
    target.industry = null;
    target.date = null;
    target.currencySymbol = null;
    target.amount = null;
    target.tradingExchange = null;
    target.tradingPercents = null;
  }
}
