/*
 * Fills the seven view fields of InsightDetailsActivity by id lookup under a root view and nulls
 * them in unbind, so the activity stops holding its views once unbound.
 */
package cn.com.gardetix.modules.insight;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InsightDetailsActivity_ViewBinding implements Unbinder {
    private InsightDetailsActivity target;

    /**
     * The single-argument form searches from the window's decor view, covering the whole activity
     * layout.
     */
    public InsightDetailsActivity_ViewBinding(InsightDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InsightDetailsActivity_ViewBinding(InsightDetailsActivity target, View source) {
        this.target = target;

        // Each typed lookup casts the found view to the given class, and the quoted string names
        // the field if the lookup fails.
        target.recyclerView = Utils.findRequiredViewAsType(source
                , R.id.recycler_view
                , "field 'recyclerView'"
                , RecyclerView.class);

        target.refreshLayout = Utils.findRequiredViewAsType(source
                , R.id.refresh_layout
                , "field 'refreshLayout'"
                , SmartRefreshLayout.class);

        target.progressBar = Utils.findRequiredViewAsType(source
                , R.id.progressbar
                , "field 'progressBar'"
                , ProgressBar.class);

        // The error view is looked up without a type because the field is a plain View; the
        // activity finds its retry button inside it later.
        target.networkErrorView = Utils.findRequiredView(source
                , R.id.error
                , "field 'networkErrorView'");

        target.industryName = Utils.findRequiredViewAsType(source
                , R.id.industry_name
                , "field 'industryName'"
                , TextView.class);
        target.feedBack = Utils.findRequiredViewAsType(source
                , R.id.feed_back
                , "field 'feedBack'"
                , ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source
                , R.id.tab_layout
                , "field 'tabLayout'"
                , TabLayout.class);
    }

    /**
     * Reading target into a local and clearing the field before nulling the views makes any second
     * unbind throw "Bindings already cleared."
     */
    @Override
    public void unbind() {
        InsightDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.progressBar = null;
        target.networkErrorView = null;
        target.industryName = null;
        target.feedBack = null;
        target.tabLayout = null;
    }
}
