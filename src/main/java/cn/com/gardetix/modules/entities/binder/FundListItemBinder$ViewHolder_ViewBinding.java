package cn.com.gardetix.modules.entities.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

/**
 * Binds the single name view and clears it on unbind. A second unbind throws
 * IllegalStateException.
 */
public class FundListItemBinder$ViewHolder_ViewBinding implements Unbinder {
  private FundListItemBinder.ViewHolder target;

  public FundListItemBinder$ViewHolder_ViewBinding(FundListItemBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at once if the layout has no TextView with this id.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    FundListItemBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
