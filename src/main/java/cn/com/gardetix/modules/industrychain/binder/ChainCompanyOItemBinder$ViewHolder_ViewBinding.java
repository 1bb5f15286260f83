/*
 * Finds five required views (logo, company, address, time and follow button) under the
 * ChainCompanyOItemBinder row's root and stores them in the holder; there are no round or amount
 * fields. unbind nulls each field and clears the target, so a second call throws.
 */
package cn.com.gardetix.modules.industrychain.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;

/**
 * Fills the ChainCompanyOItemBinder row holder's fields from the inflated row and nulls them on unbind.
 */
public class ChainCompanyOItemBinder$ViewHolder_ViewBinding implements Unbinder {
  private ChainCompanyOItemBinder.ViewHolder target;

  @UiThread
  public ChainCompanyOItemBinder$ViewHolder_ViewBinding(ChainCompanyOItemBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'followButton'", FollowButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChainCompanyOItemBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any further unbind call throw.
    this.target = null;

    target.logo = null;
    target.company = null;
    target.address = null;
    target.time = null;
    target.followButton = null;
  }
}
