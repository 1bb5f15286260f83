/*
 * Connects the editor activity's bound fields and click handler to its layout views, and undoes
 * that link on unbind. The constructor looks up three fields and two buttons. Both buttons forward
 * clicks to onViewClicked, which tells them apart by view id. unbind clears the fields and
 * listeners and may run only once.
 */
package cn.com.gardetix.modules.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class UserProfileEditorActivity_ViewBinding implements Unbinder {
  private UserProfileEditorActivity target;

  private View backIconView;

  private View saveView;

  public UserProfileEditorActivity_ViewBinding(UserProfileEditorActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public UserProfileEditorActivity_ViewBinding(final UserProfileEditorActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.count, "field 'countView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    // Debouncing drops quick repeat clicks, such as a double tap on save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UserProfileEditorActivity target = this.target;
    // Because target is nulled just below, a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.editText = null;
    target.countView = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
