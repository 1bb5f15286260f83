/*
 * Attaches the title, enlarge icon and CombinedChart of the columnar chart card to an
 * IndustryPrefBinder.ViewHolder and clears them on unbind. Every lookup demands a view of the
 * declared type and reports the field name if it fails. Once unbind has run, the target is null
 * and a repeated call throws.
 */
package cn.com.gardetix.modules.entities.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.CombinedChart;

public class IndustryPrefBinder$ViewHolder_ViewBinding implements Unbinder {
  private IndustryPrefBinder.ViewHolder target;

  public IndustryPrefBinder$ViewHolder_ViewBinding(IndustryPrefBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", CombinedChart.class);
  }

  @Override
  public void unbind() {
    IndustryPrefBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.enlarge = null;
    target.chart = null;
  }
}
