/*
 * Connects FeedbackActivity's annotated fields and its onViewClicked handler to the views. The
 * constructor looks up each view by id, assigns the fields and attaches debouncing click listeners
 * to submit, add_photo and back. unbind undoes all of this. ButterKnife.bind(activity) reaches the
 * decor-view constructor.
 */
package cn.com.gardetix.modules.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.AutoMeasureHeightGridView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view7f090339;

  private View view7f090059;

  private View view7f09006f;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The description string names the
    // field in that error.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.count, "field 'countView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view7f090339 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a fast double tap cannot
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_photo, "field 'addPhoto' and method 'onViewClicked'");
    target.addPhoto = Utils.castView(view, R.id.add_photo, "field 'addPhoto'", LinearLayout.class);
    view7f090059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", AutoMeasureHeightGridView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    // back has no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // The target is nulled first, so a second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.countView = null;
    target.submit = null;
    target.addPhoto = null;
    target.gridView = null;
    target.titleView = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view7f090339.setOnClickListener(null);
    view7f090339 = null;
    view7f090059.setOnClickListener(null);
    view7f090059 = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
  }
}
