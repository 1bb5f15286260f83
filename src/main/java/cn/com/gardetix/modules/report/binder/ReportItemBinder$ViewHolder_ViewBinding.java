/*
 * Resolves each view of a report list row by its id into the matching ReportItemBinder.ViewHolder
 * field. Resolution fails at the first id that is missing or is not a TextView. unbind nulls all
 * eight fields and throws if it is called again.
 */
package cn.com.gardetix.modules.report.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class ReportItemBinder$ViewHolder_ViewBinding implements Unbinder {
  private ReportItemBinder.ViewHolder target;

  public ReportItemBinder$ViewHolder_ViewBinding(ReportItemBinder.ViewHolder target, View source) {
    this.target = target;

    // Every one of these views is required; the quoted field name is used in the exception when a
    // lookup fails.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
    target.specialTag = Utils.findRequiredViewAsType(source, R.id.special_tag, "field 'specialTag'", TextView.class);
    target.authors = Utils.findRequiredViewAsType(source, R.id.authors, "field 'authors'", TextView.class);
    target.page = Utils.findRequiredViewAsType(source, R.id.page, "field 'page'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportItemBinder.ViewHolder target = this.target;
    // Guards against a double unbind, which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared first so this binding stops retaining it.
    this.target = null;

    target.title = null;
    target.industry = null;
    target.type = null;
    target.date = null;
    target.source = null;
    target.specialTag = null;
    target.authors = null;
    target.page = null;
  }
}
