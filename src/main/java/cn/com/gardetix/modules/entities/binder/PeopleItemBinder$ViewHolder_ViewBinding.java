/*
 * Connects a PeopleItemBinder.ViewHolder to the views of an inflated row and later releases them.
 * The constructor looks up five views by id and casts each one to its field's type. unbind clears
 * those fields and works only once per binding.
 */
package cn.com.gardetix.modules.entities.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;

public class PeopleItemBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private PeopleItemBinder.ViewHolder target;

  public PeopleItemBinder$ViewHolder_ViewBinding(PeopleItemBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so a layout
    // mismatch fails here, when the holder is built.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", LogoView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'jobTitle'", TextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_button, "field 'followButton'", FollowButton.class);
  }

  @Override
  public void unbind() {
    PeopleItemBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind call hits the null check above and throws.
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.company = null;
    target.jobTitle = null;
    target.followButton = null;
  }
}
