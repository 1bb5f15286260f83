/*
 * Sets the title, date and source TextViews of an InsightReportBinder.ViewHolder from its item
 * view, each by id with a type check, and sets them to null on unbind.
 */
package cn.com.gardetix.modules.insight.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class InsightReportBinder$ViewHolder_ViewBinding implements Unbinder {
  private InsightReportBinder.ViewHolder target;

  public InsightReportBinder$ViewHolder_ViewBinding(InsightReportBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
  }

  @Override
  public void unbind() {
    InsightReportBinder.ViewHolder target = this.target;
    // unbind may run only once: target is cleared here, so a repeat call throws instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.source = null;
  }
}
