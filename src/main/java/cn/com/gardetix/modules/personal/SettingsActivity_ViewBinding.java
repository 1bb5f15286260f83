/*
 * Connects SettingsActivity's two TextView fields and seven click targets to a root view. Every
 * click goes through a debouncing listener to onViewClicked(View), which switches on the view id.
 * Each clickable view is stored in its own field so unbind() can remove its listener. unbind()
 * also nulls the activity's text fields and throws if the binding was already cleared.
 */
package cn.com.gardetix.modules.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(); a null value marks the binding as cleared.
   */
  private SettingsActivity target;

  /**
   * One field per clickable view, kept only so unbind() can detach the listeners.
   */
  private View view2131296367;

  private View view2131296742;

  private View view2131296737;

  private View view2131296731;

  private View view2131296726;

  private View view2131296730;

  private View view2131296774;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches the whole window by using its decor view as root; call after setContentView, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // Both text views are required; a layout lacking either id makes binding throw.
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    // These seven views are bound only for clicks and match the ids listed in the activity's
    // @OnClick.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_set_password, "method 'onViewClicked'");
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_message_setting, "method 'onViewClicked'");
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_clear_cache, "method 'onViewClicked'");
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_about, "method 'onViewClicked'");
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_update, "method 'onViewClicked'");
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for the field reset after this.target is cleared.
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cacheSize = null;
    target.version = null;

    // Listeners are detached so the views no longer reference the activity through them.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
  }
}
