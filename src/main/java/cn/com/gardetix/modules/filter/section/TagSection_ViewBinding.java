/*
 * Connects TagSection to its layout. The constructor looks up the four required views and assigns
 * them to the section's fields, then routes clicks on the search bar to onViewClicked, and unbind
 * reverses both. If a required view is missing from the layout, the lookup throws, naming the
 * field or method in its message.
 */
package cn.com.gardetix.modules.filter.section;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.AutoMeasureHeightGridView;
import cn.com.gardetix.modules.widgets.DotView;

public class TagSection_ViewBinding implements Unbinder {
  private TagSection target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view7f0902e0;

  public TagSection_ViewBinding(TagSection target) {
    this(target, target);
  }

  public TagSection_ViewBinding(final TagSection target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'textView'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.mainGrid = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mainGrid'", AutoMeasureHeightGridView.class);
    target.dotView = Utils.findRequiredViewAsType(source, R.id.red_dot, "field 'dotView'", DotView.class);
    view = Utils.findRequiredView(source, R.id.search_bar, "method 'onViewClicked'");
    view7f0902e0 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TagSection target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.radioGroup = null;
    target.mainGrid = null;
    target.dotView = null;

    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
  }
}
