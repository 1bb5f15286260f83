/*
 * Wires VisitorDialog's land and close buttons to its onViewClicked, and unbind undoes that
 * wiring.
 */
package cn.com.gardetix.modules.widgets.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class VisitorDialog_ViewBinding implements Unbinder {
  private VisitorDialog target;

  private View landView;
  private View closeButtonView;

  @UiThread
  public VisitorDialog_ViewBinding(VisitorDialog target) {
    // Uses the window's decor view as the root, so the dialog's content must already be set when
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorDialog_ViewBinding(final VisitorDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the bound method in its message.
    view = Utils.findRequiredView(source, R.id.land, "method 'onViewClicked'");
    landView = view;
    // The debouncing listener drops clicks that arrive before it re-enables after the previous
    // one, so a double tap starts login only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onViewClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; clearing the listeners and fields releases the dialog and its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    landView.setOnClickListener(null);
    landView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
