/*
 * Binds the name and type TextViews of a BrandFundListBinder.ViewHolder from its row view by id,
 * and unbind nulls them. A second unbind throws because the holder reference is already cleared.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class BrandFundListBinder$ViewHolder_ViewBinding implements Unbinder {
  private BrandFundListBinder.ViewHolder target;

  public BrandFundListBinder$ViewHolder_ViewBinding(BrandFundListBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Both views are required: a missing id or a view of another type raises an exception here.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandFundListBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.type = null;
  }
}
