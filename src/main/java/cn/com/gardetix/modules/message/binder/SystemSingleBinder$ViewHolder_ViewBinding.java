/*
 * Butter Knife view binding for SystemSingleBinder.ViewHolder: the constructor looks up the time
 * and summary TextViews in the inflated row and stores them on the holder, and unbind clears them
 * again.
 */
package cn.com.gardetix.modules.message.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class SystemSingleBinder$ViewHolder_ViewBinding implements Unbinder {
  private SystemSingleBinder.ViewHolder target;

  public SystemSingleBinder$ViewHolder_ViewBinding(SystemSingleBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemSingleBinder.ViewHolder target = this.target;
    // A second unbind call fails here, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.summary = null;
  }
}
