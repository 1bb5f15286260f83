/*
 * Looks up the name TextView and the next_button ImageView of a BrandGPBinder.ViewHolder by id in
 * the row view. unbind nulls both views and the holder reference, so a second unbind throws.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class BrandGPBinder$ViewHolder_ViewBinding implements Unbinder {
  private BrandGPBinder.ViewHolder target;

  public BrandGPBinder$ViewHolder_ViewBinding(BrandGPBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is of another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    BrandGPBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.nextButton = null;
  }
}
