/*
 * Wires PersonalFragment's views to its fields and click handler through ButterKnife's Unbinder
 * contract. The constructor looks up each required view in the given root and assigns seven view
 * fields on the target. It attaches a debouncing click listener to twelve views, and all twelve
 * forward the clicked view to the single target.onViewClicked(View), so that method must branch on
 * the view's id. Each clickable view is also kept in a field of its own so unbind() can detach its
 * listener later. unbind() may run once: it nulls the target's view fields, removes every listener
 * and throws if called again.
 */
package cn.com.gardetix.modules.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.ShadowLayout;

import com.makeramen.roundedimageview.RoundedImageView;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind() sets it to null, and that null is how a second unbind() call is
   * detected.
   */
  private PersonalFragment target;

  /**
   * Each clickable view is held in one of these private fields only so that unbind() can clear its
   * listener later.
   */
  private View view2131296379;

  private View view2131296792;

  private View view2131297203;

  private View view2131296838;

  private View view2131296837;

  private View view2131296839;

  private View view2131296727;

  private View view2131296736;

  private View view2131296740;

  private View view2131296734;

  private View view2131296743;

  private View view2131296728;

  /**
   * There is no one-argument constructor here, so the caller must supply the root view. Every
   * lookup is required: findRequiredView throws if an id is absent from source, so a layout
   * missing any of these ids fails at bind time instead of leaving a null field.
   */
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each lookup: for views that are both a field and a click target,
    // the raw view is found once, cast for the field and then kept for the listener.
    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'userLevel'", TextView.class);
    target.sectionDivider = Utils.findRequiredView(source, R.id.section_divider, "field 'sectionDivider'");
    // The description names both the field and the method, so a missing-view error points to both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.become_vip_banner, "field 'becomeVipBanner' and method 'onViewClicked'");
    // castView checks that the found view is a ShadowLayout and fails with the field name if it is
    // not.
    target.becomeVipBanner = Utils.castView(view, R.id.become_vip_banner, "field 'becomeVipBanner'", ShadowLayout.class);
    view2131296379 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a fast double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.becomeVipImage = Utils.findRequiredViewAsType(source, R.id.become_vip_image, "field 'becomeVipImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.message, "field 'messageView' and method 'onViewClicked'");
    target.messageView = Utils.castView(view, R.id.message, "field 'messageView'", ImageView.class);
    view2131296792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on the views are bound only for clicks: no fragment field receives them, so the
    // listener field is the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.user_profile_layout, "method 'onViewClicked'");
    view2131297203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_follow, "method 'onViewClicked'");
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_favorite, "method 'onViewClicked'");
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_note, "method 'onViewClicked'");
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_activity, "method 'onViewClicked'");
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_invite, "method 'onViewClicked'");
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rate, "method 'onViewClicked'");
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_feedback, "method 'onViewClicked'");
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_settings, "method 'onViewClicked'");
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_assistant, "method 'onViewClicked'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first, so the fragment's fields can still be reset after this.target is
    // nulled.
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.username = null;
    target.userLevel = null;
    target.sectionDivider = null;
    target.becomeVipBanner = null;
    target.becomeVipImage = null;
    target.messageView = null;

    // Listeners are removed before the references are dropped; each listener holds the fragment,
    // so leaving one attached would keep calling into it.
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
