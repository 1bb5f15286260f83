/*
 * Links each view field of IndustryBrandAdapter.BrandViewHolder to its view in the inflated brand
 * header layout, and nulls those fields again on unbind. The constructor looks up every id under
 * source. A view that is missing or of the wrong class makes Utils throw, and the quoted field
 * name appears in the message. unbind can succeed only once, because it clears the stored holder
 * first.
 */
package cn.com.gardetix.modules.industrychain.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.widgets.FlowLayout;
import cn.com.gardetix.modules.widgets.LogoView;

public class IndustryBrandAdapter$BrandViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. It is the marker that unbind checks.
   */
  private IndustryBrandAdapter.BrandViewHolder target;

  public IndustryBrandAdapter$BrandViewHolder_ViewBinding(IndustryBrandAdapter.BrandViewHolder target,
      View source) {
    this.target = target;

    // Finds and casts in one call, so a layout change that alters a view's class fails here rather
    // than at first use.
    target.brandLayout = Utils.findRequiredViewAsType(source, R.id.brand_layout, "field 'brandLayout'", LinearLayout.class);
    target.brandLogo = Utils.findRequiredViewAsType(source, R.id.brand_logo, "field 'brandLogo'", LogoView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    target.brandTypeLayout = Utils.findRequiredViewAsType(source, R.id.brand_type_layout, "field 'brandTypeLayout'", FlowLayout.class);
    target.brandAmount = Utils.findRequiredViewAsType(source, R.id.brand_amount, "field 'brandAmount'", TextView.class);
    target.brandCompanyCount = Utils.findRequiredViewAsType(source, R.id.brand_company_count, "field 'brandCompanyCount'", TextView.class);
    target.brandEventCount = Utils.findRequiredViewAsType(source, R.id.brand_event_count, "field 'brandEventCount'", TextView.class);
    target.amountContainer = Utils.findRequiredViewAsType(source, R.id.brand_amount_container, "field 'amountContainer'", LinearLayout.class);
    target.companyCountContainer = Utils.findRequiredViewAsType(source, R.id.brand_company_count_container, "field 'companyCountContainer'", LinearLayout.class);
    target.eventCountContainer = Utils.findRequiredViewAsType(source, R.id.brand_event_count_container, "field 'eventCountContainer'", LinearLayout.class);
    // Uses the uncast lookup because sectionDivider is declared as a plain View.
    target.sectionDivider = Utils.findRequiredView(source, R.id.section_divider, "field 'sectionDivider'");
    target.eventHeaderLayout = Utils.findRequiredViewAsType(source, R.id.event_header_layout, "field 'eventHeaderLayout'", RelativeLayout.class);
    target.viewMoreLayout = Utils.findRequiredViewAsType(source, R.id.view_more_layout, "field 'viewMoreLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IndustryBrandAdapter.BrandViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets the holder outlive its views without keeping them alive.
    target.brandLayout = null;
    target.brandLogo = null;
    target.brandName = null;
    target.brandTypeLayout = null;
    target.brandAmount = null;
    target.brandCompanyCount = null;
    target.brandEventCount = null;
    target.amountContainer = null;
    target.companyCountContainer = null;
    target.eventCountContainer = null;
    target.sectionDivider = null;
    target.eventHeaderLayout = null;
    target.viewMoreLayout = null;
  }
}
