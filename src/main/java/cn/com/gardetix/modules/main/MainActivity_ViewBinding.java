/*
 * Binds MainActivity's fields to views looked up by id under a root view, and routes clicks on all
 * five tabs to onViewClicked. A required view that is absent or of the wrong type makes the
 * constructor throw, with a message naming the field. The fields view2131297092 to view2131297095
 * keep the tab views so that unbind can detach their listeners. unbind nulls every bound field and
 * may run only once.
 */
package cn.com.gardetix.modules.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.filter.SearchDrawer;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null to detect a second call.
   */
  private MainActivity target;

  private View view2131297092;

  private View view2131297093;

  private View view2131297091;

  private View view2131297096;

  private View view2131297095;

  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.bottomTabs = Utils.findRequiredViewAsType(source, R.id.bottom_tabs, "field 'bottomTabs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'homeTab' and method 'onViewClicked'");
    target.homeTab = Utils.castView(view, R.id.tab_home, "field 'homeTab'", LinearLayout.class);
    view2131297092 = view;
    // Each tab gets a debouncing listener, so a rapid repeat click is dropped. All five call the
    // same onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_insight, "field 'insightTab' and method 'onViewClicked'");
    target.insightTab = Utils.castView(view, R.id.tab_insight, "field 'insightTab'", LinearLayout.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_entities, "field 'entitiesTab' and method 'onViewClicked'");
    target.entitiesTab = Utils.castView(view, R.id.tab_entities, "field 'entitiesTab'", LinearLayout.class);
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_report, "field 'reportTab' and method 'onViewClicked'");
    target.reportTab = Utils.castView(view, R.id.tab_report, "field 'reportTab'", LinearLayout.class);
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_me, "field 'meTab' and method 'onViewClicked'");
    target.meTab = Utils.castView(view, R.id.tab_me, "field 'meTab'", LinearLayout.class);
    view2131297095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The drawer and search drawer are bound without click handlers; MainActivity wires them
    // together itself in onCreate.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.searchDrawer = Utils.findRequiredViewAsType(source, R.id.search_drawer, "field 'searchDrawer'", SearchDrawer.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws IllegalStateException because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomTabs = null;
    target.homeTab = null;
    target.insightTab = null;
    target.entitiesTab = null;
    target.reportTab = null;
    target.meTab = null;
    target.drawerLayout = null;
    target.searchDrawer = null;

    // Detaching the listeners stops the stored tab views from keeping a path back to the activity.
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
  }
}
