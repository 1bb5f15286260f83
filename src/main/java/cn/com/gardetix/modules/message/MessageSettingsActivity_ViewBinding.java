/*
 * Connects a MessageSettingsActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. It also routes five clickable views to the
 * activity's single onViewClicked handler through debouncing listeners. unbind reverses all of
 * this and may run only once. The one-argument constructor searches from the window's decor view,
 * so the activity's content view must already be set or the lookups throw.
 */
package cn.com.gardetix.modules.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MessageSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private MessageSettingsActivity target;

  /**
   * The five clicked views are kept here only so unbind can remove their listeners later.
   */
  private View imageRealTimeView;

  private View imageTimingView;

  private View textTimingTimeView;

  /**
   * The back and save views have no activity field, so these references are the only handle unbind
   * has on them.
   */
  private View backView;

  private View saveView;

  public MessageSettingsActivity_ViewBinding(MessageSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageSettingsActivity_ViewBinding(final MessageSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the description string names the
    // field in that error.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.switchSystem = Utils.findRequiredViewAsType(source, R.id.switch_system, "field 'switchSystem'", Switch.class);
    target.switchReport = Utils.findRequiredViewAsType(source, R.id.switch_report, "field 'switchReport'", Switch.class);
    target.switchFollowers = Utils.findRequiredViewAsType(source, R.id.switch_followers, "field 'switchFollowers'", Switch.class);
    target.timeContainer = Utils.findRequiredViewAsType(source, R.id.time_container, "field 'timeContainer'", LinearLayout.class);
    // Fetched untyped first because this one view is both a field and a click source; castView
    // then checks its type separately.
    view = Utils.findRequiredView(source, R.id.image_real_time, "field 'imageRealTime' and method 'onViewClicked'");
    target.imageRealTime = Utils.castView(view, R.id.image_real_time, "field 'imageRealTime'", ImageView.class);
    imageRealTimeView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives in quick succession, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share this handler, so onViewClicked must tell them apart by the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_timing, "field 'imageTiming' and method 'onViewClicked'");
    target.imageTiming = Utils.castView(view, R.id.image_timing, "field 'imageTiming'", ImageView.class);
    imageTimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_timing_time, "field 'textTimingTime' and method 'onViewClicked'");
    target.textTimingTime = Utils.castView(view, R.id.text_timing_time, "field 'textTimingTime'", TextView.class);
    textTimingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the method is bound here, so no activity field is assigned for back or save.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageSettingsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.switchSystem = null;
    target.switchReport = null;
    target.switchFollowers = null;
    target.timeContainer = null;
    target.imageRealTime = null;
    target.imageTiming = null;
    target.textTimingTime = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by the
    // view.
    imageRealTimeView.setOnClickListener(null);
    imageRealTimeView = null;
    imageTimingView.setOnClickListener(null);
    imageTimingView = null;
    textTimingTimeView.setOnClickListener(null);
    textTimingTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
