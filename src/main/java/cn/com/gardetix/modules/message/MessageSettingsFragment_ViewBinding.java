/*
 * Binds the fragment's grid view from the given root view by id, throwing if it is absent or has
 * another type. unbind clears that field and throws on a second call.
 */
package cn.com.gardetix.modules.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.AutoMeasureHeightGridView;

public class MessageSettingsFragment_ViewBinding implements Unbinder {
  private MessageSettingsFragment target;

  public MessageSettingsFragment_ViewBinding(MessageSettingsFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", AutoMeasureHeightGridView.class);
  }

  @Override
  public void unbind() {
    MessageSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, target is null, so any later unbind fails fast.
    this.target = null;

    target.gridView = null;
  }
}
