/*
 * Fills the funding-event row holder's eight view fields by id from a row view and releases them
 * on unbind. All lookups happen in the constructor, so a layout missing any of the eight ids fails
 * when the holder is built. unbind clears its own reference before the fields, so a second call
 * throws rather than running again.
 */
package cn.com.gardetix.modules.search.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.LogoView;

public class SearchResultEventsBinder$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultEventsBinder.ViewHolder target;

  public SearchResultEventsBinder$ViewHolder_ViewBinding(SearchResultEventsBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each quoted string names the field in the IllegalStateException thrown when its id is not
    // found or the view is not of the requested class; every id here matches its field name except
    // out_investor for outInvestor.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.round = Utils.findRequiredViewAsType(source, R.id.round, "field 'round'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    target.investor = Utils.findRequiredViewAsType(source, R.id.investor, "field 'investor'", TextView.class);
    target.outInvestor = Utils.findRequiredViewAsType(source, R.id.out_investor, "field 'outInvestor'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultEventsBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
