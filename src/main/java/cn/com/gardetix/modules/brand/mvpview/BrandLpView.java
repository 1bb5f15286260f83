/*
 * Callbacks for a brand's LP screen: LP type data, and the LP list with its total count, delivered
 * separately, or a load error.
 */
package cn.com.gardetix.modules.brand.mvpview;

import cn.com.gardetix.data.model.brand.BrandLpTypeViewModel;
import cn.com.gardetix.data.model.brand.BrandLpViewModel;
import cn.com.gardetix.modules.base.mvp.MvpView;

import java.util.List;

public interface BrandLpView extends MvpView {
    void onLoadDataError(Throwable throwable);

    void setTypeData(BrandLpTypeViewModel typeData);

    void setListData(List<BrandLpViewModel> lpList, int totalCount);
}
