/*
 * Fills the image field of an InsightImageBinder.ViewHolder from its item view and clears it again
 * on unbind; ButterKnife.bind in the holder's constructor runs this constructor.
 */
package cn.com.gardetix.modules.insight.binder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class InsightImageBinder$ViewHolder_ViewBinding implements Unbinder {
  private InsightImageBinder.ViewHolder target;

  public InsightImageBinder$ViewHolder_ViewBinding(InsightImageBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    InsightImageBinder.ViewHolder target = this.target;
    // A second call to unbind fails here because the first call already left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
