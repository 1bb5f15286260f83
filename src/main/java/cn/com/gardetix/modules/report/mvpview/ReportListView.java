/*
 * Paged list view that also receives a separate total count and each loaded page with its totals.
 */
package cn.com.gardetix.modules.report.mvpview;

import cn.com.gardetix.modules.base.mvp.ListMvpView;

import java.util.List;

public interface ReportListView<M> extends ListMvpView<M> {

    void setReportCount(int count);

    void setListData(List<M> list, int index, int totalCount, int totalPage);
}
