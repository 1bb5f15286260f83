/*
 * Binds the five view fields of BrandExitActivity to views found by id, and clears them again on
 * unbind. Each lookup fails at bind time if the view is missing or has the wrong class.
 */
package cn.com.gardetix.modules.brand;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandExitActivity_ViewBinding implements Unbinder {
  private BrandExitActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before
   * binding, as onCreate does.
   */
  public BrandExitActivity_ViewBinding(BrandExitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandExitActivity_ViewBinding(BrandExitActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    // The error view is looked up without a type check because the field is a plain View.
    target.networkErrorView = Utils.findRequiredView(source, R.id.error, "field 'networkErrorView'");
  }

  @Override
  public void unbind() {
    BrandExitActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the views.
    target.title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.progressBar = null;
    target.networkErrorView = null;
  }
}
