/*
 * Finds the fourteen views of a ChainCompanyAllItemBinder row and stores them in its ViewHolder.
 * They are the logo, company name, address, four title/content TextView pairs, two container views
 * and the follow button. unbind nulls every field and throws if the bindings were already cleared.
 */
package cn.com.gardetix.modules.industrychain.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;

public class ChainCompanyAllItemBinder$ViewHolder_ViewBinding implements Unbinder {
  private ChainCompanyAllItemBinder.ViewHolder target;

  @UiThread
  public ChainCompanyAllItemBinder$ViewHolder_ViewBinding(ChainCompanyAllItemBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // ChainCompanyAllItemBinder.setData writes all four title/content pairs and toggles the two
    // containers, so every one of these ids must exist in the row layout or construction throws.
    target.title01 = Utils.findRequiredViewAsType(source, R.id.title_01, "field 'title01'", TextView.class);
    target.content01 = Utils.findRequiredViewAsType(source, R.id.content_01, "field 'content01'", TextView.class);
    target.title02 = Utils.findRequiredViewAsType(source, R.id.title_02, "field 'title02'", TextView.class);
    target.content02 = Utils.findRequiredViewAsType(source, R.id.content_02, "field 'content02'", TextView.class);
    target.title03 = Utils.findRequiredViewAsType(source, R.id.title_03, "field 'title03'", TextView.class);
    target.content03 = Utils.findRequiredViewAsType(source, R.id.content_03, "field 'content03'", TextView.class);
    target.title04 = Utils.findRequiredViewAsType(source, R.id.title_04, "field 'title04'", TextView.class);
    target.content04 = Utils.findRequiredViewAsType(source, R.id.content_04, "field 'content04'", TextView.class);
    // The containers are looked up as plain View with no type check, since the binder only changes
    // their visibility.
    target.layout01 = Utils.findRequiredView(source, R.id.layout_01, "field 'layout01'");
    target.layout02 = Utils.findRequiredView(source, R.id.layout_02, "field 'layout02'");
    // Bound from the btn_follow id, the same id ChainCompanyAItemBinder uses for its follow
    // button.
    target.followButton = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'followButton'", FollowButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChainCompanyAllItemBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the null check and throw.
    this.target = null;

    target.logo = null;
    target.company = null;
    target.address = null;
    target.title01 = null;
    target.content01 = null;
    target.title02 = null;
    target.content02 = null;
    target.title03 = null;
    target.content03 = null;
    target.title04 = null;
    target.content04 = null;
    target.layout01 = null;
    target.layout02 = null;
    target.followButton = null;
  }
}
