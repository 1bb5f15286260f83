/*
 * View contract with one setter that receives a ChainCompanyCount for display.
 */
package cn.com.gardetix.modules.industrychain.mvpview;

import cn.com.gardetix.data.model.industrychain.ChainCompanyCount;
import cn.com.gardetix.modules.base.mvp.MvpView;

public interface IndustryCompanyView extends MvpView {

    void setCompanyData(ChainCompanyCount data);
}
