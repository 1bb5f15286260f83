/*
 * Links the fragment's tab bar and pager fields to views in the given root, and clears them on
 * `unbind`. A missing id makes the lookup fail with the quoted field description.
 */
package cn.com.gardetix.modules.industrychain;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.SegmentedTabLayout;

public class IndustryCompanyFragment_ViewBinding implements Unbinder {
  private IndustryCompanyFragment target;

  public IndustryCompanyFragment_ViewBinding(IndustryCompanyFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SegmentedTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  /**
   * `target` is nulled first, so calling this twice throws instead of silently running again.
   */
  @Override
  public void unbind() {
    IndustryCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
