/*
 * Connects the VIP introduction screen's back icon and main button to its onViewClicked handler
 * through debounced listeners. Both views are kept so unbind can detach them, and a second unbind
 * is refused.
 */
package cn.com.gardetix.modules.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class VIPIntroActivity_ViewBinding implements Unbinder {
    private VIPIntroActivity target;

    private View view2131296368;
    private View view2131296427;

    /**
     * The window's decor view is the search root, so the activity's content view must already be
     * set.
     */
    public VIPIntroActivity_ViewBinding(VIPIntroActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VIPIntroActivity_ViewBinding(final VIPIntroActivity target, View source) {
        this.target = target;

        View view;
        // Throws an IllegalStateException naming the handler if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        view2131296368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.button, "method 'onViewClicked'");
        view2131296427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        VIPIntroActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released, so a repeated unbind fails fast at
        // the check above.
        this.target = null;

        view2131296368.setOnClickListener(null);
        view2131296368 = null;
        view2131296427.setOnClickListener(null);
        view2131296427 = null;
    }
}
