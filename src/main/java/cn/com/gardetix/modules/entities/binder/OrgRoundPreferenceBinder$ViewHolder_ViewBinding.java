/*
 * Fills a chart row holder's title, enlarge button and CombinedChart from the source view by id
 * and type, and clears all three on unbind, which throws if called twice.
 */
package cn.com.gardetix.modules.entities.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.CombinedChart;

public class OrgRoundPreferenceBinder$ViewHolder_ViewBinding implements Unbinder {
    private OrgRoundPreferenceBinder.ViewHolder target;

    public OrgRoundPreferenceBinder$ViewHolder_ViewBinding(OrgRoundPreferenceBinder.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
        // The chart id must hold a CombinedChart, or the lookup fails.
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", CombinedChart.class);
    }

    @Override
    public void unbind() {
        OrgRoundPreferenceBinder.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what marks the binding as released.
        this.target = null;

        target.title = null;
        target.enlarge = null;
        target.chart = null;
    }
}
