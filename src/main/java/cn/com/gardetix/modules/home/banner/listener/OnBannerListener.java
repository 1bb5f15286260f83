/*
 * Callback for a banner item click, given that item's position.
 */
package cn.com.gardetix.modules.home.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
