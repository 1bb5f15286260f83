/*
 * Reports one content interaction to the server: record packs the content id, the ad-space type
 * and the entry into a RecordBean and posts it through the home service. Both listener callbacks
 * are empty, so neither success nor failure reaches any view.
 */
package cn.com.gardetix.modules.home.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.home.RecordBean;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;

public class ActivityRecordPresenter extends RxPresenter {

    public void record(String contentId, int adSpaceType, int entry) {
        RecordBean recordBean = new RecordBean();
        recordBean.setContentId(contentId);
        // The ad-space type is stored in the content-type field of the bean.
        recordBean.setContentType(adSpaceType);
        recordBean.setEntry(entry);
        makeApiCall(ApiClient.getHomeService().record(recordBean), new OnResponseListener<Object>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {

            }
        });
    }

}
