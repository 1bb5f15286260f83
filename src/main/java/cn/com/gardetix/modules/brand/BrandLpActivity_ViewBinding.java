/*
 * Connects BrandLpActivity's @BindView fields to views in its layout. The one-argument constructor
 * searches the window's decor view. Each field is looked up by id and, where a class is given,
 * cast to that type, and a missing view makes the lookup throw.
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

public class BrandLpActivity_ViewBinding implements Unbinder {
  private BrandLpActivity target;

  public BrandLpActivity_ViewBinding(BrandLpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandLpActivity_ViewBinding(BrandLpActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.networkErrorView = Utils.findRequiredView(source, R.id.error, "field 'networkErrorView'");
  }

  @Override
  public void unbind() {
    BrandLpActivity target = this.target;
    // unbind may run only once: the target reference is cleared first, so a second call throws.
    // Nulling the fields then drops the activity's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.progressBar = null;
    target.networkErrorView = null;
  }
}
