/*
 * Binds the name TextView and the next_button ImageView of a BrandInvestorBinder.ViewHolder by id.
 * unbind nulls both views and the holder reference, and unbinding twice throws
 * IllegalStateException.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class BrandInvestorBinder$ViewHolder_ViewBinding implements Unbinder {
  private BrandInvestorBinder.ViewHolder target;

  public BrandInvestorBinder$ViewHolder_ViewBinding(BrandInvestorBinder.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws here, so both fields are set whenever
    // construction succeeds.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    BrandInvestorBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.nextButton = null;
  }
}
