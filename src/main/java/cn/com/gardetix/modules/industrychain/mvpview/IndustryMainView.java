/*
 * View contract that receives an IndustryChainViewModel through setValuationData, receives load
 * failures as a throwable, and exposes loadData.
 */
package cn.com.gardetix.modules.industrychain.mvpview;

import cn.com.gardetix.data.model.industrychain.IndustryChainViewModel;
import cn.com.gardetix.modules.base.mvp.MvpView;

public interface IndustryMainView extends MvpView {

    void setValuationData(IndustryChainViewModel data);

    void onLoadDataError(Throwable error);

    void loadData();


}
