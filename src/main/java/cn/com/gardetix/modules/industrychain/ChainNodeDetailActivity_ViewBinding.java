/*
 * Connects ChainNodeDetailActivity's annotated view fields and its back-button click to views in
 * the inflated layout, and undoes both in unbind. Every lookup is required, so a missing id or a
 * view of the wrong type fails at bind time, and the message quotes the field or method name.
 */
package cn.com.gardetix.modules.industrychain;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ChainNodeDetailActivity_ViewBinding implements Unbinder {
  private ChainNodeDetailActivity target;

  /**
   * Kept so unbind can remove the click listener installed here.
   */
  private View toolbarBackView;

  public ChainNodeDetailActivity_ViewBinding(ChainNodeDetailActivity target) {
    // Binds against the window's decor view, so setContentView must already have run, as it does
    // in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ChainNodeDetailActivity_ViewBinding(final ChainNodeDetailActivity target, View source) {
    this.target = target;

    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.industryNameView = Utils.findRequiredViewAsType(source, R.id.industry_name, "field 'industryNameView'", TextView.class);
    target.chainNameView = Utils.findRequiredViewAsType(source, R.id.chain_name, "field 'chainNameView'", TextView.class);
    target.brandCountView = Utils.findRequiredViewAsType(source, R.id.brand_count, "field 'brandCountView'", TextView.class);
    target.companyCountView = Utils.findRequiredViewAsType(source, R.id.company_count, "field 'companyCountView'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChainNodeDetailActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.industryNameView = null;
    target.chainNameView = null;
    target.brandCountView = null;
    target.companyCountView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.toolbarTitle = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
