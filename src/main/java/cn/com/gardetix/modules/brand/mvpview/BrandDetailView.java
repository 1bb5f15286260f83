/*
 * Receives either the fully assembled brand detail or the error that stopped its loading.
 */
package cn.com.gardetix.modules.brand.mvpview;

import cn.com.gardetix.data.model.brand.BrandDetail;
import cn.com.gardetix.modules.base.mvp.MvpView;

public interface BrandDetailView extends MvpView {
    void onSuccess(BrandDetail detail);

    void onFailure(Throwable throwable);
}
