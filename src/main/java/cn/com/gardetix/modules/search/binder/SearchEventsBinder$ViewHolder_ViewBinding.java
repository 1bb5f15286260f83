/*
 * Connects the eight fields of a SearchEventsBinder.ViewHolder to views in the event row layout,
 * and clears them on unbind. logo is looked up as a LogoView and the other seven as TextViews. The
 * out_investor id fills the outInvestor field.
 */
package cn.com.gardetix.modules.search.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.LogoView;

public class SearchEventsBinder$ViewHolder_ViewBinding implements Unbinder {
  private SearchEventsBinder.ViewHolder target;

  /**
   * Every lookup is required: if the layout lacks one of these ids, or the view has the wrong
   * type, the constructor throws and the holder is never used half-filled.
   */
  public SearchEventsBinder$ViewHolder_ViewBinding(SearchEventsBinder.ViewHolder target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.round = Utils.findRequiredViewAsType(source, R.id.round, "field 'round'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    target.investor = Utils.findRequiredViewAsType(source, R.id.investor, "field 'investor'", TextView.class);
    // The layout id and the field name differ here; the description string names the field so that
    // a failed lookup points to it.
    target.outInvestor = Utils.findRequiredViewAsType(source, R.id.out_investor, "field 'outInvestor'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchEventsBinder.ViewHolder target = this.target;
    // unbind may run only once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight references are nulled so the holder no longer keeps the row's views.
    target.logo = null;
    target.company = null;
    target.round = null;
    target.amount = null;
    target.time = null;
    target.industry = null;
    target.investor = null;
    target.outInvestor = null;
  }
}
