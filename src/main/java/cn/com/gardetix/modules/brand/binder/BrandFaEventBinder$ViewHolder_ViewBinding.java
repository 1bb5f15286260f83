/*
 * Looks up the six views of a BrandFaEventBinder row by id, including the custom LogoView, and
 * stores them in the holder. unbind nulls those fields again. It may run only once per instance.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.LogoView;

public class BrandFaEventBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null on unbind so that a repeated unbind throws.
   */
  private BrandFaEventBinder.ViewHolder target;

  public BrandFaEventBinder$ViewHolder_ViewBinding(BrandFaEventBinder.ViewHolder target,
      View source) {
    this.target = target;

    // The logo slot must be a LogoView, not a plain ImageView, or the typed lookup fails.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.round = Utils.findRequiredViewAsType(source, R.id.round, "field 'round'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.ipoType = Utils.findRequiredViewAsType(source, R.id.ipo_type, "field 'ipoType'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandFaEventBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.company = null;
    target.round = null;
    target.date = null;
    target.amount = null;
    target.ipoType = null;
  }
}
