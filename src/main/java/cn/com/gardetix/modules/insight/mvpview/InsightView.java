/*
 * Screen contract for an industry page; InsightPresenter sends status 1 after adding attention and
 * 2 after deleting it.
 */
package cn.com.gardetix.modules.insight.mvpview;

import cn.com.gardetix.modules.base.mvp.MvpView;

public interface InsightView<M> extends MvpView {

    void setData(M data);

    void setAttentionData(int status);

    void deleteAttentionData(int status);

    void loadData(int type);

    void onLoadDataError(Throwable e);
}
