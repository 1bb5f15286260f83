/*
 * Links the five view fields of IndustryBrandAdapter.EventViewHolder to views in the event row
 * layout, and clears them on unbind. A missing or mistyped view makes Utils throw and name the
 * field. unbind clears the holder reference before the fields, so a repeated call throws
 * IllegalStateException.
 */
package cn.com.gardetix.modules.industrychain.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.LogoView;

public class IndustryBrandAdapter$EventViewHolder_ViewBinding implements Unbinder {
  private IndustryBrandAdapter.EventViewHolder target;

  public IndustryBrandAdapter$EventViewHolder_ViewBinding(IndustryBrandAdapter.EventViewHolder target,
      View source) {
    this.target = target;

    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'companyLogo'", LogoView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.eventRound = Utils.findRequiredViewAsType(source, R.id.event_round, "field 'eventRound'", TextView.class);
    target.eventAmount = Utils.findRequiredViewAsType(source, R.id.event_amount, "field 'eventAmount'", TextView.class);
    // divider is a plain View, so no cast target is given.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    IndustryBrandAdapter.EventViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyLogo = null;
    target.companyName = null;
    target.eventRound = null;
    target.eventAmount = null;
    target.divider = null;
  }
}
