/*
 * View contract that receives a list of NodeSection objects for display, or a throwable when
 * loading fails.
 */
package cn.com.gardetix.modules.industrychain.mvpview;

import cn.com.gardetix.data.model.industrychain.NodeSection;
import cn.com.gardetix.modules.base.mvp.MvpView;

import java.util.List;

public interface IndustryMapView extends MvpView {

    void setSections(List<NodeSection> sections);

    void onLoadDataError(Throwable error);

}
