/*
 * Finds the logo, name, round and amount views in a brand-event row and stores them in
 * ChainBrandEventBinder.ViewHolder. unbind nulls all four fields and throws if it is called a
 * second time.
 */
package cn.com.gardetix.modules.industrychain.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.LogoView;

public class ChainBrandEventBinder$ViewHolder_ViewBinding implements Unbinder {
  private ChainBrandEventBinder.ViewHolder target;

  @UiThread
  public ChainBrandEventBinder$ViewHolder_ViewBinding(ChainBrandEventBinder.ViewHolder target,
      View source) {
    this.target = target;

    // The logo is looked up as the app's LogoView, so the layout must use that widget at
    // company_logo or the lookup throws.
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'companyLogo'", LogoView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.eventRound = Utils.findRequiredViewAsType(source, R.id.event_round, "field 'eventRound'", TextView.class);
    target.eventAmount = Utils.findRequiredViewAsType(source, R.id.event_amount, "field 'eventAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChainBrandEventBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails on the null check above.
    this.target = null;

    target.companyLogo = null;
    target.companyName = null;
    target.eventRound = null;
    target.eventAmount = null;
  }
}
