/*
 * Connects the annotated fields and click handler of IndustryDetailActivity to views in its
 * layout, and releases them again. The constructor finds each required view by id in the given
 * root. When only the activity is passed, that root is the window's decor view. It assigns the
 * title, share, tab and pager fields, and sends share and back clicks through a debouncing
 * listener to onViewClicked. unbind undoes each step and may run only once.
 */
package cn.com.gardetix.modules.industrychain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class IndustryDetailActivity_ViewBinding implements Unbinder {
  private IndustryDetailActivity target;

  private View titlebarShareView;
  private View titlebarBackView;

  @UiThread
  public IndustryDetailActivity_ViewBinding(IndustryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryDetailActivity_ViewBinding(final IndustryDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titlebar_share, "field 'titlebarShare' and method 'onViewClicked'");
    target.titlebarShare = Utils.castView(view, R.id.titlebar_share, "field 'titlebarShare'", ImageView.class);
    titlebarShareView = view;
    // The debouncing listener ignores clicks that follow quickly after an accepted one, so a
    // double tap on share does not start two image requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.titlebar_back, "method 'onViewClicked'");
    titlebarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryDetailActivity target = this.target;
    // Clearing target straight after this check makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarTitle = null;
    target.titlebarShare = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Removing the listeners stops the views from holding on to the activity through the anonymous
    // click handlers.
    titlebarShareView.setOnClickListener(null);
    titlebarShareView = null;
    titlebarBackView.setOnClickListener(null);
    titlebarBackView = null;
  }
}
