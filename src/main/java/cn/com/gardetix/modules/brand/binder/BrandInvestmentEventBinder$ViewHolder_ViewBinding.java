/*
 * Fills the six view fields of a BrandInvestmentEventBinder.ViewHolder, one LogoView and five
 * TextViews, by looking each up by id in the row view, and releases them in unbind. After unbind
 * the holder reference is null, so a second call throws IllegalStateException instead of clearing
 * twice.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.LogoView;

public class BrandInvestmentEventBinder$ViewHolder_ViewBinding implements Unbinder {
  private BrandInvestmentEventBinder.ViewHolder target;

  public BrandInvestmentEventBinder$ViewHolder_ViewBinding(
      BrandInvestmentEventBinder.ViewHolder target, View source) {
    this.target = target;

    // Every view here is required: if the layout lacks an id or holds a view of another type,
    // construction throws and the holder is never bound.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.ipoType = Utils.findRequiredViewAsType(source, R.id.ipo_type, "field 'ipoType'", TextView.class);
    target.round = Utils.findRequiredViewAsType(source, R.id.round, "field 'round'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandInvestmentEventBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.company = null;
    target.ipoType = null;
    target.round = null;
    target.date = null;
    target.amount = null;
  }
}
