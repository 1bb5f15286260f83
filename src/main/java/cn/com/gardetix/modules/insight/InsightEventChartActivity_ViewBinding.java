/*
 * Assigns the nine view fields of InsightEventChartActivity (title, close icon, the count and
 * money toggle parts and the bar chart) from id lookups under a root view, and nulls them all in
 * unbind.
 */
package cn.com.gardetix.modules.insight;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.BarChart;

public class InsightEventChartActivity_ViewBinding implements Unbinder {
    private InsightEventChartActivity target;

    /**
     * Defaults the root to the activity window's decor view.
     */
    public InsightEventChartActivity_ViewBinding(InsightEventChartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InsightEventChartActivity_ViewBinding(InsightEventChartActivity target, View source) {
        this.target = target;

        // Each lookup casts the found view to the stated class; the quoted text names the field if
        // the lookup fails.
        target.title = Utils.findRequiredViewAsType(source
                , R.id.title
                , "field 'title'"
                , TextView.class);
        target.enlarge = Utils.findRequiredViewAsType(source
                , R.id.enlarge
                , "field 'enlarge'"
                , ImageView.class);
        target.countImage = Utils.findRequiredViewAsType(source
                , R.id.count_image
                , "field 'countImage'"
                , ImageView.class);
        target.count = Utils.findRequiredViewAsType(source
                , R.id.count
                , "field 'count'"
                , TextView.class);
        // The two RelativeLayout fields are the rows the activity gives click listeners, so the
        // layout views must cast to RelativeLayout, not just View.
        target.countLayout = Utils.findRequiredViewAsType(source
                , R.id.count_layout
                , "field 'countLayout'"
                , RelativeLayout.class);

        target.moneyImage = Utils.findRequiredViewAsType(source
                , R.id.money_image
                , "field 'moneyImage'"
                , ImageView.class);
        target.money = Utils.findRequiredViewAsType(source
                , R.id.money
                , "field 'money'"
                , TextView.class);
        target.moneyLayout = Utils.findRequiredViewAsType(source
                , R.id.money_layout
                , "field 'moneyLayout'"
                , RelativeLayout.class);
        // The chart field is typed BarChart, unlike the CombinedChart of the other chart screen,
        // so this layout's chart view must be a BarChart.
        target.chart = Utils.findRequiredViewAsType(source
                , R.id.chart
                , "field 'chart'"
                , BarChart.class);
    }

    /**
     * The local copy and clearing target first make a second call throw instead of repeating the
     * cleanup; after that every bound field is nulled.
     */
    @Override
    public void unbind() {
        InsightEventChartActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
