/*
 * Finds each view that the trend-chart holder needs in the inflated item layout, by resource id,
 * and stores it in the holder's fields; unbind clears those fields again. ButterKnife's
 * findRequiredView and findRequiredViewAsType throw an exception naming the field if the id is
 * absent or the view has the wrong type, so a layout change shows up at bind time.
 */
package cn.com.gardetix.modules.industrychain.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.SegmentedTabLayout;

import com.github.mikephil.charting.charts.CombinedChart;

public class IndustryChainTrendBinder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder is kept here so that unbind can null the same fields later.
     */
    private IndustryChainTrendBinder.ViewHolder target;

    public IndustryChainTrendBinder$ViewHolder_ViewBinding(IndustryChainTrendBinder.ViewHolder target, View source) {
        this.target = target;

        // empty, loading and tips are stored as plain View because only their visibility and
        // clicks are used.
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
        target.relLoading = Utils.findRequiredViewAsType(source, R.id.rel_loading, "field 'relLoading'", ImageView.class);
        target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SegmentedTabLayout.class);
        target.tips = Utils.findRequiredView(source, R.id.tips, "field 'tips'");
        target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", CombinedChart.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and then clearing the field makes unbind a one-time call.
        IndustryChainTrendBinder.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.empty = null;
        target.relLoading = null;
        target.loading = null;
        target.title = null;
        target.tab = null;
        target.tips = null;
        target.enlarge = null;
        target.chart = null;
    }
}
