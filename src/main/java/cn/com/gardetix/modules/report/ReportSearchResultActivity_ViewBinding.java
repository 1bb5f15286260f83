/*
 * Binds ReportSearchResultActivity's three view fields from its layout and routes debounced clicks
 * on the nav_bar view to onViewClicked. unbind clears those fields and the click listener, and it
 * throws if called a second time.
 */
package cn.com.gardetix.modules.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ReportSearchResultActivity_ViewBinding implements Unbinder {
  private ReportSearchResultActivity target;

  private View view2131296844;

  @UiThread
  public ReportSearchResultActivity_ViewBinding(ReportSearchResultActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportSearchResultActivity_ViewBinding(final ReportSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", SmartTabLayout.class);
    // Only nav_bar gets a listener; the other two views are bound as fields only.
    view = Utils.findRequiredView(source, R.id.nav_bar, "method 'onViewClicked'");
    view2131296844 = view;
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
    ReportSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.viewPager = null;
    target.tabLayout = null;

    // Removing the listener stops the view from keeping the activity reachable through it.
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
  }
}
