/*
 * Fills the fund row holder's title, subtitle, content and follow-button fields from a row view
 * and nulls them on unbind, which works once and then throws. A missing id or a view of the wrong
 * class fails in the constructor, with an error naming the quoted field.
 */
package cn.com.gardetix.modules.search.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.FollowButton;

public class SearchResultFundBinder$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultFundBinder.ViewHolder target;

  public SearchResultFundBinder$ViewHolder_ViewBinding(SearchResultFundBinder.ViewHolder target,
      View source) {
    this.target = target;

    // The title and subtitle ids fill title and subTitle, and follow_button fills follow.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subTitle'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow_button, "field 'follow'", FollowButton.class);
  }

  @Override
  public void unbind() {
    SearchResultFundBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.content = null;
    target.follow = null;
  }
}
