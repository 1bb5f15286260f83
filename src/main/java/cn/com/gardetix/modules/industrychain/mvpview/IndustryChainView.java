/*
 * View contract generic in its payload type M: data arrives through setData, failures through
 * onLoadDataError, and loadData takes a tab position.
 */
package cn.com.gardetix.modules.industrychain.mvpview;

import cn.com.gardetix.modules.base.mvp.MvpView;

public interface IndustryChainView<M> extends MvpView {

    void setData(M data);

    void onLoadDataError(Throwable error);

    void loadData(int tabPosition);

}
