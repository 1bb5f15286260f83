/*
 * Looks up the ring, name and percent views of a ChartItemBinder row by id and stores them in its
 * holder. It fails with a message naming the field when a view is absent or has the wrong type.
 * unbind clears the three fields, and a second call throws IllegalStateException.
 */
package cn.com.gardetix.modules.entities.binder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.FontTextView;
import cn.com.gardetix.modules.widgets.RingView;

public class ChartItemBinder$ViewHolder_ViewBinding implements Unbinder {
  private ChartItemBinder.ViewHolder target;

  public ChartItemBinder$ViewHolder_ViewBinding(ChartItemBinder.ViewHolder target, View source) {
    this.target = target;

    target.rounded = Utils.findRequiredViewAsType(source, R.id.rounded, "field 'rounded'", RingView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", FontTextView.class);
    target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", FontTextView.class);
  }

  @Override
  public void unbind() {
    ChartItemBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rounded = null;
    target.name = null;
    target.percent = null;
  }
}
