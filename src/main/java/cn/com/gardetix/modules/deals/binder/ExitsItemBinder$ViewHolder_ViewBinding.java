/*
 * Fills the five widget fields of ExitsItemBinder.ViewHolder from one inflated row and nulls them
 * on unbind. The exitSlide field is found under the id exit_side, so a rename on either side must
 * keep that pair matched.
 */
package cn.com.gardetix.modules.deals.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.LogoView;

public class ExitsItemBinder$ViewHolder_ViewBinding implements Unbinder {
  private ExitsItemBinder.ViewHolder target;

  public ExitsItemBinder$ViewHolder_ViewBinding(ExitsItemBinder.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the quoted field name.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.exitSlide = Utils.findRequiredViewAsType(source, R.id.exit_side, "field 'exitSlide'", TextView.class);
    target.ellipsis = Utils.findRequiredViewAsType(source, R.id.ellipsis, "field 'ellipsis'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    ExitsItemBinder.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.company = null;
    target.exitSlide = null;
    target.ellipsis = null;
    target.content = null;
  }
}
