/*
 * Connects HomeFragment's fields and click handler to the views of its inflated layout. The
 * constructor looks up each view by id in source and assigns the five annotated fields. It also
 * routes clicks from the message, search, filter and scan views and the four deal views to the
 * fragment's single OnClick method. References to those eight views are kept so unbind can detach
 * their listeners and clear every field.
 */
package cn.com.gardetix.modules.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.home.banner.Banner;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind is detected.
   */
  private HomeFragment target;

  private View messageView;

  private View searchLayoutView;

  private View homeFilterView;

  private View sweepCodeView;

  private View eventFinancingView;

  private View eventMergerView;

  private View eventExitView;

  private View eventIpoView;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if no view with that id exists or if it has another type, and it
    // names the field in the error text.
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'tab'", SmartTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.home_pager, "field 'pager'", ViewPager.class);
    // The message view is both a bound field and a click source, so it is looked up once, cast for
    // the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'OnClick'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    messageView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views that only carry a click handler are kept in this object's own fields rather than on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'OnClick'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_filter, "method 'OnClick'");
    homeFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sweep_code, "method 'OnClick'");
    sweepCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_financing, "method 'OnClick'");
    eventFinancingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_merger, "method 'OnClick'");
    eventMergerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_exit, "method 'OnClick'");
    eventExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_ipo, "method 'OnClick'");
    eventIpoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target before the work below is what makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be released even while the fragment
    // instance lives on.
    target.bannerLayout = null;
    target.banner = null;
    target.tab = null;
    target.pager = null;
    target.message = null;

    // Removing the listeners drops the fragment reference each of them captured.
    messageView.setOnClickListener(null);
    messageView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    homeFilterView.setOnClickListener(null);
    homeFilterView = null;
    sweepCodeView.setOnClickListener(null);
    sweepCodeView = null;
    eventFinancingView.setOnClickListener(null);
    eventFinancingView = null;
    eventMergerView.setOnClickListener(null);
    eventMergerView = null;
    eventExitView.setOnClickListener(null);
    eventExitView = null;
    eventIpoView.setOnClickListener(null);
    eventIpoView = null;
  }
}
