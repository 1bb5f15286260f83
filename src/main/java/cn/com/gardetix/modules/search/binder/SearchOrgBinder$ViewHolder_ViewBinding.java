/*
 * Looks up the title and type text views of a SearchOrgBinder.ViewHolder by id in its row and
 * stores them, then clears them on unbind. A lookup throws if its view is missing or is not a
 * TextView, and a second unbind throws because target is already null.
 */
package cn.com.gardetix.modules.search.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class SearchOrgBinder$ViewHolder_ViewBinding implements Unbinder {
  private SearchOrgBinder.ViewHolder target;

  public SearchOrgBinder$ViewHolder_ViewBinding(SearchOrgBinder.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchOrgBinder.ViewHolder target = this.target;
    // Taking target and nulling the field first makes unbind a one-time operation.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.type = null;
  }
}
