/*
 * Connects BrandInvestmentActivity's view fields to the views found by their ids, and clears those
 * fields again on unbind.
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

public class BrandInvestmentActivity_ViewBinding implements Unbinder {
  private BrandInvestmentActivity target;

  public BrandInvestmentActivity_ViewBinding(BrandInvestmentActivity target) {
    // Uses the window's decor view as the lookup root, so the search covers the whole layout set
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public BrandInvestmentActivity_ViewBinding(BrandInvestmentActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the id is absent or the view has another type, and the quoted
    // field name is what the error reports.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.networkErrorView = Utils.findRequiredView(source, R.id.error, "field 'networkErrorView'");
  }

  @Override
  public void unbind() {
    BrandInvestmentActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the activity from holding views after unbind.
    target.title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.progressBar = null;
    target.networkErrorView = null;
  }
}
