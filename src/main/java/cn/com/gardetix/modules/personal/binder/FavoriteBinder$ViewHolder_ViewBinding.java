/*
 * Connects a FavoriteBinder.ViewHolder's title, date and type fields to the TextViews with
 * matching ids in its row. unbind nulls them and clears target first, so calling it a second time
 * throws IllegalStateException.
 */
package cn.com.gardetix.modules.personal.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class FavoriteBinder$ViewHolder_ViewBinding implements Unbinder {
  private FavoriteBinder.ViewHolder target;

  public FavoriteBinder$ViewHolder_ViewBinding(FavoriteBinder.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup: if item_favorite lacks one of these ids, binding fails at once rather
    // than leaving the field null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.title = null;
    target.date = null;
    target.type = null;
  }
}
