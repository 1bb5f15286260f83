/*
 * Fills InsightTitleFragment's five view fields from views found by id under the given root, and
 * unbind sets them back to null.
 */
package cn.com.gardetix.modules.insight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class InsightTitleFragment_ViewBinding implements Unbinder {
  private InsightTitleFragment target;

  @UiThread
  public InsightTitleFragment_ViewBinding(InsightTitleFragment target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, makes the lookup throw, so the layout must provide
    // all five ids.
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", ImageView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InsightTitleFragment target = this.target;
    // Throws on a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.follow = null;
    target.amount = null;
    target.number = null;
    target.title = null;
    target.titleLayout = null;
  }
}
