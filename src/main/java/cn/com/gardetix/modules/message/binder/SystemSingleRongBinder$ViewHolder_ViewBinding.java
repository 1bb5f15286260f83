/*
 * Butter Knife view binding for SystemSingleRongBinder.ViewHolder: looks up the unread indicator,
 * logo, time, title and summary views in the row and assigns them to the holder; unbind nulls them
 * all.
 */
package cn.com.gardetix.modules.message.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.LogoView;

public class SystemSingleRongBinder$ViewHolder_ViewBinding implements Unbinder {
  private SystemSingleRongBinder.ViewHolder target;

  public SystemSingleRongBinder$ViewHolder_ViewBinding(SystemSingleRongBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id and names the field in the message; the
    // indicator is kept as a plain View with no cast.
    target.unreadIndicator = Utils.findRequiredView(source, R.id.unread_indicator, "field 'unreadIndicator'");
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemSingleRongBinder.ViewHolder target = this.target;
    // Because target is cleared first, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unreadIndicator = null;
    target.logo = null;
    target.time = null;
    target.title = null;
    target.summary = null;
  }
}
