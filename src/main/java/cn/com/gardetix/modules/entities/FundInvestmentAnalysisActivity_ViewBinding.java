/*
 * Lets ButterKnife fill the investment-analysis activity's bound view fields from a view tree and
 * set them back to null on unbind.
 */
package cn.com.gardetix.modules.entities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FundInvestmentAnalysisActivity_ViewBinding implements Unbinder {
    private FundInvestmentAnalysisActivity target;

    public FundInvestmentAnalysisActivity_ViewBinding(FundInvestmentAnalysisActivity target) {
        // With no root view given, lookups start from the window's decor view, which holds the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public FundInvestmentAnalysisActivity_ViewBinding(FundInvestmentAnalysisActivity target, View source) {
        this.target = target;

        // Each lookup must find a view with the expected id and type, or binding fails with an
        // exception that names the field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
        target.networkErrorView = Utils.findRequiredView(source, R.id.error, "field 'networkErrorView'");
    }

    @Override
    public void unbind() {
        FundInvestmentAnalysisActivity target = this.target;
        // target is cleared before the fields, so a second unbind call fails here instead of
        // quietly nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.progressBar = null;
        target.networkErrorView = null;
    }
}
