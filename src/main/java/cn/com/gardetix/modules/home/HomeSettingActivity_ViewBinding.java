/*
 * Fills the activity's view fields from its layout and sends taps on the save button and the back
 * icon to the activity's single OnClick method through debouncing listeners. The two clickable
 * views are kept in fields so that unbind can detach their listeners. unbind may run only once,
 * and afterwards the activity's view fields are null.
 */
package cn.com.gardetix.modules.home;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binds HomeSettingActivity's tabs, pager, state views and the save and back buttons.
 */
public class HomeSettingActivity_ViewBinding implements Unbinder {
  private HomeSettingActivity target;

  private View buttonView;

  private View backIconView;

  public HomeSettingActivity_ViewBinding(HomeSettingActivity target) {
    // Binding against the window's decor view lets the lookups find views anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSettingActivity_ViewBinding(HomeSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SmartTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.networkErrorView = Utils.findRequiredView(source, R.id.error, "field 'networkErrorView'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    // The button view is looked up once and serves as both the field and the click source, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'OnClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back icon has no field in the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'OnClick'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSettingActivity target = this.target;
    // A second unbind fails at once, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.pager = null;
    target.networkErrorView = null;
    target.progressBar = null;
    target.button = null;

    // Listeners are cleared so that the views no longer reach the activity through them.
    buttonView.setOnClickListener(null);
    buttonView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
