/*
 * Wires a FollowerFolderItemBinder.ViewHolder's logo, title, time and contextName fields to the
 * views with ids logo, title, time and context_name in the row. On unbind it nulls all four, so
 * the holder keeps no references to the views.
 */
package cn.com.gardetix.modules.personal.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.LogoView;

public class FollowerFolderItemBinder$ViewHolder_ViewBinding implements Unbinder {
  private FollowerFolderItemBinder.ViewHolder target;

  public FollowerFolderItemBinder$ViewHolder_ViewBinding(FollowerFolderItemBinder.ViewHolder target,
      View source) {
    this.target = target;

    // logo must be a LogoView and the other three must be TextViews. A missing id or a wrong type
    // throws with the field name in the message.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.contextName = Utils.findRequiredViewAsType(source, R.id.context_name, "field 'contextName'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowerFolderItemBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.title = null;
    target.time = null;
    target.contextName = null;
  }
}
