/*
 * Wires a NoteBinder.ViewHolder's title, subtitle and content fields to the TextViews with the
 * same ids in the note row, and clears them on unbind.
 */
package cn.com.gardetix.modules.personal.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class NoteBinder$ViewHolder_ViewBinding implements Unbinder {
  private NoteBinder.ViewHolder target;

  public NoteBinder$ViewHolder_ViewBinding(NoteBinder.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    NoteBinder.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call drops the stored holder before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.content = null;
  }
}
