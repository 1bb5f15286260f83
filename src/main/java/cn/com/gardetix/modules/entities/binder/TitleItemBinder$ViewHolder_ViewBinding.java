/*
 * Connects a TitleItemBinder.ViewHolder to its title TextView and the see_all_layout view, and
 * releases both on unbind.
 */
package cn.com.gardetix.modules.entities.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class TitleItemBinder$ViewHolder_ViewBinding implements Unbinder {
  private TitleItemBinder.ViewHolder target;

  public TitleItemBinder$ViewHolder_ViewBinding(TitleItemBinder.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Taken as a plain View with no cast, since the binder uses only its visibility and clicks.
    target.seeAll = Utils.findRequiredView(source, R.id.see_all_layout, "field 'seeAll'");
  }

  @Override
  public void unbind() {
    TitleItemBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so calling unbind twice throws.
    this.target = null;

    target.title = null;
    target.seeAll = null;
  }
}
