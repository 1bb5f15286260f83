/*
 * Binds NoteEditorActivity's views by id from a source view and routes clicks on the edit button,
 * title and back icon to its onViewClicked. The constructor keeps each clickable view in a field
 * so unbind can detach its listener, and unbind also nulls the activity's view fields. Unbind may
 * be called only once.
 */
package cn.com.gardetix.modules.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class NoteEditorActivity_ViewBinding implements Unbinder {
    private NoteEditorActivity target;

    /**
     * The three clickable views, kept so that unbind can remove their listeners.
     */
    private View view2131296538;
    private View view2131297142;
    private View view2131296368;

    public NoteEditorActivity_ViewBinding(NoteEditorActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public NoteEditorActivity_ViewBinding(final NoteEditorActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with the given description, if the id is missing. The
        // debouncing listener filters rapid repeat clicks before forwarding the view to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.edit_button, "field 'editButton' and method 'onViewClicked'");
        target.editButton = Utils.castView(view, R.id.edit_button, "field 'editButton'", TextView.class);
        view2131296538 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title, "field 'titleView' and method 'onViewClicked'");
        target.titleView = Utils.castView(view, R.id.title, "field 'titleView'", TextView.class);
        view2131297142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views are only looked up and cast; they get no click handling.
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
        target.countView = Utils.findRequiredViewAsType(source, R.id.count, "field 'countView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        view2131296368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NoteEditorActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editButton = null;
        target.titleView = null;
        target.subtitle = null;
        target.editText = null;
        target.countView = null;

        view2131296538.setOnClickListener(null);
        view2131296538 = null;
        view2131297142.setOnClickListener(null);
        view2131297142 = null;
        view2131296368.setOnClickListener(null);
        view2131296368 = null;
    }
}
