/*
 * Finds the five views a SearchResultAgencyBinder.ViewHolder needs in its row and assigns them,
 * failing at once if any is missing or of the wrong type, then nulls all five on unbind. A second
 * unbind throws because target is already null.
 */
package cn.com.gardetix.modules.search.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;

public class SearchResultAgencyBinder$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultAgencyBinder.ViewHolder target;

  public SearchResultAgencyBinder$ViewHolder_ViewBinding(SearchResultAgencyBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
    // Field names differ from the layout ids: company is the view with id title and fullName is
    // the one with id subtitle, so renaming either id must be matched in these lookups.
    target.company = Utils.findRequiredViewAsType(source, R.id.title, "field 'company'", TextView.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'fullName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_button, "field 'followButton'", FollowButton.class);
  }

  @Override
  public void unbind() {
    SearchResultAgencyBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.company = null;
    target.fullName = null;
    target.content = null;
    target.followButton = null;
  }
}
