/*
 * Wires the views of InsightTopChartActivity's layout into the activity's fields and later clears
 * them. The one-argument constructor searches the activity window's decor view, so it can only
 * find the views after the content view has been set. The two-argument constructor fills every
 * field from the given root. unbind nulls the same fields and may be called once per binding.
 */
package cn.com.gardetix.modules.insight;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public class InsightTopChartActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; it doubles as the flag that detects a second unbind call.
     */
    private InsightTopChartActivity target;

    public InsightTopChartActivity_ViewBinding(InsightTopChartActivity target) {
        // Uses the decor view as the search root, so the views are looked up anywhere in the
        // window rather than under one container.
        this(target, target.getWindow().getDecorView());
    }

    public InsightTopChartActivity_ViewBinding(InsightTopChartActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another class, so a
        // layout change that drops or retypes a view fails here at bind time instead of later.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
        target.countImage = Utils.findRequiredViewAsType(source, R.id.count_image, "field 'countImage'", ImageView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.countLayout = Utils.findRequiredViewAsType(source, R.id.count_layout, "field 'countLayout'", RelativeLayout.class);
        target.moneyImage = Utils.findRequiredViewAsType(source, R.id.money_image, "field 'moneyImage'", ImageView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'moneyLayout'", RelativeLayout.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", HorizontalBarChart.class);
    }

    @Override
    public void unbind() {
        // Copies the reference to a local first so the field can be cleared before the activity's
        // views are released.
        InsightTopChartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before the views makes a repeated unbind hit the exception above
        // rather than silently nulling the fields again.
        this.target = null;

        target.title = null;
        target.enlarge = null;
        target.countImage = null;
        target.count = null;
        target.countLayout = null;
        target.moneyImage = null;
        target.money = null;
        target.moneyLayout = null;
        target.chart = null;
    }
}
