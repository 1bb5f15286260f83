/*
 * Fills the six views of a home event row holder from its item view by id, and clears them on
 * unbind.
 */
package cn.com.gardetix.modules.home.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.LogoView;

public class HomeEventBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws instead of running again.
   */
  private HomeEventBinder.ViewHolder target;

  public HomeEventBinder$ViewHolder_ViewBinding(HomeEventBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from the row layout or the view
    // has another type.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.simpleDesc = Utils.findRequiredViewAsType(source, R.id.simple_desc, "field 'simpleDesc'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeEventBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the holder from pointing at the row's views after unbind.
    target.logo = null;
    target.company = null;
    target.industry = null;
    target.amount = null;
    target.simpleDesc = null;
    target.content = null;
  }
}
