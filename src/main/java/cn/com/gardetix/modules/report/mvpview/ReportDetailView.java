/*
 * Interface for a report detail screen, which receives the loaded detail data or the error that
 * stopped it.
 */
package cn.com.gardetix.modules.report.mvpview;

import cn.com.gardetix.data.model.report.ReportDetail;
import cn.com.gardetix.modules.base.mvp.MvpView;

public interface ReportDetailView extends MvpView {

    void setData(ReportDetail data);

    void onFailure(Throwable e);
}
