/*
 * Looks up the six views of an investment event row in the given source view and stores them in
 * the holder's fields, then clears them again on unbind. The constructor fills the fields, and
 * unbind drops both its own reference and the holder's, so it can run once per binding.
 */
package cn.com.gardetix.modules.entities.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.LogoView;

public class InvestmentEventItemBinder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private InvestmentEventItemBinder.ViewHolder target;

    public InvestmentEventItemBinder$ViewHolder_ViewBinding(InvestmentEventItemBinder.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view is not of
        // the requested type, so the row layout must contain all six ids.
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
        target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
        target.round = Utils.findRequiredViewAsType(source, R.id.round, "field 'round'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.ipoType = Utils.findRequiredViewAsType(source, R.id.ipo_type, "field 'ipoType'", TextView.class);
    }

    @Override
    public void unbind() {
        InvestmentEventItemBinder.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logo = null;
        target.company = null;
        target.round = null;
        target.date = null;
        target.amount = null;
        target.ipoType = null;
    }
}
