/*
 * Connects the exit analysis page's views to its annotated fields and clears them again. The
 * one-argument constructor searches the activity's whole window from its decor view, while the
 * two-argument form accepts any root view. Each lookup throws if its id is missing or the view has
 * the wrong type, so the layout must contain all five views.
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

public class OrgExitAnalysisActivity_ViewBinding implements Unbinder {
  private OrgExitAnalysisActivity target;

  public OrgExitAnalysisActivity_ViewBinding(OrgExitAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrgExitAnalysisActivity_ViewBinding(OrgExitAnalysisActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    // The error container is stored as a plain View, so no type is checked for it.
    target.networkErrorView = Utils.findRequiredView(source, R.id.error, "field 'networkErrorView'");
  }

  @Override
  public void unbind() {
    OrgExitAnalysisActivity target = this.target;
    // Calling unbind a second time throws instead of silently clearing a target that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.progressBar = null;
    target.networkErrorView = null;
  }
}
