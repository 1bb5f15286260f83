/*
 * Binds FragmentListActivity's title field and routes debounced back icon clicks to onViewClicked;
 * unbind clears both and throws if called twice.
 */
package cn.com.gardetix.modules.entities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class FragmentListActivity_ViewBinding implements Unbinder {
  private FragmentListActivity target;

  private View view2131296368;

  public FragmentListActivity_ViewBinding(FragmentListActivity target) {
    // For an activity, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FragmentListActivity_ViewBinding(final FragmentListActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    // The back icon has no field, only a click method, so the view is kept only in view2131296368
    // for unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;

    view2131296368.setOnClickListener(null);
    view2131296368 = null;
  }
}
