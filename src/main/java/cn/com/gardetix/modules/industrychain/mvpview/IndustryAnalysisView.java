/*
 * Screen contract that IndustryAnalysisPresenter drives. Each setter receives a finished view
 * model for one section: company counts, trend charts, province charts, events or listed
 * companies. onLoadDataError receives the throwable from any failed request.
 */
package cn.com.gardetix.modules.industrychain.mvpview;

import cn.com.gardetix.data.model.Insight.EventInfoDataViewModel;
import cn.com.gardetix.data.model.industrychain.AnalysisTrendViewModel;
import cn.com.gardetix.data.model.industrychain.ChainCompanyCount;
import cn.com.gardetix.data.model.industrychain.CompanyIpoData;
import cn.com.gardetix.data.model.industrychain.ProvinceCompanyViewModel;
import cn.com.gardetix.data.model.industrychain.ProvinceViewModel;
import cn.com.gardetix.modules.base.mvp.MvpView;

import java.util.List;

public interface IndustryAnalysisView extends MvpView {

    void setCompanyCountData(ChainCompanyCount data);

    /**
     * The presenter passes its single shared trend holder here each time one of its three series
     * arrives.
     */
    void setTrendData(AnalysisTrendViewModel trendModel);

    void setProvinceData(ProvinceViewModel province);

    void setProvinceCompanyData(ProvinceCompanyViewModel provinceCompany);

    void setEventInfoData(EventInfoDataViewModel trendModel);


    void setCompanyIpoData(List<CompanyIpoData> datas);

    void onLoadDataError(Throwable error);

    void loadData();



}
