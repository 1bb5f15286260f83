/*
 * Wires each view field of BrandItemBinder.ViewHolder to its view inside the inflated item row,
 * then clears those fields again on unbind. ButterKnife.bind in the holder's constructor creates
 * this object, so the fields are filled before the binder's bind method first reads them. unbind
 * drops the target reference before nulling the fields, which means it can succeed only once per
 * binding.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.FlowLayout;
import cn.com.gardetix.modules.widgets.LogoView;

public class BrandItemBinder$ViewHolder_ViewBinding implements Unbinder {
  private BrandItemBinder.ViewHolder target;

  @UiThread
  public BrandItemBinder$ViewHolder_ViewBinding(BrandItemBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class; the quoted text names the field in that error.
    target.logo = Utils.findRequiredViewAsType(source, R.id.brand_logo, "field 'logo'", LogoView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'name'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    target.managementMoney = Utils.findRequiredViewAsType(source, R.id.management_money, "field 'managementMoney'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'textView2'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandItemBinder.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call fails at once instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.name = null;
    target.flowLayout = null;
    target.managementMoney = null;
    target.textView1 = null;
    target.textView2 = null;
  }
}
