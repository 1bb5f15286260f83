/*
 * Connects the three view fields of a BrandTitleItemBinder.ViewHolder to child views of the row
 * layout, and clears them again on unbind. The constructor fails fast if any id is missing or has
 * the wrong view type.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class BrandTitleItemBinder$ViewHolder_ViewBinding implements Unbinder {
  private BrandTitleItemBinder.ViewHolder target;

  public BrandTitleItemBinder$ViewHolder_ViewBinding(BrandTitleItemBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", ImageView.class);
    target.seeAll = Utils.findRequiredView(source, R.id.see_all_layout, "field 'seeAll'");
  }

  @Override
  public void unbind() {
    BrandTitleItemBinder.ViewHolder target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tips = null;
    target.seeAll = null;
  }
}
