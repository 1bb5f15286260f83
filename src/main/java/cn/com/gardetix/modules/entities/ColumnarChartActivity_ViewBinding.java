/*
 * Binds the chart, back image, title and two label views of ColumnarChartActivity by view ID, and
 * sets them back to null on unbind.
 */
package cn.com.gardetix.modules.entities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.github.mikephil.charting.charts.CombinedChart;

public class ColumnarChartActivity_ViewBinding implements Unbinder {
    private ColumnarChartActivity target;

    public ColumnarChartActivity_ViewBinding(ColumnarChartActivity target) {
        // Using the window's decor view as the root makes every view in the activity's content
        // reachable by ID.
        this(target, target.getWindow().getDecorView());
    }

    public ColumnarChartActivity_ViewBinding(ColumnarChartActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view has another type; the quoted field
        // name goes into that error message.
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", CombinedChart.class);
        target.charBack = Utils.findRequiredViewAsType(source, R.id.char_back, "field 'charBack'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.leftContent = Utils.findRequiredViewAsType(source, R.id.left_content, "field 'leftContent'", TextView.class);
        target.rightContent = Utils.findRequiredViewAsType(source, R.id.right_content, "field 'rightContent'", TextView.class);
    }

    @Override
    public void unbind() {
        ColumnarChartActivity target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chart = null;
        target.charBack = null;
        target.title = null;
        target.leftContent = null;
        target.rightContent = null;
    }
}
