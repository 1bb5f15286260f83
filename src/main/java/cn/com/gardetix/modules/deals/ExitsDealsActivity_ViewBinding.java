/*
 * Binds ExitsDealsActivity's views and click handlers from its layout, on top of the bindings its
 * ListActivity base binding makes. The constructor looks up each required view by id and assigns
 * it to the activity's fields. Clicks on the filter, both search bars and the back button are
 * routed to onViewClicked through debouncing listeners. It keeps its own references to those
 * clickable views so unbind can detach their listeners, clear the activity's fields and then clear
 * the base bindings. unbind works once; a second call throws.
 */
package cn.com.gardetix.modules.deals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.ListActivity_ViewBinding;
import cn.com.gardetix.modules.filter.SearchDrawer;
import cn.com.gardetix.modules.widgets.ShadowLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ExitsDealsActivity_ViewBinding extends ListActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private ExitsDealsActivity target;

  private View filterView;

  private View searchBarView;

  private View searchBarInTitleBarView;

  private View backView;

  public ExitsDealsActivity_ViewBinding(ExitsDealsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ExitsDealsActivity_ViewBinding(final ExitsDealsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id makes the lookup fail at once, and the text describes which field and method
    // needed the view.
    view = Utils.findRequiredView(source, R.id.filter, "field 'filter' and method 'onViewClicked'");
    target.filter = Utils.castView(view, R.id.filter, "field 'filter'", ImageView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.searchDrawer = Utils.findRequiredViewAsType(source, R.id.search_drawer, "field 'searchDrawer'", SearchDrawer.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.search_bar, "field 'searchBar' and method 'onViewClicked'");
    target.searchBar = Utils.castView(view, R.id.search_bar, "field 'searchBar'", ShadowLayout.class);
    searchBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_bar_in_titlebar, "field 'searchBarInTitleBar' and method 'onViewClicked'");
    target.searchBarInTitleBar = Utils.castView(view, R.id.search_bar_in_titlebar, "field 'searchBarInTitleBar'", ShadowLayout.class);
    searchBarInTitleBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button gets only a click listener; no field holds it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExitsDealsActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the listener views that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filter = null;
    target.drawerLayout = null;
    target.searchDrawer = null;
    target.titleView = null;
    target.appBar = null;
    target.searchBar = null;
    target.searchBarInTitleBar = null;

    // Listeners are removed so the views no longer point back to the activity.
    filterView.setOnClickListener(null);
    filterView = null;
    searchBarView.setOnClickListener(null);
    searchBarView = null;
    searchBarInTitleBarView.setOnClickListener(null);
    searchBarInTitleBarView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
