/*
 * Connects the three view fields of InsightChartActivity to views found by id under a root view,
 * and nulls them again on unbind.
 */
package cn.com.gardetix.modules.insight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.CombinedChart;

public class InsightChartActivity_ViewBinding implements Unbinder {
    private InsightChartActivity target;

    /**
     * Uses the activity window's decor view as the root, so the ids are searched across the whole
     * window.
     */
    public InsightChartActivity_ViewBinding(InsightChartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InsightChartActivity_ViewBinding(InsightChartActivity target, View source) {
        this.target = target;

        // Each lookup casts the found view to the given class; the quoted string names the field
        // if the lookup fails.
        target.enlarge = Utils.findRequiredViewAsType(source
                , R.id.enlarge
                , "field 'enlarge'"
                , ImageView.class);
        target.chart = Utils.findRequiredViewAsType(source
                , R.id.chart
                , "field 'chart'"
                , CombinedChart.class);
        target.title = Utils.findRequiredViewAsType(source
                , R.id.title
                , "field 'title'"
                , TextView.class);
    }

    /**
     * Clearing target before nulling the fields makes a second call throw instead of repeating the
     * cleanup.
     */
    @Override
    public void unbind() {
        InsightChartActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.enlarge = null;
        target.chart = null;
        target.title = null;
    }
}
