/*
 * Connects PhotoDialog's camera, gallery and cancel views to its onViewClicked method and detaches
 * them on unbind. ButterKnife's DebouncingOnClickListener drops rapid repeat taps.
 */
package cn.com.gardetix.modules.widgets.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class PhotoDialog_ViewBinding implements Unbinder {
  private PhotoDialog target;

  private View view2131296435;

  private View view2131296436;

  private View view2131296624;

  public PhotoDialog_ViewBinding(PhotoDialog target) {
    // Looks views up under the window's decor view, so it needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoDialog_ViewBinding(final PhotoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the text given here becomes part of that
    // error message.
    view = Utils.findRequiredView(source, R.id.camera, "method 'onViewClicked'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery, "method 'onViewClicked'");
    view2131296624 = view;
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
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
  }
}
