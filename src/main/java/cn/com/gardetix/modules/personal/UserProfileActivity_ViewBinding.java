/*
 * Attaches a debouncing click listener to the back_icon view that forwards to
 * UserProfileActivity.onViewClicked(View), and removes it in unbind(), which throws if run twice.
 */
package cn.com.gardetix.modules.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class UserProfileActivity_ViewBinding implements Unbinder {
  private UserProfileActivity target;

  private View view2131296368;

  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    // Uses the window's decor view as the root for the lookup, so call this after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the cleared flag, so a second unbind() fails here before touching the
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296368.setOnClickListener(null);
    view2131296368 = null;
  }
}
