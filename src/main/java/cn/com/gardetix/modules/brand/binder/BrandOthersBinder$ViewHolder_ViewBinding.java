/*
 * Binds the single name TextView of BrandOthersBinder.ViewHolder to its view by id, and nulls it
 * on unbind. unbind may run only once, because it clears its target reference first.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class BrandOthersBinder$ViewHolder_ViewBinding implements Unbinder {
  private BrandOthersBinder.ViewHolder target;

  @UiThread
  public BrandOthersBinder$ViewHolder_ViewBinding(BrandOthersBinder.ViewHolder target,
                                                                   View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandOthersBinder.ViewHolder target = this.target;
    // A null target shows the binding was already cleared, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
