/*
 * Interface for an image viewer screen, which receives image lists or a load error, the current
 * collected state of an image, and success flags for collect and cancel-collect requests.
 */
package cn.com.gardetix.modules.report.mvpview;

import cn.com.gardetix.data.model.report.ReportImageModel;
import cn.com.gardetix.modules.base.mvp.MvpView;

import java.util.List;

public interface ReportImageViewerView extends MvpView {

    void setData(List<ReportImageModel> data);

    void onFailure(Throwable e);

    void setCollectStatus(boolean isCollected);

    void collectCompleted(boolean isSuccessful);

    void cancelCollectCompleted(boolean isSuccessful);
}
