/*
 * Binds the trial application screen. The five EditText fields are looked up and cast into the
 * activity's fields. The back icon, submit button and phone link get debounced listeners that
 * forward to onViewClicked. The three clickable views are kept here so unbind can remove their
 * listeners after clearing the activity's field references, and a second unbind throws.
 */
package cn.com.gardetix.modules.personal;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class VIPTryoutActivity_ViewBinding implements Unbinder {
    private VIPTryoutActivity target;

    private View view2131296368;
    private View view2131296427;
    private View view2131297110;

    /**
     * The search starts from the window's decor view, so binding must happen after setContentView.
     */
    public VIPTryoutActivity_ViewBinding(VIPTryoutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VIPTryoutActivity_ViewBinding(final VIPTryoutActivity target, View source) {
        this.target = target;

        View view;
        // Typed lookups throw an IllegalStateException naming the field if an id is missing or the
        // view is not an EditText.
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", EditText.class);
        target.positionView = Utils.findRequiredViewAsType(source, R.id.position, "field 'positionView'", EditText.class);
        target.mobileView = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobileView'", EditText.class);
        target.emailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailView'", EditText.class);
        target.companyView = Utils.findRequiredViewAsType(source, R.id.company, "field 'companyView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        view2131296368 = view;
        // The debouncing listener shares one enabled flag among all instances. If back and submit
        // are tapped in quick succession, only the first handler runs.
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
        view = Utils.findRequiredView(source, R.id.tel, "method 'onViewClicked'");
        view2131297110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        VIPTryoutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the null check above reject any later unbind.
        this.target = null;

        target.nameView = null;
        target.positionView = null;
        target.mobileView = null;
        target.emailView = null;
        target.companyView = null;

        view2131296368.setOnClickListener(null);
        view2131296368 = null;
        view2131296427.setOnClickListener(null);
        view2131296427 = null;
        view2131297110.setOnClickListener(null);
        view2131297110 = null;
    }
}
