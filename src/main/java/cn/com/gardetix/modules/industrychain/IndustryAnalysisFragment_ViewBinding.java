/*
 * Assigns IndustryAnalysisFragment's bound view fields from its inflated view when onCreateView
 * calls ButterKnife.bind(this, view), and clears them in unbind.
 */
package cn.com.gardetix.modules.industrychain;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndustryAnalysisFragment_ViewBinding implements Unbinder {
    private IndustryAnalysisFragment target;

    /**
     * Every lookup is required, so a missing id or a view of another type throws at bind time,
     * with the field's name in the message. This is the class's only constructor, and it binds
     * against the fragment's own inflated layout.
     */
    public IndustryAnalysisFragment_ViewBinding(IndustryAnalysisFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", ProgressBar.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error, "field 'errorView'", LinearLayout.class);
        target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
        // retry is fetched as a plain View with no type check, which matches its declared field
        // type.
        target.retry = Utils.findRequiredView(source, R.id.retry, "field 'retry'");
    }

    @Override
    public void unbind() {
        IndustryAnalysisFragment target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.loadingView = null;
        target.errorView = null;
        target.errorImage = null;
        target.errorText = null;
        target.retry = null;
    }
}
