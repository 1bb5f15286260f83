/*
 * Connects EntitiesFragment's annotated fields to views found under the source view, and forwards
 * filter icon clicks to onViewClicked through a debouncing listener. unbind reverses both and may
 * run only once.
 */
package cn.com.gardetix.modules.entities;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class EntitiesFragment_ViewBinding implements Unbinder {
  private EntitiesFragment target;

  /**
   * Holds the filter icon view so unbind can detach its click listener after the fragment's field
   * is cleared.
   */
  private View view2131296596;

  public EntitiesFragment_ViewBinding(final EntitiesFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout, naming the field in the
    // message.
    target.search_layout = Utils.findRequiredView(source, R.id.search_layout, "field 'search_layout'");
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.filter_icon, "field 'filterIcon' and method 'onViewClicked'");
    target.filterIcon = Utils.castView(view, R.id.filter_icon, "field 'filterIcon'", ImageView.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EntitiesFragment target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_layout = null;
    target.tabs = null;
    target.viewPager = null;
    target.filterIcon = null;

    view2131296596.setOnClickListener(null);
    view2131296596 = null;
  }
}
