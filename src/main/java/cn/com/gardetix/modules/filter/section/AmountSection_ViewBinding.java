/*
 * Connects an AmountSection to its inflated layout. The constructor finds each required view by
 * id, casts it and stores it in the section's package-private fields. For the four amount buttons
 * it also attaches a click listener that forwards to onViewClicked, and it keeps those button
 * views in their own fields so unbind can detach the listeners later. unbind clears the section's
 * fields and the listeners, and it can succeed only once.
 */
package cn.com.gardetix.modules.filter.section;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.DotView;

public class AmountSection_ViewBinding implements Unbinder {
  private AmountSection target;

  private View view7f09021b;

  private View view7f090359;

  private View view7f0901b7;

  private View view7f09007e;

  public AmountSection_ViewBinding(AmountSection target) {
    // Uses the section itself as the root to search for views.
    this(target, target);
  }

  public AmountSection_ViewBinding(final AmountSection target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must contain every bound id.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.startAmountView = Utils.findRequiredViewAsType(source, R.id.start_amount, "field 'startAmountView'", EditText.class);
    target.endAmountView = Utils.findRequiredViewAsType(source, R.id.end_amount, "field 'endAmountView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.million, "field 'millionButton' and method 'onViewClicked'");
    target.millionButton = Utils.castView(view, R.id.million, "field 'millionButton'", TextView.class);
    view7f09021b = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been handled,
    // so a quick double tap toggles the button once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ten_million, "field 'tenMillionButton' and method 'onViewClicked'");
    target.tenMillionButton = Utils.castView(view, R.id.ten_million, "field 'tenMillionButton'", TextView.class);
    view7f090359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hundred_million, "field 'hundredMillionButton' and method 'onViewClicked'");
    target.hundredMillionButton = Utils.castView(view, R.id.hundred_million, "field 'hundredMillionButton'", TextView.class);
    view7f0901b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.billion, "field 'billionButton' and method 'onViewClicked'");
    target.billionButton = Utils.castView(view, R.id.billion, "field 'billionButton'", TextView.class);
    view7f09007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dotView = Utils.findRequiredViewAsType(source, R.id.red_dot, "field 'dotView'", DotView.class);
    target.amountUnitView = Utils.findRequiredViewAsType(source, R.id.amount_unit, "field 'amountUnitView'", TextView.class);
  }

  @Override
  public void unbind() {
    AmountSection target = this.target;
    // A second unbind finds target null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.startAmountView = null;
    target.endAmountView = null;
    target.millionButton = null;
    target.tenMillionButton = null;
    target.hundredMillionButton = null;
    target.billionButton = null;
    target.dotView = null;
    target.amountUnitView = null;

    // Removing the listeners stops the button views from holding listeners that point back to the
    // section.
    view7f09021b.setOnClickListener(null);
    view7f09021b = null;
    view7f090359.setOnClickListener(null);
    view7f090359 = null;
    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
    view7f09007e.setOnClickListener(null);
    view7f09007e = null;
  }
}
