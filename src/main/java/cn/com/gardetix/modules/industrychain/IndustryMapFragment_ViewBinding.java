/*
 * Connects IndustryMapFragment to its layout. The constructor finds the required button_view,
 * casts it into viewButton and attaches a debouncing click listener that calls onViewClicked;
 * unbind undoes each of these.
 */
package cn.com.gardetix.modules.industrychain;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.ListFragment_ViewBinding;

public class IndustryMapFragment_ViewBinding extends ListFragment_ViewBinding {
  private IndustryMapFragment target;

  private View view2131296432;

  public IndustryMapFragment_ViewBinding(final IndustryMapFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_view, "field 'viewButton' and method 'onViewClicked'");
    target.viewButton = Utils.castView(view, R.id.button_view, "field 'viewButton'", Button.class);
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IndustryMapFragment target = this.target;
    // A second unbind throws because target was already cleared; the listener is removed before
    // super.unbind releases the base bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewButton = null;

    view2131296432.setOnClickListener(null);
    view2131296432 = null;

    super.unbind();
  }
}
