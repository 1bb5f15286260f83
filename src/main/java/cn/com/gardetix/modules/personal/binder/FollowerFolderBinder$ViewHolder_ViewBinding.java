/*
 * Wires a FollowerFolderBinder.ViewHolder's title and count fields to the matching TextViews in
 * the row view, and clears them again on unbind.
 */
package cn.com.gardetix.modules.personal.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class FollowerFolderBinder$ViewHolder_ViewBinding implements Unbinder {
  private FollowerFolderBinder.ViewHolder target;

  public FollowerFolderBinder$ViewHolder_ViewBinding(FollowerFolderBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the row layout has no view with this id or the view found is
    // not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowerFolderBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.count = null;
  }
}
