/*
 * Binds the horizontal bar chart and back image of CooperativeChartActivity by view ID, and
 * releases both on unbind.
 */
package cn.com.gardetix.modules.entities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public class CooperativeChartActivity_ViewBinding implements Unbinder {
    private CooperativeChartActivity target;

    public CooperativeChartActivity_ViewBinding(CooperativeChartActivity target) {
        // The decor view is used as the root, so lookups search the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public CooperativeChartActivity_ViewBinding(CooperativeChartActivity target, View source) {
        this.target = target;

        // A missing ID or a view of another type makes this throw, naming the field in the
        // message.
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", HorizontalBarChart.class);
        target.charBack = Utils.findRequiredViewAsType(source, R.id.char_back, "field 'charBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        CooperativeChartActivity target = this.target;
        // A second unbind throws, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chart = null;
        target.charBack = null;
    }
}
