/*
 * Connects MessageActivity's tab strip, pager and setting icon fields to views in the layout, and
 * routes clicks on the setting icon and the back icon to the activity's OnClick. The two-argument
 * constructor does the lookups and fails if a required view is missing or has the wrong type. It
 * keeps each clicked view so unbind can detach its listener. unbind clears the fields and
 * listeners and may run once; a second call throws.
 */
package cn.com.gardetix.modules.message;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View view7f090219;

  private View view7f090070;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.smartTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'smartTab'", SmartTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.message_setting, "field 'messageSetting' and method 'OnClick'");
    target.messageSetting = Utils.castView(view, R.id.message_setting, "field 'messageSetting'", ImageView.class);
    view7f090219 = view;
    // The debouncing listener drops clicks that come too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'OnClick'");
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTab = null;
    target.pager = null;
    target.messageSetting = null;

    // Removing the listeners drops their references to the activity.
    view7f090219.setOnClickListener(null);
    view7f090219 = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
  }
}
