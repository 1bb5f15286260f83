/*
 * Wires a FundItemBinder.ViewHolder to the title, subtitle, content and follow-button views of a
 * fund row, and clears them on unbind. Each lookup fails at once if the id is absent or the view
 * has another type, and the description string names the field in that error.
 */
package cn.com.gardetix.modules.entities.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.FollowButton;

public class FundItemBinder$ViewHolder_ViewBinding implements Unbinder {
  private FundItemBinder.ViewHolder target;

  public FundItemBinder$ViewHolder_ViewBinding(FundItemBinder.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
    target.fundType = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'fundType'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_button, "field 'followButton'", FollowButton.class);
  }

  @Override
  public void unbind() {
    FundItemBinder.ViewHolder target = this.target;
    // Reading and then nulling the target makes unbind one-shot: a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.fundType = null;
    target.content = null;
    target.followButton = null;
  }
}
