/*
 * Binds the note editor. The EditText and the counter TextView are looked up into the activity's
 * fields, and the back icon and done button get debounced listeners that call onViewClicked.
 * unbind clears the fields, detaches both listeners and throws if it is called twice.
 */
package cn.com.gardetix.modules.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class WriteNoteActivity_ViewBinding implements Unbinder {
    private WriteNoteActivity target;

    private View view2131296368;
    private View view2131296533;

    /**
     * The decor view is used as the root, so the content view must be set before this runs.
     */
    public WriteNoteActivity_ViewBinding(WriteNoteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WriteNoteActivity_ViewBinding(final WriteNoteActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an IllegalStateException naming the field or method when the id is
        // missing, and the typed lookups also throw when the view's class differs.
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
        target.countView = Utils.findRequiredViewAsType(source, R.id.count, "field 'countView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        view2131296368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.done, "method 'onViewClicked'");
        view2131296533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        WriteNoteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a second unbind fail at the check above.
        this.target = null;

        target.editText = null;
        target.countView = null;

        view2131296368.setOnClickListener(null);
        view2131296368 = null;
        view2131296533.setOnClickListener(null);
        view2131296533 = null;
    }
}
