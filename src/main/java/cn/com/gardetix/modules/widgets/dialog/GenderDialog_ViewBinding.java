/*
 * Connects GenderDialog's three clickable views to its onViewClicked method and detaches them
 * again on unbind. Each tap goes through ButterKnife's DebouncingOnClickListener, which drops
 * rapid repeat taps.
 */
package cn.com.gardetix.modules.widgets.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class GenderDialog_ViewBinding implements Unbinder {
  private GenderDialog target;

  private View view2131296589;

  private View view2131296776;

  private View view2131296436;

  public GenderDialog_ViewBinding(GenderDialog target) {
    // Looks views up under the window's decor view, so it needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public GenderDialog_ViewBinding(final GenderDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the text given here becomes part of that
    // error message.
    view = Utils.findRequiredView(source, R.id.female, "method 'onViewClicked'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.male, "method 'onViewClicked'");
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener and reference lets the views stop holding the dialog.
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
  }
}
