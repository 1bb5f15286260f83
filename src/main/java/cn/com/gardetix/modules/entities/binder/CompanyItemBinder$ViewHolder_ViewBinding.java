/*
 * Looks up the six views of one CompanyItemBinder row by id and type and stores them in the
 * holder's fields. Any missing or mistyped view fails with a message naming its field. unbind
 * nulls all six fields and throws if called a second time.
 */
package cn.com.gardetix.modules.entities.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;

public class CompanyItemBinder$ViewHolder_ViewBinding implements Unbinder {
  private CompanyItemBinder.ViewHolder target;

  public CompanyItemBinder$ViewHolder_ViewBinding(CompanyItemBinder.ViewHolder target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
    // The field company is bound to the title view, while industry, content and simpleDesc use ids
    // that match their names.
    target.company = Utils.findRequiredViewAsType(source, R.id.title, "field 'company'", TextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.simpleDesc = Utils.findRequiredViewAsType(source, R.id.simple_desc, "field 'simpleDesc'", TextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_button, "field 'followButton'", FollowButton.class);
  }

  @Override
  public void unbind() {
    CompanyItemBinder.ViewHolder target = this.target;
    // Clearing target first makes any later unbind call hit the check above and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.company = null;
    target.industry = null;
    target.content = null;
    target.simpleDesc = null;
    target.followButton = null;
  }
}
