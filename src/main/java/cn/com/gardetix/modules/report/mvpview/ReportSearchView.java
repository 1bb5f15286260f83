/*
 * Interface for a search screen, which receives hot words, search history and word that clearing
 * history succeeded.
 */
package cn.com.gardetix.modules.report.mvpview;

import cn.com.gardetix.data.model.search.SearchHistory;
import cn.com.gardetix.modules.base.mvp.MvpView;

import java.util.List;

public interface ReportSearchView extends MvpView {

    void setHotWords(List<String> list);

    void setHistory(List<SearchHistory> list);

    void onClearHistorySuccessful();
}
