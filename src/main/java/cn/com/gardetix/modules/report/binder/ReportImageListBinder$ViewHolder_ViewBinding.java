/*
 * Resolves each view of a report image row by its id and assigns it to the matching
 * ReportImageListBinder.ViewHolder field. Lookups stop at the first id that is missing or of the
 * wrong class. unbind later nulls every field and may be called only once per binding.
 */
package cn.com.gardetix.modules.report.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class ReportImageListBinder$ViewHolder_ViewBinding implements Unbinder {
  private ReportImageListBinder.ViewHolder target;

  public ReportImageListBinder$ViewHolder_ViewBinding(ReportImageListBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the found view is
    // not of the requested class; the quoted field name is what appears in that error.
    target.chartTitle = Utils.findRequiredViewAsType(source, R.id.chart_title, "field 'chartTitle'", TextView.class);
    target.chartImage = Utils.findRequiredViewAsType(source, R.id.chart_image, "field 'chartImage'", ImageView.class);
    target.reportTitle = Utils.findRequiredViewAsType(source, R.id.report_file_title, "field 'reportTitle'", TextView.class);
    target.reportLayout = Utils.findRequiredViewAsType(source, R.id.report_file_layout, "field 'reportLayout'", LinearLayout.class);
    target.chartDateRange = Utils.findRequiredViewAsType(source, R.id.chart_date_range, "field 'chartDateRange'", TextView.class);
    target.chartSource = Utils.findRequiredViewAsType(source, R.id.chart_source, "field 'chartSource'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportImageListBinder.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // holder alive.
    this.target = null;

    target.chartTitle = null;
    target.chartImage = null;
    target.reportTitle = null;
    target.reportLayout = null;
    target.chartDateRange = null;
    target.chartSource = null;
    target.dateView = null;
  }
}
