/*
 * Base activity for paged lists that binds the list, refresh, loading, error and empty views and
 * switches between them. Pull-to-refresh and retry ask the subclass's loadData for page 1, and
 * load-more asks for the page after currentPage. Results come back through setData or
 * onLoadDataError, which end the refresh or load-more gesture, update currentPage and choose the
 * visible view. Every show method hides all states first, so loading, error and content never show
 * together.
 */
package cn.com.gardetix.modules.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiException;
import cn.com.gardetix.data.model.searchoptions.PageParam;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.widgets.CvsClassicsHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import retrofit2.HttpException;

public abstract class ListActivity<M> extends BaseActivity implements ListMvpView<M>, OnRefreshLoadMoreListener {
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    protected SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    ProgressBar loadingView;
    @BindView(R.id.error)
    View errorView;
    @BindView(R.id.error_text)
    protected TextView errorTextView;
    @BindView(R.id.empty)
    View emptyView;
    @BindView(R.id.empty_image)
    protected ImageView emptyImage;

    @BindView(R.id.empty_text)
    protected TextView emptyText;
    private CvsClassicsHeader header;

    /**
     * Last page shown; starts at 1 and is changed only by setData.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which requires every id named in the
        // @BindView fields.
        setContentView(getLayout());

        ButterKnife.bind(this);

        init();
    }

    public abstract int getLayout();

    public abstract void loadData(final int page);

    private void init() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until setData reports that more pages exist.
        refreshLayout.setEnableLoadMore(false);

        // Retry is looked up inside the error view rather than bound, and reloads page 1 behind
        // the loading view.
        errorView.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                loadData(1);
            }
        });

        recyclerView.setItemAnimator(null);
    }

    @Override
    public void setToastText(String content) {
        if (header == null) {
            // Cached after the first lookup; the refresh header must be a CvsClassicsHeader or the
            // cast throws.
            header = (CvsClassicsHeader) refreshLayout.getRefreshHeader();
        }
        if (header != null) {
            header.setToastText(content);
        }
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(1);
    }

    // 上拉加载
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after pages 1 and 2 are shown, currentPage is 2, so this asks for page 3.
        loadData(currentPage + 1);
    }


    @Override
    public void setData(List<M> list, int pageNo, int total) {
        showContentView();
        int totalPage = PageParam.getTotalPage(total);
        // Example: with totalPage 3, a result for page 2 keeps load-more on, and page 3 turns it
        // off.
        refreshLayout.setEnableLoadMore(pageNo < totalPage);
        if (pageNo == 1) {
            refreshLayout.finishRefresh();
            currentPage = 1;
            // The empty view is shown on top of the content area, which showEmptyView keeps
            // visible.
            if (list.isEmpty()) {
                showEmptyView();
            }
        } else {
            refreshLayout.finishLoadMore();
            // Advances by one per loaded page instead of copying pageNo; onLoadMore relies on it
            // to ask for the next page.
            currentPage++;
        }
    }

    @Override
    public void onLoadDataError(Throwable e, int pageToLoad) {
        if (pageToLoad == 1) {
            refreshLayout.finishRefresh(false);

            if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                // An ApiException with this code keeps the list shown instead of the error view.
                if ("ops6009".equalsIgnoreCase(apiException.getCode())) {
                    showContentView();
                    return;
                }
            }

            // An HttpException selects the server-error text; any other failure is shown as a
            // network error.
            if (e instanceof HttpException) {
                showErrorView(false);
            } else {
                showErrorView(true);
            }
        } else {
            // A failed later page only ends the load-more gesture; currentPage is unchanged, so
            // the next load-more asks for the same page.
            refreshLayout.finishLoadMore(false);
        }
    }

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

    public void showErrorView(boolean networkError) {
        resetViewState();
        errorTextView.setText(networkError ? R.string.error_network : R.string.error_server);
        errorView.setVisibility(View.VISIBLE);
    }

    public void showEmptyView() {
        showContentView();
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showContentView() {
        resetViewState();
        refreshLayout.setVisibility(View.VISIBLE);
    }

    public boolean isRefreshing() {
        return refreshLayout.getState() == RefreshState.Refreshing;
    }

    public boolean isLoadingMore() {
        return refreshLayout.getState() == RefreshState.Loading;
    }
}
