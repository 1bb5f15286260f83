/*
 * Connects the back view in MyNotesActivity's layout to onViewClicked, on top of the bindings made
 * by ListActivity_ViewBinding. unbind removes the listener and may run only once.
 */
package cn.com.gardetix.modules.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.ListActivity_ViewBinding;

public class MyNotesActivity_ViewBinding extends ListActivity_ViewBinding {
    private View backView;
    private MyNotesActivity target;

    public MyNotesActivity_ViewBinding(MyNotesActivity target) {
        // Binds against the window's decor view, so the whole activity hierarchy is searched.
        this(target, target.getWindow().getDecorView());
    }

    public MyNotesActivity_ViewBinding(final MyNotesActivity target, View view) {
        super(target, view);
        this.target = target;

        // Fails if the back view is missing; the string describes the binding for that error.
        View view1 = Utils.findRequiredView(view, R.id.back, "method 'onViewClicked'");
        backView = view1;
        // The clicked view is not passed on, because onViewClicked takes no arguments.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled first, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        backView.setOnClickListener(null);
        backView = null;
        super.unbind();
    }
}
