/*
 * Binds the view fields of HomeAttentionListFragment and releases them. The constructor looks up
 * each id in the inflated root and assigns it to the target. findRequiredViewAsType throws if an
 * id is missing or has the wrong type, and the field name appears in the message. unbind clears
 * every field and may run once.
 */
package cn.com.gardetix.modules.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeAttentionListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  private HomeAttentionListFragment target;

  public HomeAttentionListFragment_ViewBinding(HomeAttentionListFragment target, View source) {
    this.target = target;

    // All eight lookups must succeed, so the layout from getLayout needs every one of these ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", ProgressBar.class);
    target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorTextView'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAttentionListFragment target = this.target;
    // A second unbind call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code that uses these fields must handle null, as onEvent does for refreshLayout.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.loadingView = null;
    target.errorView = null;
    target.errorTextView = null;
    target.emptyView = null;
    target.emptyImage = null;
    target.emptyText = null;
  }
}
