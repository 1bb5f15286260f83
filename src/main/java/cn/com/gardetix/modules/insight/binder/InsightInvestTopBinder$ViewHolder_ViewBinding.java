/*
 * Looks up the ten views of an InsightInvestTopBinder.ViewHolder by id, checks each one's type,
 * and stores them in the holder's fields. unbind sets them back to null so the holder no longer
 * refers to the view tree.
 */
package cn.com.gardetix.modules.insight.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public class InsightInvestTopBinder$ViewHolder_ViewBinding implements Unbinder {
  private InsightInvestTopBinder.ViewHolder target;

  public InsightInvestTopBinder$ViewHolder_ViewBinding(InsightInvestTopBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the item view or the view is not of the given
    // class. The quoted field name appears in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", HorizontalBarChart.class);
    target.countLayout = Utils.findRequiredViewAsType(source, R.id.count_layout, "field 'countLayout'", RelativeLayout.class);
    target.countImage = Utils.findRequiredViewAsType(source, R.id.count_image, "field 'countImage'", ImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'moneyLayout'", RelativeLayout.class);
    target.moneyImage = Utils.findRequiredViewAsType(source, R.id.money_image, "field 'moneyImage'", ImageView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
    target.seeAll = Utils.findRequiredViewAsType(source, R.id.see_all, "field 'seeAll'", TextView.class);
  }

  @Override
  public void unbind() {
    InsightInvestTopBinder.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any use of these holder fields finds null, so the holder must not be bound
    // again through this object.
    target.title = null;
    target.chart = null;
    target.countLayout = null;
    target.countImage = null;
    target.count = null;
    target.moneyLayout = null;
    target.moneyImage = null;
    target.money = null;
    target.enlarge = null;
    target.seeAll = null;
  }
}
