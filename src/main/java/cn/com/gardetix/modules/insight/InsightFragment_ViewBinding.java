/*
 * Connects InsightFragment's view fields to views found by id under the given root, and routes
 * clicks on the menu view to onViewClicked through a debouncing listener. unbind clears those
 * fields and the click listener and may be called only once.
 */
package cn.com.gardetix.modules.insight;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class InsightFragment_ViewBinding implements Unbinder {
  private InsightFragment target;

  /**
   * Menu view kept so unbind can remove its click listener.
   */
  private View view7f090213;

  @UiThread
  public InsightFragment_ViewBinding(final InsightFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view has the wrong type, so the
    // layout must contain every bound view.
    target.pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pager'", ViewPager.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", ProgressBar.class);
    target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SmartTabLayout.class);
    target.search_layout = Utils.findRequiredView(source, R.id.search_layout, "field 'search_layout'");
    view = Utils.findRequiredView(source, R.id.menu, "method 'onViewClicked'");
    view7f090213 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one already handled, so rapid
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InsightFragment target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.loadingView = null;
    target.errorView = null;
    target.errorText = null;
    target.emptyView = null;
    target.tabs = null;
    target.search_layout = null;

    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}
