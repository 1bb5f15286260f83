/*
 * Binds the name and type TextViews of BrandLpListBinder.ViewHolder to their views by id, and
 * clears both on unbind. Once unbind has run, the target is null, and a second unbind throws.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class BrandLpListBinder$ViewHolder_ViewBinding implements Unbinder {
  private BrandLpListBinder.ViewHolder target;

  @UiThread
  public BrandLpListBinder$ViewHolder_ViewBinding(BrandLpListBinder.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandLpListBinder.ViewHolder target = this.target;
    // A null target means the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.type = null;
  }
}
