/*
 * Connects the two hint views and the money and count text fields of a BrandCountBinder.ViewHolder
 * to their ids, and nulls them on unbind. The hint views are looked up as plain View, so any view
 * type works for them, while money and count must be TextView or the constructor throws.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class BrandCountBinder$ViewHolder_ViewBinding implements Unbinder {
  private BrandCountBinder.ViewHolder target;

  public BrandCountBinder$ViewHolder_ViewBinding(BrandCountBinder.ViewHolder target, View source) {
    this.target = target;

    target.careful_01 = Utils.findRequiredView(source, R.id.be_careful_01, "field 'careful_01'");
    target.careful_02 = Utils.findRequiredView(source, R.id.be_careful_02, "field 'careful_02'");
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandCountBinder.ViewHolder target = this.target;
    // Unbinding works once. A repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.careful_01 = null;
    target.careful_02 = null;
    target.money = null;
    target.count = null;
  }
}
