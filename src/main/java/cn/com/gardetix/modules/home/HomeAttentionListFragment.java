/*
 * Base for a paged pull-to-refresh list. It inflates the subclass layout, binds its views, and
 * routes SmartRefreshLayout refresh and load-more gestures to loadData. currentPage is the last
 * page shown: refresh asks for page 1, load more asks for currentPage + 1, and setData moves the
 * counter when data arrives. Load more is enabled only when a page returns at least 20 items. The
 * screen shows one of four states: loading, error, empty (with content) or content.
 */
package cn.com.gardetix.modules.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.LazyFragment;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.widgets.CvsClassicsHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import retrofit2.HttpException;

public abstract class HomeAttentionListFragment<M> extends LazyFragment implements ListMvpView<M>,
        OnRefreshLoadMoreListener {

    /**
     * Reset to 1 when page-1 data arrives and raised by one for each later page. Example: after
     * pages 1 and 2 it is 2, so the next load more asks for page 3.
     */
    private int     currentPage = 1;

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Fetched from refreshLayout on first use in setToastText and reused afterward.
     */
    private CvsClassicsHeader header;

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

    /**
     * The returned layout must contain every id bound below, or binding fails.
     */
    public abstract int getLayout();

    /**
     * Called with 1 on refresh and retry, and with currentPage + 1 on load more.
     */
    public abstract void loadData(int currentPage);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before init because init uses the bound fields at once.
        View rootView = inflater.inflate(getLayout(), container, false);
        ButterKnife.bind(this, rootView);

        init();
        return rootView;
    }

    private void init() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Kept off until setData sees a full page.
        refreshLayout.setEnableLoadMore(false);


        // Retry shows the loading view first, so a second failure shows the error view again
        // rather than only ending the refresh animation.
        errorView.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                loadData(1);
            }
        });

        // With no item animator, adapter updates appear without change animations.
        recyclerView.setItemAnimator(null);
    }

    @Override
    public void setToastText(String text) {
        // The cast requires the refresh header to be a CvsClassicsHeader; if there is no header,
        // the text is dropped.
        if (header == null) {
            header = (CvsClassicsHeader) refreshLayout.getRefreshHeader();
        }
        if (header != null) {
            header.setToastText(text);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadData(1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        loadData(currentPage + 1);
    }

    @Override
    public void setData(List<M> data, int currentPage, int totalCount) {
        showContentView();

        // 满一页（20条）时才允许加载更多
        refreshLayout.setEnableLoadMore(data != null && data.size() >= 20);

        // On page 1 the refresh animation ends and the counter resets. An empty list shows the
        // empty view on top of the content state.
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
            this.currentPage = 1;
            if (data.isEmpty()) {
                showEmptyView();
            }
        } else {
            refreshLayout.finishLoadMore();
            // Each later page raises the counter by one.
            this.currentPage += 1;
        }
    }

    @Override
    public void lazyLoad() {
        // autoRefresh shows the header and fires onRefresh, which calls loadData(1).
        refreshLayout.autoRefresh();
    }

    @Override
    public void onLoadDataError(Throwable e, int currentPage) {
        // A visible loading view means nothing has been shown yet, as on a retry, so the full
        // error view replaces it. An HttpException selects the server message; any other Throwable
        // selects the network message.
        if (loadingView.getVisibility() == View.VISIBLE) {
            boolean networkError = !(e instanceof HttpException);

            showErrorView(networkError);
        } else {
            if (currentPage == 1) {
                // Ending as failed keeps the current list on screen.
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    /**
     * Every show method starts here, so states never overlap except empty, which adds to content.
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

    public void showErrorView(boolean networkError) {
        resetViewState();
        errorTextView.setText(networkError ? R.string.error_network : R.string.error_server);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * The refresh layout stays visible beside the empty view, so the user can still pull to
     * refresh.
     */
    public void showEmptyView() {
        showContentView();
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showContentView() {
        resetViewState();
        refreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * True only during a pull-to-refresh, not during load more.
     */
    public boolean isRefreshing() {
        return refreshLayout.getState() == RefreshState.Refreshing;
    }
}
