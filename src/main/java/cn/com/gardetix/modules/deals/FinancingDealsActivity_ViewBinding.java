/*
 * Connects FinancingDealsActivity to its layout. Each annotated field is looked up by id under a
 * root view, and the filter, both search bars and back get click listeners that forward to
 * onViewClicked. unbind undoes this: it clears the activity's fields, detaches the listeners and
 * then lets the base binding clear its own part.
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

public class FinancingDealsActivity_ViewBinding extends ListActivity_ViewBinding {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private FinancingDealsActivity target;

    /**
     * Kept only so unbind can detach the listeners. The back view has no field on the activity, so
     * backClickView is the only reference to it here.
     */
    private View filterClickView;
    private View searchBarClickView;
    private View searchBarInTitleBarClickView;
    private View backClickView;

    public FinancingDealsActivity_ViewBinding(FinancingDealsActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public FinancingDealsActivity_ViewBinding(FinancingDealsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and castView throws if the view is not an
        // ImageView. A layout without a matching view therefore fails at bind time rather than
        // later with a null field.
        view = Utils.findRequiredView(source, R.id.filter, "field 'filter' and method 'onViewClicked'");
        target.filter = Utils.castView(view, R.id.filter, "field 'filter'", ImageView.class);
        filterClickView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap reaches onViewClicked once.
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
        searchBarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_bar_in_titlebar, "field 'searchBarInTitleBar' and method 'onViewClicked'");
        target.searchBarInTitleBar = Utils.castView(view, R.id.search_bar_in_titlebar, "field 'searchBarInTitleBar'", ShadowLayout.class);
        searchBarInTitleBarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FinancingDealsActivity target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filter = null;
        target.drawerLayout = null;
        target.searchDrawer = null;
        target.titleView = null;
        target.appBar = null;
        target.searchBar = null;
        target.searchBarInTitleBar = null;

        // Each anonymous listener captures target, so removing the listeners stops the views from
        // holding on to the activity after unbind.
        filterClickView.setOnClickListener(null);
        filterClickView = null;
        searchBarClickView.setOnClickListener(null);
        searchBarClickView = null;
        searchBarInTitleBarClickView.setOnClickListener(null);
        searchBarInTitleBarClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;

        // The base bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}
