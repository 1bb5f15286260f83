/*
 * Connects a FollowerBinder.ViewHolder to its row layout. The constructor finds the icon
 * container, logo, two unread markers, title, time and summary in the source view by id and stores
 * them in the holder, throwing if a required view is missing or has the wrong type. unbind sets
 * all seven fields back to null.
 */
package cn.com.gardetix.modules.message.binder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.LogoView;

public class FollowerBinder$ViewHolder_ViewBinding implements Unbinder {
  private FollowerBinder.ViewHolder target;

  public FollowerBinder$ViewHolder_ViewBinding(FollowerBinder.ViewHolder target, View source) {
    this.target = target;

    // iconContainer and logo are checked against RelativeLayout and LogoView, and title, time and
    // summary against TextView; the two markers are plain View lookups with no type check.
    target.iconContainer = Utils.findRequiredViewAsType(source, R.id.icon_container, "field 'iconContainer'", RelativeLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
    target.unreadIndicator = Utils.findRequiredView(source, R.id.unread_indicator, "field 'unreadIndicator'");
    target.unreadIndicator2 = Utils.findRequiredView(source, R.id.unread_indicator2, "field 'unreadIndicator2'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowerBinder.ViewHolder target = this.target;
    // Clearing target first means a second unbind call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconContainer = null;
    target.logo = null;
    target.unreadIndicator = null;
    target.unreadIndicator2 = null;
    target.title = null;
    target.time = null;
    target.summary = null;
  }
}
