/*
 * Connects a NoticeSingleBinder.ViewHolder to the views of its row and releases them again: the
 * constructor finds each required child view by id and stores it in the holder's fields, and
 * unbind sets those fields back to null.
 */
package cn.com.gardetix.modules.message.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class NoticeSingleBinder$ViewHolder_ViewBinding implements Unbinder {
  private NoticeSingleBinder.ViewHolder target;

  public NoticeSingleBinder$ViewHolder_ViewBinding(NoticeSingleBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.unreadIndicator = Utils.findRequiredView(source, R.id.unread_indicator, "field 'unreadIndicator'");
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeSingleBinder.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unreadIndicator = null;
    target.time = null;
    target.title = null;
    target.summary = null;
  }
}
