/*
 * On construction, attaches the title TextView, the PieChart and the RecyclerView of a
 * BrandFundTypeBinder.ViewHolder by id. unbind clears all three and the holder reference, after
 * which another unbind throws IllegalStateException.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.PieChart;

public class BrandFundTypeBinder$ViewHolder_ViewBinding implements Unbinder {
  private BrandFundTypeBinder.ViewHolder target;

  public BrandFundTypeBinder$ViewHolder_ViewBinding(BrandFundTypeBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrandFundTypeBinder.ViewHolder target = this.target;
    // Reading the field into a local first lets the method null this.target before clearing the
    // views, so the null check catches any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.pieChart = null;
    target.recycler = null;
  }
}
