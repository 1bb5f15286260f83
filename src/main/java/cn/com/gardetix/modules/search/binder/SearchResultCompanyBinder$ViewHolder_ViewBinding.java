/*
 * Fills the company search-result row holder's five view fields from a row view by id, and clears
 * them again on unbind. Every lookup runs in the constructor, so a layout that lacks one of these
 * ids fails as soon as the holder is built, not when a row is bound.
 */
package cn.com.gardetix.modules.search.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;

public class SearchResultCompanyBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind; null marks the binding as released.
   */
  private SearchResultCompanyBinder.ViewHolder target;

  public SearchResultCompanyBinder$ViewHolder_ViewBinding(SearchResultCompanyBinder.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted string names the field in the IllegalStateException raised when the id is absent
    // or the view has another class; the title and subtitle ids feed company and industry.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.title, "field 'company'", TextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'industry'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_button, "field 'followButton'", FollowButton.class);
  }

  @Override
  public void unbind() {
    SearchResultCompanyBinder.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.company = null;
    target.industry = null;
    target.content = null;
    target.followButton = null;
  }
}
