/*
 * Provides the shared paged search list: subclasses supply a layout and loadData(page), and their
 * presenter reports back through setData or onLoadDataError. The base class tracks which page is
 * shown and drives the pull-to-refresh and load-more indicators. It switches between the loading,
 * error, empty and content panels. Load-more stays off until a result shows that more pages exist.
 * The subclasses in this document fill their adapter first and then call super.setData, which
 * finishes the indicators and updates paging.
 */
package cn.com.gardetix.modules.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiException;
import cn.com.gardetix.data.model.searchoptions.PageParam;
import cn.com.gardetix.modules.base.LazyFragment;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.widgets.CvsClassicsHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import retrofit2.HttpException;

abstract class SearchListFragment<M> extends LazyFragment implements ListMvpView<M>, OnRefreshLoadMoreListener {
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    ProgressBar loadingView;
    @BindView(R.id.error)
    View errorView;
    @BindView(R.id.empty)
    View emptyView;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.retry)
    View retry;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.empty_text)
    protected TextView emptyText;
    /**
     * Last page that was shown: reset to 1 on a page-1 result and raised by one on each later
     * page. onLoadMore asks for currentPage + 1.
     */
    private int currentPage = 1;
    /**
     * Set in onActivityCreated, so before that setToastText does nothing.
     */
    private CvsClassicsHeader header;

    /**
     * Views must be bound before init runs, because init uses refreshLayout, retry and
     * recyclerView.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Off until the first setData reports that more pages exist.
        refreshLayout.setEnableLoadMore(false);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing the loading panel first lets onLoadDataError show the full error panel
                // again if the retry also fails.
                showLoadingView();
                loadData(1);
            }
        });
        recyclerView.setItemAnimator(null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast expects the layout's refresh header to be a CvsClassicsHeader and throws
        // ClassCastException otherwise.
        header= (CvsClassicsHeader) refreshLayout.getRefreshHeader();
    }

    @Override
    public void setToastText(String text){
        if (header!=null){
            header.setToastText(text);
        }
    }

    public abstract int getLayout();

    public abstract void loadData(int page);

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(currentPage + 1);
    }

    /**
     * Load-more is enabled only while page < totalPage. For example, with 3 total pages, page 2
     * enables it and page 3 disables it.
     */
    @Override
    public void setData(List<M> data, int page, int totalCount) {
        showContentView();
        int totalPage = PageParam.getTotalPage(totalCount);
        refreshLayout.setEnableLoadMore(page < (totalPage));
        // A page-1 result ends a refresh and resets the counter; an empty first page shows the
        // empty panel instead of the list.
        if (page == 1) {
            refreshLayout.finishRefresh();
            currentPage = 1;
            if (data.isEmpty()) {
                showEmptyView();
            }
        } else {
            refreshLayout.finishLoadMore();
            // Counts up rather than storing page, so each later page is assumed to be currentPage
            // + 1.
            currentPage++;
        }
    }

    @Override
    public void onLoadDataError(Throwable throwable, int page) {
        // A visible loading panel means nothing is on screen yet, so the full error panel replaces
        // it. Otherwise only the matching refresh or load-more indicator is finished as failed,
        // and the list stays shown.
        if (loadingView.getVisibility() == View.VISIBLE) {
            showErrorView(throwable);
        } else {
            if (page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    /**
     * Hides all four panels so that each show method can turn on only what it needs.
     */
    private void resetViewState() {
        refreshLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    public void showLoadingView() {
        resetViewState();
        loadingView.setVisibility(View.VISIBLE);
    }

    public void showErrorView(@NonNull Throwable error) {
        resetViewState();
        boolean httpError = error instanceof HttpException;
        // An ApiException with code "005" shows the error panel with no image, retry or text. Any
        // other error offers retry, with the server message for an HttpException and the network
        // message otherwise.
        if (error instanceof ApiException && "005".equals(((ApiException) error).getCode())) {
            errorView.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            retry.setVisibility(View.GONE);
            errorText.setText("");
        } else {
            errorView.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.VISIBLE);
            retry.setVisibility(View.VISIBLE);
            errorText.setText(httpError ? R.string.error_server : R.string.error_network);
        }
    }

    public void showEmptyView() {
        // The refresh layout stays visible under the empty panel.
        showContentView();
        emptyText.setText(R.string.no_search_data);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showContentView() {
        resetViewState();
        refreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * True only while the pull-to-refresh header is in its refreshing state.
     */
    public boolean isRefreshing() {
        return refreshLayout.getState() == RefreshState.Refreshing;
    }
}
