/*
 * Connects `SeeAllActivity`'s six view fields to views found by id, so the activity can use them
 * right after binding. The constructor fills the fields from a source view, and `unbind` sets them
 * back to null. A second `unbind` call throws.
 */
package cn.com.gardetix.modules.entities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeeAllActivity_ViewBinding implements Unbinder {
  private SeeAllActivity target;

  @UiThread
  public SeeAllActivity_ViewBinding(SeeAllActivity target) {
    // With no source given, views are looked up in the activity window's decor view, which holds
    // the content set by `setContentView`.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeAllActivity_ViewBinding(SeeAllActivity target, View source) {
    this.target = target;

    // Required lookups fail at bind time if a view is missing from the layout; the `...AsType`
    // form also checks the view's class.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.seeAllTitle = Utils.findRequiredViewAsType(source, R.id.see_all_title, "field 'seeAllTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Progress bar and error view are bound as plain views, matching their `View` field types.
    target.progressBar = Utils.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.networkErrorView = Utils.findRequiredView(source, R.id.error, "field 'networkErrorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeAllActivity target = this.target;
    // Clearing `target` first makes a second `unbind` fail instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.seeAllTitle = null;
    target.refreshLayout = null;
    target.progressBar = null;
    target.networkErrorView = null;
  }
}
