/*
 * Connects the five views of one AgencyItemBinder row to its holder's fields and clears them
 * again. The constructor looks up each view by id and type and fails with a message naming the
 * field if a view is missing or has the wrong type. unbind nulls every field and can run only
 * once.
 */
package cn.com.gardetix.modules.entities.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;

public class AgencyItemBinder$ViewHolder_ViewBinding implements Unbinder {
  private AgencyItemBinder.ViewHolder target;

  public AgencyItemBinder$ViewHolder_ViewBinding(AgencyItemBinder.ViewHolder target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
    // The field company is bound to the title view and agencyType to the subtitle view, so field
    // names and ids differ here.
    target.company = Utils.findRequiredViewAsType(source, R.id.title, "field 'company'", TextView.class);
    target.agencyType = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'agencyType'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_button, "field 'followButton'", FollowButton.class);
  }

  @Override
  public void unbind() {
    AgencyItemBinder.ViewHolder target = this.target;
    // The stored target doubles as a guard: after the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.company = null;
    target.agencyType = null;
    target.content = null;
    target.followButton = null;
  }
}
