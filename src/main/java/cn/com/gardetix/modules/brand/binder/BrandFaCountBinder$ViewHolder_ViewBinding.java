/*
 * Looks up the six views of a BrandFaCountBinder row by id, stores them in the holder's fields,
 * and clears them again in unbind. The constructor must be given the inflated row so that every id
 * can be found. Each instance can be unbound only once.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class BrandFaCountBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose view fields are filled here; unbind sets it to null so that a second unbind call
   * is detected and rejected.
   */
  private BrandFaCountBinder.ViewHolder target;

  public BrandFaCountBinder$ViewHolder_ViewBinding(BrandFaCountBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.fundCount = Utils.findRequiredViewAsType(source, R.id.fund_count, "field 'fundCount'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.corner1 = Utils.findRequiredViewAsType(source, R.id.corner_1, "field 'corner1'", ImageView.class);
    target.corner2 = Utils.findRequiredViewAsType(source, R.id.corner_2, "field 'corner2'", ImageView.class);
    target.corner3 = Utils.findRequiredViewAsType(source, R.id.corner_3, "field 'corner3'", ImageView.class);
  }

  @Override
  public void unbind() {
    BrandFaCountBinder.ViewHolder target = this.target;
    // A second unbind fails here instead of silently nulling fields on a holder that may already
    // be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fundCount = null;
    target.money = null;
    target.amount = null;
    target.corner1 = null;
    target.corner2 = null;
    target.corner3 = null;
  }
}
