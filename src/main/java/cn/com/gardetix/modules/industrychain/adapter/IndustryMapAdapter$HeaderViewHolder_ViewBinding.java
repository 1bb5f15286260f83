/*
 * Finds the header TextView in a header row's view and stores it in
 * IndustryMapAdapter.HeaderViewHolder; unbind clears that field again.
 */
package cn.com.gardetix.modules.industrychain.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class IndustryMapAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private IndustryMapAdapter.HeaderViewHolder target;

  @UiThread
  public IndustryMapAdapter$HeaderViewHolder_ViewBinding(IndustryMapAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view has no child with this id or that child is not a TextView.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryMapAdapter.HeaderViewHolder target = this.target;
    // unbind may run only once, because the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
  }
}
