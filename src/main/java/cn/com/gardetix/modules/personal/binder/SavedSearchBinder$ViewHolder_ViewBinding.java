/*
 * Wires a SavedSearchBinder.ViewHolder's time, title and position TextViews and its container
 * LinearLayout to the views with those ids in the saved-search row. On unbind it nulls each of
 * them.
 */
package cn.com.gardetix.modules.personal.binder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class SavedSearchBinder$ViewHolder_ViewBinding implements Unbinder {
  private SavedSearchBinder.ViewHolder target;

  public SavedSearchBinder$ViewHolder_ViewBinding(SavedSearchBinder.ViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    // container must be a LinearLayout, because SavedSearchBinder adds one child line per search
    // option to it.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SavedSearchBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.time = null;
    target.title = null;
    target.position = null;
    target.container = null;
  }
}
