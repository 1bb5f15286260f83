/*
 * Finds the three count texts and three info icons of a BrandFundCountBinder card by id and stores
 * them in the holder. The icons use be_careful ids, unlike the corner ids on the FA card. unbind
 * nulls every field and may run only once.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class BrandFundCountBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null on unbind so that a repeated call throws.
   */
  private BrandFundCountBinder.ViewHolder target;

  public BrandFundCountBinder$ViewHolder_ViewBinding(BrandFundCountBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.fundCount = Utils.findRequiredViewAsType(source, R.id.fund_count, "field 'fundCount'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.companyCount = Utils.findRequiredViewAsType(source, R.id.company_count, "field 'companyCount'", TextView.class);
    // A missing be_careful id or a non-ImageView at that id makes the constructor throw.
    target.careful1 = Utils.findRequiredViewAsType(source, R.id.be_careful_01, "field 'careful1'", ImageView.class);
    target.careful2 = Utils.findRequiredViewAsType(source, R.id.be_careful_02, "field 'careful2'", ImageView.class);
    target.careful3 = Utils.findRequiredViewAsType(source, R.id.be_careful_03, "field 'careful3'", ImageView.class);
  }

  @Override
  public void unbind() {
    BrandFundCountBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fundCount = null;
    target.money = null;
    target.companyCount = null;
    target.careful1 = null;
    target.careful2 = null;
    target.careful3 = null;
  }
}
