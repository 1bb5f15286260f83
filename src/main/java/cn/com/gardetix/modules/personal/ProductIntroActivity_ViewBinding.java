/*
 * Binds the back view of ProductIntroActivity to its no-argument onViewClicked() through a
 * debouncing listener, and detaches it in unbind(), which may run only once.
 */
package cn.com.gardetix.modules.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class ProductIntroActivity_ViewBinding implements Unbinder {
  private ProductIntroActivity target;

  private View view2131296367;

  public ProductIntroActivity_ViewBinding(ProductIntroActivity target) {
    // The one-argument form uses the window's decor view as the root, so ids are searched across
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ProductIntroActivity_ViewBinding(final ProductIntroActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on because the handler takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
