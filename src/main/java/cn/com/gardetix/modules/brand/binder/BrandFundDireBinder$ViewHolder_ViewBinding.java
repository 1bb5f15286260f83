/*
 * Connects a BrandFundDireBinder.ViewHolder to the views of its item layout. The constructor looks
 * up each required view by id and stores it in the holder's fields, and unbind clears those fields
 * again. The pairing works once only: unbind drops the holder reference, so a second call throws.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.CombinedChart;

public class BrandFundDireBinder$ViewHolder_ViewBinding implements Unbinder {
  private BrandFundDireBinder.ViewHolder target;

  public BrandFundDireBinder$ViewHolder_ViewBinding(BrandFundDireBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception if the layout lacks the id or the view is of another type,
    // so none of these fields is left null once construction succeeds.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.chartMoney = Utils.findRequiredViewAsType(source, R.id.chart_money, "field 'chartMoney'", TextView.class);
    target.moneyImage = Utils.findRequiredViewAsType(source, R.id.money_image, "field 'moneyImage'", TextView.class);
    target.chartName = Utils.findRequiredViewAsType(source, R.id.chart_name, "field 'chartName'", TextView.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", CombinedChart.class);
  }

  @Override
  public void unbind() {
    BrandFundDireBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.chartMoney = null;
    target.moneyImage = null;
    target.chartName = null;
    target.enlarge = null;
    target.chart = null;
  }
}
