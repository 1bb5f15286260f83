/*
 * Callbacks a brand analysis screen implements so that each chart or list section arrives on its
 * own call, plus one error callback shared by all loads.
 */
package cn.com.gardetix.modules.brand.mvpview;

import cn.com.gardetix.data.model.brand.BrandAreaViewModel;
import cn.com.gardetix.data.model.brand.BrandInvestEventViewModel;
import cn.com.gardetix.data.model.entities.IndustryPrefModel;
import cn.com.gardetix.data.model.entities.OrgRoundViewModel;
import cn.com.gardetix.data.model.entities.TrendViewModel;
import cn.com.gardetix.modules.base.mvp.MvpView;

import java.util.List;

public interface BrandAnalysisView extends MvpView {

    void onLoadDataError(Throwable throwable);

    void setTrendData(TrendViewModel trendData);

    void setAreaData(BrandAreaViewModel areaData);

    void setPreferenceData(IndustryPrefModel preferenceData);

    void setOrgRoundData(OrgRoundViewModel orgRoundData);

    /**
     * The event list comes with a total count that is passed separately from the list itself.
     */
    void setInvestEventData(List<BrandInvestEventViewModel> investEventList, int totalCount);
}
