/*
 * Binds the eight widget fields of MAItemBinder.ViewHolder, mixing TextView, LabelView,
 * FontTextView and LogoView, to views in one inflated row and clears them on unbind.
 * ButterKnife.bind in the holder's constructor runs these lookups once per created row.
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

public class MAItemBinder$ViewHolder_ViewBinding implements Unbinder {
  private MAItemBinder.ViewHolder target;

  public MAItemBinder$ViewHolder_ViewBinding(MAItemBinder.ViewHolder target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    // The requested class must match the view in the layout: round is looked up as LabelView and
    // currencySymbol and amount as FontTextView, and a mismatch or a missing id throws with the
    // quoted field name.
    target.round = Utils.findRequiredViewAsType(source, R.id.round, "field 'round'", LabelView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.currencySymbol = Utils.findRequiredViewAsType(source, R.id.currency_symbol, "field 'currencySymbol'", FontTextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", FontTextView.class);
    target.investors = Utils.findRequiredViewAsType(source, R.id.investors, "field 'investors'", TextView.class);
  }

  @Override
  public void unbind() {
    MAItemBinder.ViewHolder target = this.target;
    // Calling unbind twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.company = null;
    target.round = null;
    target.industry = null;
    target.date = null;
    target.currencySymbol = null;
    target.amount = null;
    target.investors = null;
  }
}
