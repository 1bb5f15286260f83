/*
 * ButterKnife view binding for the person search row: the constructor looks up five views in the
 * inflated row and stores them in the holder's fields, and unbind clears them again. The holder is
 * kept in a field so that unbind can reach it, and a second unbind call fails.
 */
package cn.com.gardetix.modules.search.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;

public class SearchResultPersonBinder$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultPersonBinder.ViewHolder target;

  public SearchResultPersonBinder$ViewHolder_ViewBinding(SearchResultPersonBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from the layout
    // or the view has a different type.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", LogoView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'jobTitle'", TextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_button, "field 'followButton'", FollowButton.class);
  }

  @Override
  public void unbind() {
    SearchResultPersonBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.company = null;
    target.jobTitle = null;
    target.followButton = null;
  }
}
