/*
 * Shows an organization's exit analysis as one scrolling list built from three separate requests.
 * onCreate reads an id and an optional section name from the launch extras. init then sets up the
 * list, pull-to-refresh and the retry button, and attaches a presenter that fetches mode, trend
 * and investment data for that id. Each result comes back through its own setter, which shows the
 * content, fills its part of the adapter and ends any refresh. The investment list result also
 * scrolls to the requested section. Errors replace the page with the error view only while the
 * progress bar is up.
 */
package cn.com.gardetix.modules.entities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.ExitInvestViewModel;
import cn.com.gardetix.data.model.entities.ExitModeViewModel;
import cn.com.gardetix.data.model.entities.ExitTrendViewModel;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.entities.adapter.ExitAnalysisAdapter;
import cn.com.gardetix.modules.entities.mvpview.ExitAnalysisView;
import cn.com.gardetix.modules.entities.presenter.ExitAnalysisPresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 退出分析页
 */
public class OrgExitAnalysisActivity extends BaseActivity implements ExitAnalysisView, OnRefreshLoadMoreListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.error)
    View networkErrorView;
    /**
     * Created and attached in init, so it stays null when the extras carry no id; that is why
     * onDestroy checks it.
     */
    private ExitAnalysisPresenter presenter;
    private ExitAnalysisAdapter adapter;
    private String id;
    /**
     * Optional section name that decides where the list scrolls once the investment list arrives;
     * a refresh sets it to the first section.
     */
    private String section;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_analysis);
        ButterKnife.bind(this);

        initToolbar();

        Bundle bundle = getIntent().getExtras();
        // Without extras or a non-empty id, init never runs: no presenter, adapter or refresh
        // listener is set and nothing is requested.
        if (bundle == null) return;
        id = bundle.getString("id");
        section = bundle.getString("section");
        if (TextUtils.isEmpty(id)) return;

        init();
    }

    private void initToolbar() {
        title.setText("退出分析");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, rows that the setters update are redrawn in place without change
        // animations.
        recyclerView.setItemAnimator(null);

        adapter = new ExitAnalysisAdapter();
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Only pull-to-refresh is active, which is why onLoadMore can stay empty.
        refreshLayout.setEnableLoadMore(false);

        networkErrorView.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raising the progress bar before reloading makes onLoadDataError treat a failed
                // retry as a full-page error again.
                showProgressBar();
                loadData();
            }
        });

        presenter = new ExitAnalysisPresenter();
        presenter.attachView(this);
        loadData();
        showProgressBar();
    }

    /**
     * Sends all three requests with the same id; each answer arrives through its own setter and
     * fills only its own part of the adapter.
     */
    private void loadData() {
        presenter.getExitModeData(id);
        presenter.getExitTrendData(id);
        presenter.getExitInvestData(id);
    }

    @Override
    public void setExitModeData(ExitModeViewModel vm) {
        // Any single result is enough to leave the progress bar; later results call this again and
        // only re-apply the same visibilities.
        showContentView();
        adapter.setExitModeData(vm);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setExitTrendData(ExitTrendViewModel vm) {
        showContentView();
        adapter.setExitTrendData(vm);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setExitInvestData(List<ExitInvestViewModel> list, int total) {
        showContentView();
        adapter.setExitInvestData(id, list, total);
        refreshLayout.finishRefresh();

        // The scroll is posted to run 300 ms later on the list, after the adapter has been given
        // the new rows. For example "trend" goes to row 1, and "list" goes to the last row,
        // getItemCount() - 1, so row 4 when there are 5 rows.
        if (!TextUtils.isEmpty(section)) {
            recyclerView.postDelayed(new Runnable() {
                @Override public void run() {
                    switch (section) {
                        case "style":
                            if (adapter.getItemCount() >= 0)
                                recyclerView.scrollToPosition(0);
                            break;
                        case "trend":
                            if (adapter.getItemCount() >= 1)
                                recyclerView.scrollToPosition(1);
                            break;
                        case "list":
                            if (adapter.getItemCount() >= 1)
                                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                            break;
                    }
                }
            }, 300);
        }
    }

    @Override
    public void onLoadDataError(Throwable e) {
        // A visible progress bar means a first load or retry is still showing no content, so the
        // error view takes over. Otherwise content is already on screen, and only the
        // pull-to-refresh is closed and marked failed.
        if (progressBar.getVisibility() == View.VISIBLE) {
            showNetworkErrorView();
        } else {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // After a pull-to-refresh, the list returns to the first section once the investment list
        // has reloaded.
        section = "style";
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {}

    /**
     * Each show method calls this first, so afterwards exactly one of content, progress and error
     * is visible.
     */
    private void resetViewState() {
        refreshLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
    }

    private void showProgressBar() {
        resetViewState();
        progressBar.setVisibility(View.VISIBLE);
    }

    private void showNetworkErrorView() {
        resetViewState();
        networkErrorView.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
    }

    private void showContentView() {
        resetViewState();
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
