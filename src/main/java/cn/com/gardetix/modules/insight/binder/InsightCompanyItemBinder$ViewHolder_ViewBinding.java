/*
 * Wires the views of one company row into InsightCompanyItemBinder.ViewHolder's fields and clears
 * them again. The constructor looks each view up under the row's root and fails at once if an id
 * is missing or has the wrong class. unbind nulls the same fields and throws if it is called a
 * second time.
 */
package cn.com.gardetix.modules.insight.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.FollowButton;
import cn.com.gardetix.modules.widgets.LogoView;

public class InsightCompanyItemBinder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; a null value marks the binding as already cleared.
     */
    private InsightCompanyItemBinder.ViewHolder target;

    /**
     * Only a root-view constructor exists here, so the caller must pass the inflated row, as
     * ViewHolder does with itemView.
     */
    public InsightCompanyItemBinder$ViewHolder_ViewBinding(InsightCompanyItemBinder.ViewHolder target, View source) {
        this.target = target;

        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
        target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.exchangeStockCode = Utils.findRequiredViewAsType(source, R.id.exchange_stock_code, "field 'exchangeStockCode'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.peRatioLry = Utils.findRequiredViewAsType(source, R.id.pe_ratio_lry, "field 'peRatioLry'", TextView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", TextView.class);
        // The follow field is bound to the id btn_follow, so the field name and the layout id
        // differ.
        target.follow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'follow'", FollowButton.class);
    }

    @Override
    public void unbind() {
        InsightCompanyItemBinder.ViewHolder target = this.target;
        // A second unbind throws instead of doing nothing, which exposes a double release of the
        // same row.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call is caught by the check above.
        this.target = null;

        target.logo = null;
        target.company = null;
        target.time = null;
        target.exchangeStockCode = null;
        target.amount = null;
        target.peRatioLry = null;
        target.pb = null;
        target.follow = null;
    }
}
