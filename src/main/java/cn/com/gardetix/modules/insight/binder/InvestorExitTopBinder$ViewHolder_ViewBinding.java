/*
 * Connects the seven fields of InvestorExitTopBinder.ViewHolder to views in the inflated investor
 * row and releases them. Every lookup is required, so a missing id or a mismatched type fails
 * while the holder is being created.
 */
package cn.com.gardetix.modules.insight.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;

public class InvestorExitTopBinder$ViewHolder_ViewBinding implements Unbinder {
  private InvestorExitTopBinder.ViewHolder target;

  public InvestorExitTopBinder$ViewHolder_ViewBinding(InvestorExitTopBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.orgType = Utils.findRequiredViewAsType(source, R.id.org_type, "field 'orgType'", TextView.class);
    // The field is named investorCount but reads the view with id count; if either name changes,
    // this mapping must be updated to match.
    target.investorCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'investorCount'", TextView.class);
    target.exitCount = Utils.findRequiredViewAsType(source, R.id.exit_count, "field 'exitCount'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    // The view under btn_follow must be a FollowButton, or the typed lookup throws.
    target.follow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'follow'", FollowButton.class);
  }

  @Override
  public void unbind() {
    InvestorExitTopBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw instead of clearing the fields
    // twice.
    this.target = null;

    target.logo = null;
    target.company = null;
    target.orgType = null;
    target.investorCount = null;
    target.exitCount = null;
    target.amount = null;
    target.follow = null;
  }
}
