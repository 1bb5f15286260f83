/*
 * Looks up the six views of a SearchResultBrandBinder.ViewHolder by id and stores them, failing at
 * once if any is missing or of the wrong type, and nulls them all on unbind; calling unbind twice
 * throws.
 */
package cn.com.gardetix.modules.search.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.FlowLayout;
import cn.com.gardetix.modules.widgets.LogoView;

public class SearchResultBrandBinder$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultBrandBinder.ViewHolder target;

  public SearchResultBrandBinder$ViewHolder_ViewBinding(SearchResultBrandBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Ids and field names do not match one to one: logo is brand_logo, name is brand_name, money
    // is management_money, and textView1 and textView2 are text1 and text2, so renaming an id
    // means changing the matching lookup here.
    target.logo = Utils.findRequiredViewAsType(source, R.id.brand_logo, "field 'logo'", LogoView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'name'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'textView1'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.management_money, "field 'money'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'textView2'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultBrandBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails fast.
    this.target = null;

    target.logo = null;
    target.name = null;
    target.flowLayout = null;
    target.textView1 = null;
    target.money = null;
    target.textView2 = null;
  }
}
