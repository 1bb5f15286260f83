/*
 * Connects AssistantDialog's save and close buttons to its onViewClicked method, and can undo this
 * once. The one-argument constructor searches the dialog window's decor view. unbind removes the
 * listeners and drops the references, and a null target marks bindings that are already cleared.
 */
package cn.com.gardetix.modules.widgets.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class AssistantDialog_ViewBinding implements Unbinder {
    private AssistantDialog target;

    private View saveButtonView;
    private View closeButtonView;

    public AssistantDialog_ViewBinding(AssistantDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public AssistantDialog_ViewBinding(final AssistantDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the source tree; the string names the bound
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.save_button, "method 'onViewClicked'");
        saveButtonView = view;
        // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so
        // onViewClicked does not run twice for one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_button, "method 'onViewClicked'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
