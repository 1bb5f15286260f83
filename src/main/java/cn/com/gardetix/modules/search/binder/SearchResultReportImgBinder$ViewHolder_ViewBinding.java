/*
 * Connects the seven views of the report chart row to SearchResultReportImgBinder.ViewHolder. The
 * constructor fills the fields from the inflated row, and unbind clears the target and then sets
 * the fields back to null, so a second unbind throws.
 */
package cn.com.gardetix.modules.search.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class SearchResultReportImgBinder$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultReportImgBinder.ViewHolder target;

  public SearchResultReportImgBinder$ViewHolder_ViewBinding(
      SearchResultReportImgBinder.ViewHolder target, View source) {
    this.target = target;

    // Every lookup throws, with the quoted field name, if the view is absent or is not of the
    // requested class.
    target.chartTitle = Utils.findRequiredViewAsType(source, R.id.chart_title, "field 'chartTitle'", TextView.class);
    target.chartImage = Utils.findRequiredViewAsType(source, R.id.chart_image, "field 'chartImage'", ImageView.class);
    // Layout ids and field names differ here: report_file_title feeds reportTitle and
    // report_file_layout feeds reportLayout, so renaming either side means changing both.
    target.reportTitle = Utils.findRequiredViewAsType(source, R.id.report_file_title, "field 'reportTitle'", TextView.class);
    target.reportLayout = Utils.findRequiredViewAsType(source, R.id.report_file_layout, "field 'reportLayout'", LinearLayout.class);
    target.chartDateRange = Utils.findRequiredViewAsType(source, R.id.chart_date_range, "field 'chartDateRange'", TextView.class);
    target.chartSource = Utils.findRequiredViewAsType(source, R.id.chart_source, "field 'chartSource'", TextView.class);
    // The id date is stored in the field dateView, not in a field named date.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultReportImgBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
