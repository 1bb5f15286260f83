/*
 * Callbacks a search result screen implements: start a load, receive SearchResultData, or report a
 * load failure.
 */
package cn.com.gardetix.modules.search.mvpview;

import cn.com.gardetix.data.model.search.SearchResultData;
import cn.com.gardetix.modules.base.mvp.MvpView;

public interface SearchResultView extends MvpView  {
    void loadData();
    void setData(SearchResultData data);
    void onLoadDataError(Throwable e);
}
