/*
 * Finds the logo, title, subtitle, content and follow-button views of an investor row, stores them
 * in the holder, and clears them on unbind. The title and subtitle ids fill the fields named
 * company and orgTypes.
 */
package cn.com.gardetix.modules.entities.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;

public class InvestorItemBinder$ViewHolder_ViewBinding implements Unbinder {
    private InvestorItemBinder.ViewHolder target;

    public InvestorItemBinder$ViewHolder_ViewBinding(InvestorItemBinder.ViewHolder target, View source) {
        this.target = target;

        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
        target.company = Utils.findRequiredViewAsType(source, R.id.title, "field 'company'", TextView.class);
        target.orgTypes = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'orgTypes'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        // A FollowButton must sit at follow_button; any other view type there fails the lookup.
        target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_button, "field 'followButton'", FollowButton.class);
    }

    @Override
    public void unbind() {
        InvestorItemBinder.ViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logo = null;
        target.company = null;
        target.orgTypes = null;
        target.content = null;
        target.followButton = null;
    }
}
