/*
 * Binds a FavoriteReportImgBinder.ViewHolder's fields to the seven views of its chart row by id,
 * casting each to the field's type. unbind reverses this and may run only once per instance; a
 * second call throws IllegalStateException.
 */
package cn.com.gardetix.modules.personal.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class FavoriteReportImgBinder$ViewHolder_ViewBinding implements Unbinder {
  private FavoriteReportImgBinder.ViewHolder target;

  public FavoriteReportImgBinder$ViewHolder_ViewBinding(FavoriteReportImgBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.chartTitle = Utils.findRequiredViewAsType(source, R.id.chart_title, "field 'chartTitle'", TextView.class);
    target.chartImage = Utils.findRequiredViewAsType(source, R.id.chart_image, "field 'chartImage'", ImageView.class);
    // Field and id names differ here: reportTitle comes from report_file_title and reportLayout
    // from report_file_layout, so renaming either id means updating this line.
    target.reportTitle = Utils.findRequiredViewAsType(source, R.id.report_file_title, "field 'reportTitle'", TextView.class);
    target.reportLayout = Utils.findRequiredViewAsType(source, R.id.report_file_layout, "field 'reportLayout'", LinearLayout.class);
    target.chartDateRange = Utils.findRequiredViewAsType(source, R.id.chart_date_range, "field 'chartDateRange'", TextView.class);
    target.chartSource = Utils.findRequiredViewAsType(source, R.id.chart_source, "field 'chartSource'", TextView.class);
    // dateView is bound to the plain date id, not a chart-prefixed one.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteReportImgBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a second unbind fails the null check above.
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
