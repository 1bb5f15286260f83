/*
 * Callbacks for a brand's investor business screen, each section delivered on its own: fund type
 * data, one fund list page with index and total, and BrandFundDireViewModel data, plus an error
 * callback.
 */
package cn.com.gardetix.modules.brand.mvpview;

import cn.com.gardetix.data.model.brand.BrandFundDireViewModel;
import cn.com.gardetix.data.model.brand.BrandFundListViewModel;
import cn.com.gardetix.data.model.entities.FundTypeViewModel;
import cn.com.gardetix.modules.base.mvp.MvpView;

import java.util.List;

public interface BrandInvestorBusinessView extends MvpView {

    void onLoadDataError(Throwable throwable);

    void setFundTypeData(FundTypeViewModel fundTypeData);

    void setFundListData(List<BrandFundListViewModel> fundList, int pageIndex, int totalCount);

    void setFundDireData(BrandFundDireViewModel fundDireData);
}
