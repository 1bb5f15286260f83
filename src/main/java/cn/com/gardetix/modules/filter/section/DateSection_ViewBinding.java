/*
 * Connects DateSection to its filter_section_date views: the constructor finds each view by id,
 * stores it in the matching field of the target and attaches click listeners, so the four preset
 * buttons call onDateButtonClicked and the start and end texts call onDateTextClicked. The six
 * clickable views are also kept here, because unbind nulls the target's fields and still has to
 * detach those listeners. After unbind the target's view fields are null, and a second unbind
 * throws.
 */
package cn.com.gardetix.modules.filter.section;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.DotView;

/**
 * Binds DateSection's views and its preset / date click handlers to filter_section_date, and
 * detaches them again in unbind.
 */
public class DateSection_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DateSection target;
  /**
   * Kept apart from the target's fields so the listeners can still be removed after those fields
   * have been cleared.
   */
  private View view_week;
  private View view_month;
  private View view_half_year;
  private View view_year;
  private View view_start_date;
  private View view_end_date;

  /**
   * Searches the target's own hierarchy, so DateSection must be a View that already contains every
   * id bound below.
   */
  public DateSection_ViewBinding(DateSection target) {
    this(target, target);
  }

  /**
   * Each findRequired or cast call throws if its id is absent or has the wrong type, and the
   * quoted description names the field and method in that error.
   */
  public DateSection_ViewBinding(final DateSection target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    // All four preset buttons share onDateButtonClicked, which receives the clicked view and so
    // must tell the buttons apart by that view.
    view = Utils.findRequiredView(source, R.id.week, "field 'weekView' and method 'onDateButtonClicked'");
    target.weekView = Utils.castView(view, R.id.week, "field 'weekView'", TextView.class);
    view_week = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "field 'monthView' and method 'onDateButtonClicked'");
    target.monthView = Utils.castView(view, R.id.month, "field 'monthView'", TextView.class);
    view_month = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.half_year, "field 'halfYearView' and method 'onDateButtonClicked'");
    target.halfYearView = Utils.castView(view, R.id.half_year, "field 'halfYearView'", TextView.class);
    view_half_year = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year, "field 'yearView' and method 'onDateButtonClicked'");
    target.yearView = Utils.castView(view, R.id.year, "field 'yearView'", TextView.class);
    view_year = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateButtonClicked(p0);
      }
    });
    // Start and end dates share onDateTextClicked in the same way, distinguished by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.start_date, "field 'startDateView' and method 'onDateTextClicked'");
    target.startDateView = Utils.castView(view, R.id.start_date, "field 'startDateView'", TextView.class);
    view_start_date = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateTextClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'endDateView' and method 'onDateTextClicked'");
    target.endDateView = Utils.castView(view, R.id.end_date, "field 'endDateView'", TextView.class);
    view_end_date = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateTextClicked(p0);
      }
    });
    // These two views get no listener, so unbind only nulls their fields.
    target.dotView = Utils.findRequiredViewAsType(source, R.id.red_dot, "field 'dotView'", DotView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.desc, "field 'descView'", TextView.class);
  }

  @Override
  public void unbind() {
    DateSection target = this.target;
    // A repeated unbind fails loudly instead of touching views it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners capture the target, so they are removed below as well, letting the views
    // release their reference to it.
    target.titleView = null;
    target.weekView = null;
    target.monthView = null;
    target.halfYearView = null;
    target.yearView = null;
    target.startDateView = null;
    target.endDateView = null;
    target.dotView = null;
    target.descView = null;

    view_week.setOnClickListener(null);
    view_week = null;
    view_month.setOnClickListener(null);
    view_month = null;
    view_half_year.setOnClickListener(null);
    view_half_year = null;
    view_year.setOnClickListener(null);
    view_year = null;
    view_start_date.setOnClickListener(null);
    view_start_date = null;
    view_end_date.setOnClickListener(null);
    view_end_date = null;
  }
}
