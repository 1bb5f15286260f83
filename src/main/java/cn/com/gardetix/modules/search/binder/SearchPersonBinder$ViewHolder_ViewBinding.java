/*
 * Finds the title and type text views of a SearchPersonBinder.ViewHolder by id in its row and
 * assigns them, then nulls them on unbind. A lookup throws if its view is missing or of the wrong
 * type, and calling unbind a second time throws because target is already null.
 */
package cn.com.gardetix.modules.search.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class SearchPersonBinder$ViewHolder_ViewBinding implements Unbinder {
  private SearchPersonBinder.ViewHolder target;

  public SearchPersonBinder$ViewHolder_ViewBinding(SearchPersonBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchPersonBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.type = null;
  }
}
