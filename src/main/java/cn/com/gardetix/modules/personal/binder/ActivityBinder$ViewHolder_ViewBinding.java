/*
 * Fills an ActivityBinder.ViewHolder's view fields from its row layout. The constructor looks up
 * each view by id in the source view and casts it to the field's type; unbind nulls them again.
 * unbind may run only once per instance, since a second call finds target cleared and throws
 * IllegalStateException.
 */
package cn.com.gardetix.modules.personal.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class ActivityBinder$ViewHolder_ViewBinding implements Unbinder {
  private ActivityBinder.ViewHolder target;

  public ActivityBinder$ViewHolder_ViewBinding(ActivityBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a layout lacking one of these ids fails here instead of leaving a
    // null field for bind to trip on later.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind hit the check above.
    this.target = null;

    target.time = null;
    target.image = null;
    target.state = null;
    target.title = null;
    target.content = null;
  }
}
