/*
 * Connects the six views of a BrandExitEventItemBinder.ViewHolder to their ids in the row layout:
 * one LogoView and five text fields. All six are nulled on unbind so the holder stops referencing
 * the views. A missing id or a view of the wrong type makes the constructor throw.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.LogoView;

public class BrandExitEventItemBinder$ViewHolder_ViewBinding implements Unbinder {
  private BrandExitEventItemBinder.ViewHolder target;

  public BrandExitEventItemBinder$ViewHolder_ViewBinding(BrandExitEventItemBinder.ViewHolder target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.round = Utils.findRequiredViewAsType(source, R.id.round, "field 'round'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.exitCompany = Utils.findRequiredViewAsType(source, R.id.exit_company, "field 'exitCompany'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandExitEventItemBinder.ViewHolder target = this.target;
    // A second unbind throws, since the first one sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.name = null;
    target.time = null;
    target.round = null;
    target.type = null;
    target.exitCompany = null;
  }
}
