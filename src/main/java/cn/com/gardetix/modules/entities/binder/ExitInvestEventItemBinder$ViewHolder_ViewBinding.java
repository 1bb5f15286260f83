/*
 * Holds the five views of an exit or investment event row for an
 * ExitInvestEventItemBinder.ViewHolder. On unbind it sets them all to null, so the holder keeps no
 * view references.
 */
package cn.com.gardetix.modules.entities.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.LogoView;

public class ExitInvestEventItemBinder$ViewHolder_ViewBinding implements Unbinder {
  private ExitInvestEventItemBinder.ViewHolder target;

  public ExitInvestEventItemBinder$ViewHolder_ViewBinding(ExitInvestEventItemBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the inflated layout. The logo view must be a
    // LogoView, not just any View.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.round = Utils.findRequiredViewAsType(source, R.id.round, "field 'round'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    ExitInvestEventItemBinder.ViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.name = null;
    target.time = null;
    target.round = null;
    target.type = null;
  }
}
