/*
 * Binds the eight views of an IPO company row into the holder's fields by id and type, and nulls
 * them all on unbind. The constructor must run before the holder's fields are read, and unbind may
 * run only once per binding.
 */
package cn.com.gardetix.modules.entities.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.LogoView;

public class IpoCompanyItemBinder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; its null state is what makes a repeat unbind throw.
     */
    private IpoCompanyItemBinder.ViewHolder target;

    public IpoCompanyItemBinder$ViewHolder_ViewBinding(IpoCompanyItemBinder.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the layout or the view found is not of the
        // requested class.
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
        target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.exchangeStockCode = Utils.findRequiredViewAsType(source, R.id.exchange_stock_code, "field 'exchangeStockCode'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.peRatioLry = Utils.findRequiredViewAsType(source, R.id.pe_ratio_lry, "field 'peRatioLry'", TextView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", TextView.class);
        target.ipoType = Utils.findRequiredViewAsType(source, R.id.ipo_type, "field 'ipoType'", TextView.class);
    }

    @Override
    public void unbind() {
        IpoCompanyItemBinder.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field so the holder no longer refers to the row's views.
        target.logo = null;
        target.company = null;
        target.time = null;
        target.exchangeStockCode = null;
        target.amount = null;
        target.peRatioLry = null;
        target.pb = null;
        target.ipoType = null;
    }
}
