/*
 * Looks up the banner's child views by resource id and stores them in the Banner's package-visible
 * fields, then clears those fields again on unbind. The constructor does every lookup at once, so
 * each listed id must exist in the inflated layout, and unbind can run only once per binding.
 */
package cn.com.gardetix.modules.home.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.home.banner.view.BannerViewPager;

public class Banner_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null to mark the binding as spent.
   */
  private Banner target;

  public Banner_ViewBinding(Banner target) {
    // The Banner itself is the view searched, so its children must already be inflated when this
    // runs.
    this(target, target);
  }

  public Banner_ViewBinding(Banner target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the
    // requested type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", BannerViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'indicator'", LinearLayout.class);
    target.numIndicator = Utils.findRequiredViewAsType(source, R.id.num_indicator, "field 'numIndicator'", TextView.class);
    target.bannerTitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannerTitle'", TextView.class);
    target.numIndicatorInside = Utils.findRequiredViewAsType(source, R.id.num_indicatorInside, "field 'numIndicatorInside'", TextView.class);
    target.indicatorInside = Utils.findRequiredViewAsType(source, R.id.indicator_inside, "field 'indicatorInside'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.bannerDefaultImage = Utils.findRequiredViewAsType(source, R.id.banner_default_image, "field 'bannerDefaultImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    Banner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.numIndicator = null;
    target.bannerTitle = null;
    target.numIndicatorInside = null;
    target.indicatorInside = null;
    target.titleView = null;
    target.bannerDefaultImage = null;
  }
}
