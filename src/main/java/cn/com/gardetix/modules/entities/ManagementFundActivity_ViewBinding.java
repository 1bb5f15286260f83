/*
 * Looks up the title, RecyclerView, refresh layout, progress bar and error view of a
 * ManagementFundActivity by id, assigns them to its fields, and nulls the same fields on unbind.
 * The single-argument constructor searches the window's decor view, so the content view must be
 * set first.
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

public class ManagementFundActivity_ViewBinding implements Unbinder {
  private ManagementFundActivity target;

  public ManagementFundActivity_ViewBinding(ManagementFundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagementFundActivity_ViewBinding(ManagementFundActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    // The error view is bound as a plain View with no type check. The activity only toggles its
    // visibility and finds the retry button inside it.
    target.networkErrorView = Utils.findRequiredView(source, R.id.error, "field 'networkErrorView'");
  }

  @Override
  public void unbind() {
    ManagementFundActivity target = this.target;
    // Unbinding is allowed once; the first call clears target, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.progressBar = null;
    target.networkErrorView = null;
  }
}
