/*
 * Callbacks that SearchPresenter drives: suggestions arrive through setData, saved history through
 * showHistoryData, a completed clear through clearHistorySuccess, and each failure of its calls
 * through onLoadDataError.
 */
package cn.com.gardetix.modules.search.mvpview;

import cn.com.gardetix.data.model.search.SearchData;
import cn.com.gardetix.data.model.search.SearchHistory;
import cn.com.gardetix.modules.base.mvp.MvpView;

import java.util.List;

public interface SearchView extends MvpView {

    void loadData();
    void setData(SearchData data);
    void onLoadDataError(Throwable e);
    void clearHistory();
    void getHistory();
    void showHistoryData(List<SearchHistory> data);
    void clearHistorySuccess();
}
