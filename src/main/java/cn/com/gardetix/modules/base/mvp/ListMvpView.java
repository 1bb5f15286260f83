package cn.com.gardetix.modules.base.mvp;

import java.util.List;

/**
 * Views that receive paged lists, along with the current page index and the total item count.
 */
public interface ListMvpView<M> extends MvpView {
    public void onLoadDataError(Throwable e, int pageType);
    public void setData(List<M> data, int pageIndex, int totalCount);
    public void setToastText(String text);
}
