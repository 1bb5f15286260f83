/*
 * Finds each view that the company-distribution holder needs, including the count text and the bar
 * chart, by resource id, and stores it in the holder's fields; unbind clears those fields again.
 * ButterKnife's findRequiredView and findRequiredViewAsType throw an exception naming the field if
 * the id is absent or the view has the wrong type. A binding can be unbound only once.
 */
package cn.com.gardetix.modules.industrychain.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.SegmentedTabLayout;

import com.github.mikephil.charting.charts.BarChart;

public class IndustryProvinceCompanyBinder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder is kept here so that unbind can null the same fields later.
     */
    private IndustryProvinceCompanyBinder.ViewHolder target;

    public IndustryProvinceCompanyBinder$ViewHolder_ViewBinding(IndustryProvinceCompanyBinder.ViewHolder target,
            View source) {
        this.target = target;

        // empty, loading and tips are stored as plain View because only their visibility and
        // clicks are used.
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
        target.relLoading = Utils.findRequiredViewAsType(source, R.id.rel_loading, "field 'relLoading'", ImageView.class);
        target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // count holds the HTML count line that the binder builds for the selected category.
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SegmentedTabLayout.class);
        target.tips = Utils.findRequiredView(source, R.id.tips, "field 'tips'");
        target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and then clearing the field makes unbind a one-time call.
        IndustryProvinceCompanyBinder.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.empty = null;
        target.relLoading = null;
        target.loading = null;
        target.title = null;
        target.count = null;
        target.tab = null;
        target.tips = null;
        target.enlarge = null;
        target.chart = null;
    }
}
