/*
 * Binds the four text views of the report search row into SearchResultReportBinder.ViewHolder and
 * releases them in unbind. findRequiredViewAsType throws, naming the field, if an id is missing or
 * has the wrong type. unbind nulls the stored target first, so a repeated call throws
 * IllegalStateException.
 */
package cn.com.gardetix.modules.search.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class SearchResultReportBinder$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultReportBinder.ViewHolder target;

  public SearchResultReportBinder$ViewHolder_ViewBinding(SearchResultReportBinder.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted description strings appear only in those error messages.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultReportBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.source = null;
    target.content = null;
  }
}
