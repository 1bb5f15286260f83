/*
 * Finds the title and subtitle TextViews in a node row's view, stores them in
 * IndustryMapAdapter.ItemViewHolder, and unbind clears both again.
 */
package cn.com.gardetix.modules.industrychain.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class IndustryMapAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private IndustryMapAdapter.ItemViewHolder target;

  @UiThread
  public IndustryMapAdapter$ItemViewHolder_ViewBinding(IndustryMapAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view there is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryMapAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw instead of clearing the fields twice.
    this.target = null;

    target.title = null;
    target.subtitle = null;
  }
}
