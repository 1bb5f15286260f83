/*
 * Finds the eight views of a ChainCompanyAItemBinder row (logo, company, address, amount,
 * peRatioLry, pb, income and follow) and stores them in its ViewHolder. unbind sets all eight back
 * to null and can run only once.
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

public class ChainCompanyAItemBinder$ViewHolder_ViewBinding implements Unbinder {
  private ChainCompanyAItemBinder.ViewHolder target;

  @UiThread
  public ChainCompanyAItemBinder$ViewHolder_ViewBinding(ChainCompanyAItemBinder.ViewHolder target,
      View source) {
    this.target = target;

    // logo and follow must be the app's LogoView and FollowButton widgets, and every other lookup
    // expects a TextView. A type or id mismatch throws.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.peRatioLry = Utils.findRequiredViewAsType(source, R.id.pe_ratio_lry, "field 'peRatioLry'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    // The follow field is bound to the btn_follow id, not to an id named after the field.
    target.follow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'follow'", FollowButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChainCompanyAItemBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    target.logo = null;
    target.company = null;
    target.address = null;
    target.amount = null;
    target.peRatioLry = null;
    target.pb = null;
    target.income = null;
    target.follow = null;
  }
}
