/*
 * Connects the back icon in MyFollowersItemActivity's layout to onViewClicked, on top of the
 * bindings made by ListActivity_ViewBinding. unbind removes the listener and may run only once.
 */
package cn.com.gardetix.modules.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.ListActivity_ViewBinding;

public class MyFollowersItemActivity_ViewBinding extends ListActivity_ViewBinding {

    private MyFollowersItemActivity target;

    private View backIconView;

    public MyFollowersItemActivity_ViewBinding(MyFollowersItemActivity target) {
        // Binds against the window's decor view, so the whole activity hierarchy is searched.
        this(target, target.getWindow().getDecorView());
    }


    public MyFollowersItemActivity_ViewBinding(final MyFollowersItemActivity target, View view) {
        super(target, view);
        this.target = target;

        // findRequiredView fails if back_icon is absent; the string describes the binding for that
        // error.
        View view1 = Utils.findRequiredView(view, R.id.back_icon, "method 'onViewClicked'");
        backIconView = view1;

        // Forwards the clicked view itself, so onViewClicked can check its ID.
        backIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

    }

    @Override
    public void unbind() {
        // target is nulled first, so a second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        backIconView.setOnClickListener(null);
        backIconView = null;
        super.unbind();
    }
}
