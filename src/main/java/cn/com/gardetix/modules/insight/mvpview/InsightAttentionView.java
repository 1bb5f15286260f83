/*
 * Contract through which InsightAttentionPresenter hands a screen its combined header-and-industry
 * model, or the load error.
 */
package cn.com.gardetix.modules.insight.mvpview;

import cn.com.gardetix.data.model.industrychain.InsightMainViewModel;
import cn.com.gardetix.modules.base.mvp.MvpView;

public interface InsightAttentionView extends MvpView {

    void setData(InsightMainViewModel data);

    void loadData();

    void onLoadDataError(Throwable e);
}
