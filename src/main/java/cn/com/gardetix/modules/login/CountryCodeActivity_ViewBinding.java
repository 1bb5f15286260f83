/*
 * Wires CountryCodeActivity to its layout. The required list view is looked up into recyclerView,
 * and clicks on the close view go to onViewClicked through a debounced listener. unbind reverses
 * both steps and may run only once.
 */
package cn.com.gardetix.modules.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.recyclerview.IndexFastScrollRecyclerView;

public class CountryCodeActivity_ViewBinding implements Unbinder {
  private CountryCodeActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view7f0900df;

  public CountryCodeActivity_ViewBinding(CountryCodeActivity target) {
    // Without an explicit view, the binding searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CountryCodeActivity_ViewBinding(final CountryCodeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IndexFastScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view7f0900df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CountryCodeActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
  }
}
