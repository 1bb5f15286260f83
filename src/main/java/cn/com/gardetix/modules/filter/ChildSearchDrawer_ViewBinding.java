/*
 * Binds ChildSearchDrawer's views and click handlers for ButterKnife: it fills the container, back
 * and bottomBar fields from the source view and routes back, reset and done clicks to
 * onViewClicked. The clickable views are kept so that unbind can detach their listeners and clear
 * the target's fields. The Utils class used here is ButterKnife's internal helper, not the app's.
 */
package cn.com.gardetix.modules.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class ChildSearchDrawer_ViewBinding implements Unbinder {


    private ChildSearchDrawer target;


    private View backView;

    private View resetView;

    private View doneView;

    /**
     * Uses the drawer itself as the source, since its layout is inflated directly into it.
     */
    public ChildSearchDrawer_ViewBinding(ChildSearchDrawer target) {
        this(target, target);
    }

    public ChildSearchDrawer_ViewBinding(final ChildSearchDrawer target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout
        // or the view has the wrong type, so a layout change shows up at bind time.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, so a double
        // tap does not trigger onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
        // reset and done have no field on the drawer. They are kept here only so unbind can remove
        // their listeners.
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
        ChildSearchDrawer target = this.target;
        // A second unbind call fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.back = null;
        target.bottomBar = null;

        // Listeners are removed so the views no longer hold references back to the drawer after
        // unbinding.
        backView.setOnClickListener(null);
        backView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        doneView.setOnClickListener(null);
        doneView = null;

    }
}
