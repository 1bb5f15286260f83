/*
 * Binds the avatar, name, company, job title and type views of BrandTeamBinder.ViewHolder to the
 * row's views by id, and nulls all five on unbind. Each lookup fails if the view is missing or of
 * another class. unbind clears its target first, so a repeated call throws.
 */
package cn.com.gardetix.modules.brand.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.LogoView;

public class BrandTeamBinder$ViewHolder_ViewBinding implements Unbinder {
  private BrandTeamBinder.ViewHolder target;

  @UiThread
  public BrandTeamBinder$ViewHolder_ViewBinding(BrandTeamBinder.ViewHolder target, View source) {
    this.target = target;

    // The avatar is looked up as a LogoView, the same widget the brand row uses for its logo.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", LogoView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'jobTitle'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandTeamBinder.ViewHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.company = null;
    target.jobTitle = null;
    target.type = null;
  }
}
