/*
 * Binds SearchDrawer's container and scrollView fields and routes back, reset and done clicks to
 * its onViewClicked for ButterKnife. All three clickable views are kept only so unbind can detach
 * their listeners. Unlike the child drawer's binding, back gets no field here. A missing or
 * mistyped view id throws while binding.
 */
package cn.com.gardetix.modules.filter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class SearchDrawer_ViewBinding implements Unbinder {


    private SearchDrawer target;


    private View backView;

    private View resetView;

    private View doneView;

    /**
     * The drawer serves as its own source view, so all ids are looked up among its own children.
     */
    public SearchDrawer_ViewBinding(SearchDrawer target) {
        this(target, target);
    }

    public SearchDrawer_ViewBinding(final SearchDrawer target, View source) {
        this.target = target;

        View view;
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // DebouncingOnClickListener filters rapid repeat taps, so each of the three buttons calls
        // onViewClicked once per deliberate click.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset, "method 'onViewClicked'");
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.done, "method 'onViewClicked'");
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchDrawer target = this.target;
        // The binding can be cleared only once. A repeated call throws instead of touching fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.scrollView = null;

        // Removing the listeners breaks the reference from each view back to the drawer.
        backView.setOnClickListener(null);
        backView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        doneView.setOnClickListener(null);
        doneView = null;

    }
}
