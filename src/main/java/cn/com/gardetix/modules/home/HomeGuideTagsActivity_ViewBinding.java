/*
 * Binds the tag-guide screen's five view fields and wires four buttons to its OnClick method. The
 * constructor fills the target's fields and attaches listeners. unbind clears the fields and
 * listeners, and may run only once.
 */
package cn.com.gardetix.modules.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.AutoMeasureHeightGridView;

public class HomeGuideTagsActivity_ViewBinding implements Unbinder {
  private HomeGuideTagsActivity target;

  private View view7f0902de;

  private View view7f0901a3;

  private View view7f090250;

  private View view7f090307;

  public HomeGuideTagsActivity_ViewBinding(HomeGuideTagsActivity target) {
    // The decor view is the lookup root here, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public HomeGuideTagsActivity_ViewBinding(final HomeGuideTagsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view cannot be cast to the given
    // class, so a layout mismatch fails at bind time.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", AutoMeasureHeightGridView.class);
    target.hotView = Utils.findRequiredViewAsType(source, R.id.hot_view, "field 'hotView'", AutoMeasureHeightGridView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", LinearLayout.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    // The view is kept in a field only so unbind can take its listener off again; the same holds
    // for the three views below.
    view = Utils.findRequiredView(source, R.id.search, "method 'OnClick'");
    view7f0902de = view;
    // Each listener forwards to the one OnClick method, which tells the buttons apart by view id.
    // The debouncing base class drops rapid repeat taps, so search or next does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_select, "method 'OnClick'");
    view7f0901a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'OnClick'");
    view7f090250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "method 'OnClick'");
    view7f090307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local first so its fields can still be cleared after this.target
    // is nulled. A second call finds null and throws.
    HomeGuideTagsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity drop its view references; using them after unbind
    // would hit null.
    target.gridView = null;
    target.hotView = null;
    target.empty = null;
    target.tagLayout = null;
    target.number = null;

    // Taking the listeners off drops the anonymous classes, which hold the target activity.
    view7f0902de.setOnClickListener(null);
    view7f0902de = null;
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
  }
}
