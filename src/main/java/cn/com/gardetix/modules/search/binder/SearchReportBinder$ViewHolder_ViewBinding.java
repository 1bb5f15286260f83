/*
 * Assigns the title and type text views of a SearchReportBinder.ViewHolder from its row by id and
 * clears them on unbind. A lookup fails at once if its view is absent or not a TextView, and
 * unbind throws when called after the bindings were cleared.
 */
package cn.com.gardetix.modules.search.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class SearchReportBinder$ViewHolder_ViewBinding implements Unbinder {
  private SearchReportBinder.ViewHolder target;

  public SearchReportBinder$ViewHolder_ViewBinding(SearchReportBinder.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchReportBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.type = null;
  }
}
