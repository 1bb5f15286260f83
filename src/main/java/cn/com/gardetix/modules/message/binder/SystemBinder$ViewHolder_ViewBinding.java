/*
 * Connects a SystemBinder.ViewHolder to its row views, the logo, unread dot, title, time and
 * summary, each found by id in the constructor and set back to null in unbind.
 */
package cn.com.gardetix.modules.message.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class SystemBinder$ViewHolder_ViewBinding implements Unbinder {
  private SystemBinder.ViewHolder target;

  public SystemBinder$ViewHolder_ViewBinding(SystemBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row or its view has another type, so the
    // layout must contain all five.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.unreadIndicator = Utils.findRequiredView(source, R.id.unread_indicator, "field 'unreadIndicator'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemBinder.ViewHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.unreadIndicator = null;
    target.title = null;
    target.time = null;
    target.summary = null;
  }
}
