/*
 * Finds the name text and arrow icon of a BrandFundBinder row and stores them in the holder;
 * unbind nulls them again and may run only once.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class BrandFundBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which makes a second unbind throw.
   */
  private BrandFundBinder.ViewHolder target;

  public BrandFundBinder$ViewHolder_ViewBinding(BrandFundBinder.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    BrandFundBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.nextButton = null;
  }
}
