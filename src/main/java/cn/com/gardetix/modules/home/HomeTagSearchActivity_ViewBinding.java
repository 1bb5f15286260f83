/*
 * Looks up each required view under the given root, stores it in the activity's bound fields and
 * routes taps on the clear, cancel and done buttons to onViewClicked; unbind undoes all of it. The
 * button views are also kept here, since unbind needs them to remove their listeners.
 */
package cn.com.gardetix.modules.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

/**
 * Binds HomeTagSearchActivity's search box, result list and its clear, cancel and done buttons.
 */
public class HomeTagSearchActivity_ViewBinding implements Unbinder {
  private HomeTagSearchActivity target;

  private View searchClearView;

  private View searchCancelView;

  private View doneView;

  public HomeTagSearchActivity_ViewBinding(HomeTagSearchActivity target) {
    // With only the activity given, the search starts from the window's decor view, so the content
    // view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeTagSearchActivity_ViewBinding(HomeTagSearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    // The description text names the field and method in the exception thrown when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClear' and method 'onViewClicked'");
    target.searchClear = Utils.castView(view, R.id.search_clear, "field 'searchClear'", ImageView.class);
    searchClearView = view;
    // The debouncing listener ignores clicks on any debounced view until the main thread has run
    // the re-enable step queued by the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    // Cancel has no field, only a click handler, so it is looked up as a plain view.
    view = Utils.findRequiredView(source, R.id.search_cancel, "method 'onViewClicked'");
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "method 'onViewClicked'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeTagSearchActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.searchClear = null;
    target.listView = null;
    target.empty = null;

    // Listeners are removed so the views no longer reach the activity through them.
    searchClearView.setOnClickListener(null);
    searchClearView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
