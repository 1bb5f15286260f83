/*
 * Holds the four hint trigger views and the five text views of the financing summary row for
 * FinancingCountBinder.ViewHolder. unbind sets every one of them to null.
 */
package cn.com.gardetix.modules.entities.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class FinancingCountBinder$ViewHolder_ViewBinding implements Unbinder {
  private FinancingCountBinder.ViewHolder target;

  public FinancingCountBinder$ViewHolder_ViewBinding(FinancingCountBinder.ViewHolder target,
      View source) {
    this.target = target;

    // The careful_01 to careful_04 fields are plain Views found with findRequiredView, with no
    // type cast. They map to the ids be_careful_01 through be_careful_04, and the binder only
    // attaches click listeners to them.
    target.careful_01 = Utils.findRequiredView(source, R.id.be_careful_01, "field 'careful_01'");
    target.careful_02 = Utils.findRequiredView(source, R.id.be_careful_02, "field 'careful_02'");
    target.careful_03 = Utils.findRequiredView(source, R.id.be_careful_03, "field 'careful_03'");
    target.careful_04 = Utils.findRequiredView(source, R.id.be_careful_04, "field 'careful_04'");
    // The text fields use typed lookups, which throw if the view under the id is not a TextView.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.nextRound = Utils.findRequiredViewAsType(source, R.id.next_round, "field 'nextRound'", TextView.class);
    target.companyCount = Utils.findRequiredViewAsType(source, R.id.company_count, "field 'companyCount'", TextView.class);
    target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.money_title, "field 'moneyTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FinancingCountBinder.ViewHolder target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.careful_01 = null;
    target.careful_02 = null;
    target.careful_03 = null;
    target.careful_04 = null;
    target.money = null;
    target.count = null;
    target.nextRound = null;
    target.companyCount = null;
    target.moneyTitle = null;
  }
}
