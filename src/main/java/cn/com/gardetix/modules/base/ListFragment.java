/*
 * Fragment form of the paged list screen, which loads page 1 through LazyFragment's lazyLoad hook.
 * Views are bound to the inflated layout in onCreateView. Refresh, load-more and retry all go
 * through the subclass's loadData, and results return through setData or onLoadDataError. Its
 * error view can also switch to a no-authority state, with its own image and text and without
 * retry.
 */
package cn.com.gardetix.modules.base;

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
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.widgets.CvsClassicsHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import retrofit2.HttpException;

public abstract class ListFragment<M> extends LazyFragment implements ListMvpView<M>, OnRefreshLoadMoreListener {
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
    protected View emptyView;
    @BindView(R.id.retry)
    protected View retry;
    @BindView(R.id.empty_image)
    protected ImageView emptyImage;
    @BindView(R.id.error_image)
    protected ImageView errorImage;
    @BindView(R.id.empty_text)
    protected TextView emptyText;
    /**
     * Protected and filled lazily by setToastText, so subclasses may find it null before the first
     * toast.
     */
    protected CvsClassicsHeader header;

    private int currentPage = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View v = inflater.inflate(getLayout(), container, false);
        // Binding here lets init use the views before onViewCreated triggers the first load.
        ButterKnife.bind(this, v);
        init();
        return v;
    }

    public abstract int getLayout();

    public abstract void loadData(final int page);

    private void init() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(false);

        retry.setOnClickListener(new View.OnClickListener() {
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
        // Example: with currentPage 2 this asks for page 3.
        loadData(currentPage + 1);
    }


    @Override
    public void setData(List<M> list, int pageNo, int total) {
        showContentView();
        int totalPage = PageParam.getTotalPage(total);
        // Example: with totalPage 4, page 3 keeps load-more on, and page 4 turns it off.
        refreshLayout.setEnableLoadMore(pageNo < totalPage);
        if (pageNo == 1) {
            refreshLayout.finishRefresh();
            currentPage = 1;
            if (list.isEmpty()) {
                showEmptyView();
            }
        } else {
            refreshLayout.finishLoadMore();
            // Advances by one per loaded page; onLoadMore relies on it to ask for the next page.
            currentPage++;
        }
    }

    /**
     * Called by LazyFragment once the view exists and the fragment is visible, or directly from
     * onViewCreated when lazy mode is off.
     */
    @Override
    public void lazyLoad() {
        loadData(1);
    }

    @Override
    public void onLoadDataError(Throwable t, int pageToLoad) {
        if (pageToLoad == 1) {
            refreshLayout.finishRefresh(false);

            if (t instanceof ApiException) {
                ApiException apiException = (ApiException) t;
                // An ApiException with this code keeps the list shown instead of the error view.
                if ("ops6009".equalsIgnoreCase(apiException.getCode())) {
                    showContentView();
                    return;
                }
            }

            // An HttpException is reported as a server error; any other throwable counts as a
            // network error.
            showErrorView(t, !(t instanceof HttpException));
        } else {
            // A failed later page leaves currentPage as it was, so the next load-more asks for the
            // same page again.
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Public, so subclasses can hide all four states before showing a view of their own.
     */
    public void resetViewState() {
        refreshLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    public void showLoadingView() {
        resetViewState();
        loadingView.setVisibility(View.VISIBLE);
    }

    public void showErrorView(Throwable t, boolean isNetworkError) {
        resetViewState();
        // Retry, image and text are reset on every call, so an earlier no-authority state does not
        // carry over to a plain error.
        retry.setVisibility(View.VISIBLE);
        errorImage.setImageResource(R.drawable.ic_state_error);
        errorTextView.setText(isNetworkError ? R.string.error_network : R.string.error_server);
        errorView.setVisibility(View.VISIBLE);

        // 无权限处理
        if (t instanceof ApiException) {
            ApiException exception = (ApiException) t;
            String code = exception.getCode();
            // With no code, the default error view set above stays; a switch on a null String
            // would throw.
            if (code == null) {
                return;
            }
            switch (code) {
                case "4011":
                case "4012":
                case "4013":
                case "4014":
                    // Any of these four codes replaces the default with the no-authority image and
                    // text and hides retry.
                    retry.setVisibility(View.GONE);
                    errorImage.setImageResource(R.drawable.ic_no_authority);
                    errorTextView.setText("暂无权限");
                    break;
            }
        }
    }

    public void showEmptyView() {
        // The content area stays visible behind the empty view.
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
}
