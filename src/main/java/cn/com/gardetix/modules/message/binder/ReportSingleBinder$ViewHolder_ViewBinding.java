/*
 * Connects a ReportSingleBinder.ViewHolder to its row: the constructor finds the dot, time, title
 * and summary views by id and stores them in the holder, and unbind clears those fields.
 */
package cn.com.gardetix.modules.message.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class ReportSingleBinder$ViewHolder_ViewBinding implements Unbinder {
  private ReportSingleBinder.ViewHolder target;

  public ReportSingleBinder$ViewHolder_ViewBinding(ReportSingleBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.unreadIndicator = Utils.findRequiredView(source, R.id.unread_indicator, "field 'unreadIndicator'");
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportSingleBinder.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call already set the target to null; the check runs
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unreadIndicator = null;
    target.time = null;
    target.title = null;
    target.summary = null;
  }
}
