/*
 * Fetches tag suggestions for the guide screen and saves the chosen ones. getData requests either
 * top tags or guide tags built from the GuideTagData, and both results reach the view through
 * setData. saveSettingAttention posts the list and reports nothing back to the view.
 */
package cn.com.gardetix.modules.home.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.home.GuideTagData;
import cn.com.gardetix.data.model.home.HomeSettingData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.home.mvpview.HomeGuideTagView;

import java.util.List;

public class HomeGuideTagPresenter extends RxPresenter<HomeGuideTagView> {

    public void getData(GuideTagData guideTagData) {
        // A null or empty industry list selects the top-tag request below.
        List<Integer> industryTagIds = guideTagData.getIndustryIdsList();
        // without selected industries fall back to the top tags
        makeApiCall(industryTagIds == null || industryTagIds.size() == 0
                ? ApiClient.getHomeService().getTopTag()
                : ApiClient.getHomeService().getGuideTag(guideTagData), new OnResponseListener<List<HomeSettingData>>() {
            @Override
            public void onNext(List<HomeSettingData> data) {
                // A result that arrives after detach, or a null list, is dropped; errors reach the
                // view only while it is attached.
                if (!isViewAttached()) return;
                if (data == null) return;
                getView().setData(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isViewAttached()) return;
                getView().onLoadDataError(e);
            }
        });
    }

    /**
     * A save failure goes to the base listener only, and a success has no effect on the view.
     */
    public void saveSettingAttention(List<HomeSettingData> dataList) {
        makeApiCall(ApiClient.getHomeService().saveSettingAttention(dataList), new OnResponseListener<Object>() {
            @Override
            public void onNext(Object data) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

}
