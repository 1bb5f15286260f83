/*
 * Connects the two text fields of a SearchLpBinder.ViewHolder to views in its row layout by id,
 * and clears them again when unbind is called.
 */
package cn.com.gardetix.modules.search.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class SearchLpBinder$ViewHolder_ViewBinding implements Unbinder {
  private SearchLpBinder.ViewHolder target;

  /**
   * Each lookup throws at once if the layout has no TextView with that id.
   */
  public SearchLpBinder$ViewHolder_ViewBinding(SearchLpBinder.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchLpBinder.ViewHolder target = this.target;
    // unbind can run once only; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.type = null;
  }
}
