/*
 * Receives a brand's FA event list one page at a time, with the page index and total count, or a
 * load error.
 */
package cn.com.gardetix.modules.brand.mvpview;

import cn.com.gardetix.data.model.brand.BrandFaEventViewModel;
import cn.com.gardetix.modules.base.mvp.MvpView;

import java.util.List;

public interface BrandFaBusinessView extends MvpView {
    void onLoadDataError(Throwable throwable);

    void setFaListData(List<BrandFaEventViewModel> faList, int pageIndex, int totalCount);
}
