/*
 * Connects a FollowerSingleBinder.ViewHolder to its row layout. The constructor finds the unread
 * marker, title, time and summary views in the source view by id and stores them in the holder,
 * throwing if a required view is missing or has the wrong type. unbind sets the fields back to
 * null.
 */
package cn.com.gardetix.modules.message.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class FollowerSingleBinder$ViewHolder_ViewBinding implements Unbinder {
  private FollowerSingleBinder.ViewHolder target;

  public FollowerSingleBinder$ViewHolder_ViewBinding(FollowerSingleBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.unreadIndicator = Utils.findRequiredView(source, R.id.unread_indicator, "field 'unreadIndicator'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowerSingleBinder.ViewHolder target = this.target;
    // Clearing target first means a second unbind call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unreadIndicator = null;
    target.title = null;
    target.time = null;
    target.summary = null;
  }
}
