/*
 * Looks up the back icon and title by id beneath a root view and stores them in the activity's
 * fields once the superclass's list bindings are in place; unbind undoes this.
 */
package cn.com.gardetix.modules.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.ListActivity_ViewBinding;

public class FollowersMessageSingleActivity_ViewBinding extends ListActivity_ViewBinding {
  private FollowersMessageSingleActivity target;

  public FollowersMessageSingleActivity_ViewBinding(FollowersMessageSingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowersMessageSingleActivity_ViewBinding(FollowersMessageSingleActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // its message.
    target.backIcon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowersMessageSingleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are cleared before super.unbind, so this class undoes its own bindings first.
    target.backIcon = null;
    target.title = null;

    super.unbind();
  }
}
