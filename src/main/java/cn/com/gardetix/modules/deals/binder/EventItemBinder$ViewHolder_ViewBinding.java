/*
 * Wires the six widget fields of EventItemBinder.ViewHolder to views found by id inside one row,
 * and clears them again on unbind. ButterKnife.bind in the holder's constructor creates this
 * object, so the lookups run once per inflated row.
 */
package cn.com.gardetix.modules.deals.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.LogoView;

public class EventItemBinder$ViewHolder_ViewBinding implements Unbinder {
  private EventItemBinder.ViewHolder target;

  public EventItemBinder$ViewHolder_ViewBinding(EventItemBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is absent from the row or the view
    // has another type, so a layout edit that drops an id breaks row creation at once.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.simpleDesc = Utils.findRequiredViewAsType(source, R.id.simple_desc, "field 'simpleDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    EventItemBinder.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.company = null;
    target.industry = null;
    target.amount = null;
    target.content = null;
    target.simpleDesc = null;
  }
}
