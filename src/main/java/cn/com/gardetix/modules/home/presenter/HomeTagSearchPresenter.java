/*
 * Searches tags by keyword and marks those already chosen. searchTag builds a SearchTag with
 * isYaHei as the keywords and a fixed sort key and type, then maps each returned Tag to a
 * SingleLevelItem keyed by its id as text. The view receives the same isYaHei back with the items,
 * so each result set arrives paired with its keyword.
 */
package cn.com.gardetix.modules.home.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.SearchTag;
import cn.com.gardetix.data.model.Tag;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.filter.model.SingleLevelItem;
import cn.com.gardetix.modules.home.mvpview.HomeTagSearchView;

import java.util.ArrayList;
import java.util.List;

public class HomeTagSearchPresenter extends RxPresenter<HomeTagSearchView> {

    public void searchTag(String isYaHei, List<String> key) {
        SearchTag searchTag = new SearchTag();
        // The keyword sent to the server is isYaHei; key is used only for marking selections.
        searchTag.setKeywords(isYaHei);
        searchTag.setSortKey("eF");
        searchTag.setType(1);
        makeApiCall(ApiClient.getHomeService().searchTag(searchTag), new OnResponseListener<List<Tag>>() {
            @Override
            public void onNext(List<Tag> data) {
                if (!isViewAttached()) return;
                if (data == null) return;
                if (data == null) return;
                List<SingleLevelItem> singleLevelItemList = new ArrayList<>();
                for (Tag tag : data) {
                    SingleLevelItem item = new SingleLevelItem("" + tag.getId(), tag.getTagsName());
                    // Selection compares ids as strings: tag id 15 is selected when key contains
                    // "15". A null key selects nothing.
                    if (key != null && key.contains("" + tag.getId())) {
                        item.setSelected(true);
                    }
                    singleLevelItemList.add(item);
                }
                // Items keep the server's order; a null response produces no callback at all.
                getView().setData(isYaHei, singleLevelItemList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isViewAttached()) return;
                getView().onLoadDataError(e);
            }
        });
    }

}
