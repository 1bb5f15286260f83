/*
 * Wires the views of one event row into InsightEventBinder.ViewHolder's fields and clears them
 * again. Each view is looked up under the row root with a required type, so a missing or retyped
 * id fails when the row is built. unbind nulls the fields and throws if it is repeated.
 */
package cn.com.gardetix.modules.insight.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.FontTextView;
import cn.com.gardetix.modules.widgets.LogoView;

public class InsightEventBinder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; after that, it marks the binding as cleared.
     */
    private InsightEventBinder.ViewHolder target;

    public InsightEventBinder$ViewHolder_ViewBinding(InsightEventBinder.ViewHolder target, View source) {
        this.target = target;

        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LogoView.class);
        target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
        target.round = Utils.findRequiredViewAsType(source, R.id.round, "field 'round'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        // Both money views must be FontTextView, so a plain TextView at either id fails this
        // lookup.
        target.currencySymbol = Utils.findRequiredViewAsType(source, R.id.currency_symbol, "field 'currencySymbol'", FontTextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", FontTextView.class);
    }

    @Override
    public void unbind() {
        InsightEventBinder.ViewHolder target = this.target;
        // Guards against releasing the same row twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logo = null;
        target.company = null;
        target.round = null;
        target.date = null;
        target.currencySymbol = null;
        target.amount = null;
    }
}
