/*
 * Connects the back view in MySearchesActivity's layout to onViewClicked, on top of the bindings
 * made by ListActivity_ViewBinding. unbind removes the listener and may run only once.
 */
package cn.com.gardetix.modules.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.ListActivity_ViewBinding;

public class MySearchesActivity_ViewBinding extends ListActivity_ViewBinding {
    private MySearchesActivity target;
    private View backView;

    public MySearchesActivity_ViewBinding(MySearchesActivity target) {
        // Binds against the window's decor view, so the whole activity hierarchy is searched.
        this(target, target.getWindow().getDecorView());
    }

    public MySearchesActivity_ViewBinding(final MySearchesActivity target, View view) {
        super(target, view);
        this.target = target;

        // Fails if the back view is missing; the string describes the binding for that error.
        View view1 = Utils.findRequiredView(view, R.id.back, "method 'onViewClicked'");
        backView = view1;
        // The debouncing listener passes clicks on to the no-argument onViewClicked.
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
