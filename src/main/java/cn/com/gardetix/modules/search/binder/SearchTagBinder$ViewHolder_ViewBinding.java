/*
 * Binds the title and type text views of the tag search row into SearchTagBinder.ViewHolder and
 * clears both in unbind. The constructor throws if either id is missing, and calling unbind twice
 * throws IllegalStateException.
 */
package cn.com.gardetix.modules.search.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class SearchTagBinder$ViewHolder_ViewBinding implements Unbinder {
  private SearchTagBinder.ViewHolder target;

  public SearchTagBinder$ViewHolder_ViewBinding(SearchTagBinder.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchTagBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.type = null;
  }
}
