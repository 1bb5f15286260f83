/*
 * View contract with a single setter that receives an AnalysisTrendViewModel for display.
 */
package cn.com.gardetix.modules.industrychain.mvpview;

import cn.com.gardetix.data.model.industrychain.AnalysisTrendViewModel;
import cn.com.gardetix.modules.base.mvp.MvpView;

public interface IndustryTrendView extends MvpView {

    void setTrendData(AnalysisTrendViewModel trendModel);
}
