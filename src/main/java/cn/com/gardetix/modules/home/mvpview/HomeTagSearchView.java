/*
 * Contract for tag search results: HomeTagSearchPresenter returns the isYaHei keyword it was given
 * together with SingleLevelItem rows, some pre-selected from the key ids.
 */
package cn.com.gardetix.modules.home.mvpview;

import cn.com.gardetix.modules.base.mvp.MvpView;
import cn.com.gardetix.modules.filter.model.SingleLevelItem;

import java.util.List;

public interface HomeTagSearchView extends MvpView {
    void setData(String isYaHei, List<SingleLevelItem> data);

    void loadData(String isYaHei, List<String> key);

    void onLoadDataError(Throwable e);
}
