/*
 * Connects NewIssueDealsActivity's annotated fields and click handler to views in a layout using
 * the ButterKnife runtime helpers, and undoes all of it in unbind. The constructor finds each
 * required view by id, casts it to the field's type and assigns it on the target. The filter, both
 * search bars and the back button also get a DebouncingOnClickListener that forwards to
 * onViewClicked. This object keeps references to those clickable views, so unbind can remove their
 * listeners after it clears the target's fields.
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

public class NewIssueDealsActivity_ViewBinding extends ListActivity_ViewBinding {

    private NewIssueDealsActivity target;

    private View filterView;
    private View searchBarView;
    private View searchBarInTitleBarView;
    private View backView;

    public NewIssueDealsActivity_ViewBinding(NewIssueDealsActivity target) {
        // Binds against the activity window's decor view, so every id is searched for in the whole
        // window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public NewIssueDealsActivity_ViewBinding(final NewIssueDealsActivity target, View source) {
        // The base binding runs first and handles the fields declared by ListActivity.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source. The description string names
        // the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.filter, "field 'filter' and method 'onViewClicked'");
        target.filter = Utils.castView(view, R.id.filter, "field 'filter'", ImageView.class);
        filterView = view;
        // Debouncing collapses rapid repeated taps into a single onViewClicked call.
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
        // The back button has no field on the activity, so only its view is kept here, for unbind.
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
        NewIssueDealsActivity target = this.target;
        // A second unbind throws instead of clearing twice, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filter = null;
        target.drawerLayout = null;
        target.searchDrawer = null;
        target.titleView = null;
        target.appBar = null;
        target.searchBar = null;
        target.searchBarInTitleBar = null;

        // Listeners are removed through the views stored here, since the target's fields are
        // already null and back never had a field.
        filterView.setOnClickListener(null);
        filterView = null;
        searchBarView.setOnClickListener(null);
        searchBarView = null;
        searchBarInTitleBarView.setOnClickListener(null);
        searchBarInTitleBarView = null;
        backView.setOnClickListener(null);
        backView = null;

        // The base binding is released last, after this class has cleared its own fields and
        // listeners.
        super.unbind();
    }
}
