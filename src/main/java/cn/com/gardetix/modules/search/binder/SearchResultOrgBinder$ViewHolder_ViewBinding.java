/*
 * Fills the investment-organisation row holder's logo, title, subtitle, content and follow-button
 * fields from a row view and nulls them on unbind. All lookups happen in the constructor, so a
 * missing id or a view of the wrong class fails when the holder is built. unbind works once, then
 * throws.
 */
package cn.com.gardetix.modules.search.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;

public class SearchResultOrgBinder$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultOrgBinder.ViewHolder target;

  public SearchResultOrgBinder$ViewHolder_ViewBinding(SearchResultOrgBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.title, "field 'company'", TextView.class);
    // fullName takes the subtitle view and company takes the title view of the shared company row
    // layout.
    target.fullName = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'fullName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_button, "field 'followButton'", FollowButton.class);
  }

  @Override
  public void unbind() {
    SearchResultOrgBinder.ViewHolder target = this.target;
    // A second unbind finds no target and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.company = null;
    target.fullName = null;
    target.content = null;
    target.followButton = null;
  }
}
