/*
 * Binds ReportFragment's tab layout, filter icon and pager from the inflated root view, and sends
 * clicks on the filter view to onViewClicked through a debouncing listener. unbind clears the
 * fields and detaches that listener, and calling it a second time throws.
 */
package cn.com.gardetix.modules.report;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ReportFragment_ViewBinding implements Unbinder {
  private ReportFragment target;

  /**
   * Keeps the filter view so unbind can remove its click listener after the fragment's field has
   * been cleared.
   */
  private View view7f090152;

  public ReportFragment_ViewBinding(final ReportFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    // One lookup serves both the filterIcon field and the click binding; the description string
    // names both in any missing-view error.
    view = Utils.findRequiredView(source, R.id.filter, "field 'filterIcon' and method 'onViewClicked'");
    target.filterIcon = Utils.castView(view, R.id.filter, "field 'filterIcon'", ImageView.class);
    view7f090152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ReportFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.filterIcon = null;
    target.viewPager = null;

    view7f090152.setOnClickListener(null);
    view7f090152 = null;
  }
}
