/*
 * Fills IndustryChainTitleFragment's four view fields from its inflated layout and sets them to
 * null in unbind. A missing id or a wrong view type throws at bind time, naming the field.
 */
package cn.com.gardetix.modules.industrychain;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;

public class IndustryChainTitleFragment_ViewBinding implements Unbinder {
  private IndustryChainTitleFragment target;

  public IndustryChainTitleFragment_ViewBinding(IndustryChainTitleFragment target, View source) {
    this.target = target;

    // titleLayout is fetched as a plain View with no type check, which matches its declared field
    // type.
    target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    IndustryChainTitleFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.amount = null;
    target.number = null;
    target.title = null;
  }
}
