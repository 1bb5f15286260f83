/*
 * Connects a ReportDateSection to its layout. Each view is looked up by id under the source view,
 * checked for type, and stored in the section's package-private field. The two date fields and
 * five preset buttons also get click listeners that forward to onDateTextClicked or
 * onDateButtonClicked, and those seven views are kept here so unbind can detach the listeners
 * again. unbind clears every field and listener and may run only once.
 */
package cn.com.gardetix.modules.filter.section;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.DotView;

public class ReportDateSection_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ReportDateSection target;

  /**
   * Holds the start-date view after binding so unbind can remove its click listener. The six
   * fields below do the same for the end date and for each preset button, in binding order.
   */
  private View view2131297072;

  private View view2131296551;

  private View view2131297229;

  private View view2131296809;

  private View view2131297133;

  private View view2131296671;

  private View view2131297233;

  /**
   * Uses the section itself as the root to search, so its layout must already be inflated into it.
   */
  public ReportDateSection_ViewBinding(ReportDateSection target) {
    this(target, target);
  }

  public ReportDateSection_ViewBinding(final ReportDateSection target, View source) {
    this.target = target;

    View view;
    // A required view that is missing, or is of another type, makes binding throw, so the layout
    // must contain every id used here.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.desc, "field 'descView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_date, "field 'startDateView' and method 'onDateTextClicked'");
    target.startDateView = Utils.castView(view, R.id.start_date, "field 'startDateView'", TextView.class);
    view2131297072 = view;
    // The debouncing listener drops clicks that follow too closely on one another, so a quick
    // double tap does not open two pickers or toggle a preset twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateTextClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'endDateView' and method 'onDateTextClicked'");
    target.endDateView = Utils.castView(view, R.id.end_date, "field 'endDateView'", TextView.class);
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateTextClicked(p0);
      }
    });
    // All five presets share onDateButtonClicked, which tells them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.week, "field 'weekView' and method 'onDateButtonClicked'");
    target.weekView = Utils.castView(view, R.id.week, "field 'weekView'", TextView.class);
    view2131297229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "field 'monthView' and method 'onDateButtonClicked'");
    target.monthView = Utils.castView(view, R.id.month, "field 'monthView'", TextView.class);
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_months, "field 'threeMonthsView' and method 'onDateButtonClicked'");
    target.threeMonthsView = Utils.castView(view, R.id.three_months, "field 'threeMonthsView'", TextView.class);
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.half_year, "field 'halfYearView' and method 'onDateButtonClicked'");
    target.halfYearView = Utils.castView(view, R.id.half_year, "field 'halfYearView'", TextView.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year, "field 'yearView' and method 'onDateButtonClicked'");
    target.yearView = Utils.castView(view, R.id.year, "field 'yearView'", TextView.class);
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateButtonClicked(p0);
      }
    });
    target.dotView = Utils.findRequiredViewAsType(source, R.id.red_dot, "field 'dotView'", DotView.class);
  }

  @Override
  public void unbind() {
    ReportDateSection target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.descView = null;
    target.startDateView = null;
    target.endDateView = null;
    target.weekView = null;
    target.monthView = null;
    target.threeMonthsView = null;
    target.halfYearView = null;
    target.yearView = null;
    target.dotView = null;

    // Removing each listener drops the reference from that view back to the section.
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
  }
}
