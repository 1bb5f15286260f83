/*
 * Fills the five view fields of BrandFaBusinessActivity from the inflated layout, and nulls them
 * on unbind. A missing id or wrong view class makes binding fail at once rather than later, when
 * the field is used.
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

public class BrandFaBusinessActivity_ViewBinding implements Unbinder {
  private BrandFaBusinessActivity target;

  /**
   * The decor view serves as the root, so setContentView must run first, as it does in onCreate.
   */
  public BrandFaBusinessActivity_ViewBinding(BrandFaBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandFaBusinessActivity_ViewBinding(BrandFaBusinessActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    // A plain View lookup checks only that the view is present, not its class.
    target.networkErrorView = Utils.findRequiredView(source, R.id.error, "field 'networkErrorView'");
  }

  @Override
  public void unbind() {
    BrandFaBusinessActivity target = this.target;
    // Guards against a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity stop holding the views.
    target.title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.progressBar = null;
    target.networkErrorView = null;
  }
}
