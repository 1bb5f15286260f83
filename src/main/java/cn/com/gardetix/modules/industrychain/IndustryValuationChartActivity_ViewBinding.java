/*
 * Connects IndustryValuationChartActivity to its layout: it looks up the chart view and routes
 * clicks on the back and tips views to onViewClicked, and unbind undoes all of this.
 */
package cn.com.gardetix.modules.industrychain;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public class IndustryValuationChartActivity_ViewBinding implements Unbinder {
    private IndustryValuationChartActivity target;

    /**
     * Kept so that unbind can remove the click listeners afterwards.
     */
    private View view7f09006f;
    private View view7f090375;

    public IndustryValuationChartActivity_ViewBinding(IndustryValuationChartActivity target) {
        // With only the activity given, the window's decor view is used as the root for the view
        // lookups.
        this(target, target.getWindow().getDecorView());
    }

    public IndustryValuationChartActivity_ViewBinding(final IndustryValuationChartActivity target, View source) {
        this.target = target;

        View view;
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", HorizontalBarChart.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f09006f = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding
        // to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tips, "method 'onViewClicked'");
        view7f090375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        IndustryValuationChartActivity target = this.target;
        // The first call clears target, so a second call to unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chart = null;

        view7f09006f.setOnClickListener(null);
        view7f09006f = null;
        view7f090375.setOnClickListener(null);
        view7f090375 = null;
    }
}
