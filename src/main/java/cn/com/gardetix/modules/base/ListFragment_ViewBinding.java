/*
 * Fills the view fields of a ListFragment from the fragment's inflated root and clears them on
 * unbind. There is only a constructor taking an explicit root view. Every lookup is required,
 * including retry and error_image, so a layout without one of these ids fails during bind with the
 * field named in the message.
 */
package cn.com.gardetix.modules.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListFragment_ViewBinding implements Unbinder {
  private ListFragment target;

  public ListFragment_ViewBinding(ListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", ProgressBar.class);
    target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorTextView'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
    target.retry = Utils.findRequiredView(source, R.id.retry, "field 'retry'");
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    ListFragment target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, ListFragment methods that touch these views must not run, since the fields are
    // null.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.loadingView = null;
    target.errorView = null;
    target.errorTextView = null;
    target.emptyView = null;
    target.retry = null;
    target.emptyImage = null;
    target.errorImage = null;
    target.emptyText = null;
  }
}
