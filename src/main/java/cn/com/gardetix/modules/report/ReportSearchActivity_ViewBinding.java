/*
 * Connects ReportSearchActivity's annotated fields and click handler to views from its layout. The
 * constructor looks up each view by id, casts it to the field's type, stores it, and wires three
 * clickable views to onViewClicked. It keeps its own references to those three views so that
 * unbind can detach their listeners and then null both them and the activity's fields. unbind may
 * run only once.
 */
package cn.com.gardetix.modules.report;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.FlowLayout;

public class ReportSearchActivity_ViewBinding implements Unbinder {
  private ReportSearchActivity target;

  private View view2131296843;

  private View view2131297004;

  private View view2131296475;

  @UiThread
  public ReportSearchActivity_ViewBinding(ReportSearchActivity target) {
    // With no explicit root, views are searched under the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportSearchActivity_ViewBinding(final ReportSearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", EditText.class);
    // The clear icon is looked up once and used both as a field and as a click source;
    // findRequiredView throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.search_input_clear, "field 'inputClearView' and method 'onViewClicked'");
    target.inputClearView = Utils.castView(view, R.id.search_input_clear, "field 'inputClearView'", ImageView.class);
    view2131297004 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap cannot, for example, call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hotWordsContainer = Utils.findRequiredViewAsType(source, R.id.hot_words_container, "field 'hotWordsContainer'", LinearLayout.class);
    target.hotWordsView = Utils.findRequiredViewAsType(source, R.id.hot_words, "field 'hotWordsView'", FlowLayout.class);
    target.historyContainer = Utils.findRequiredViewAsType(source, R.id.history_container, "field 'historyContainer'", LinearLayout.class);
    target.historyView = Utils.findRequiredViewAsType(source, R.id.history, "field 'historyView'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_history, "method 'onViewClicked'");
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportSearchActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.inputClearView = null;
    target.hotWordsContainer = null;
    target.hotWordsView = null;
    target.historyContainer = null;
    target.historyView = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131297004.setOnClickListener(null);
    view2131297004 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
  }
}
