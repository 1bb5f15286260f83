/*
 * Shows an organization's investment analysis as one scrolling list built from six separate
 * requests. onCreate reads an id and an optional section name from the launch extras. init then
 * sets up the list, pull-to-refresh and the retry button, and attaches a presenter that fetches
 * trend, industry preference, round, cooperation, financing count and investment event data for
 * that id. Each result arrives through its own setter, which shows the content, fills its part of
 * the adapter and ends any refresh. The event list result also scrolls to the requested section.
 * Errors replace the page with the error view only while the progress bar is up.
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
import cn.com.gardetix.data.model.entities.CooperativetViewModel;
import cn.com.gardetix.data.model.entities.FinancingCountViewModel;
import cn.com.gardetix.data.model.entities.IndustryPrefModel;
import cn.com.gardetix.data.model.entities.InvestEventViewModel;
import cn.com.gardetix.data.model.entities.OrgRoundViewModel;
import cn.com.gardetix.data.model.entities.TrendViewModel;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.entities.adapter.InvestmentAnalysisAdapter;
import cn.com.gardetix.modules.entities.mvpview.InvestmentAnalysisView;
import cn.com.gardetix.modules.entities.presenter.InvestmentAnalysisPresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 投资分析页
 */
public class OrgInvestmentAnalysisActivity extends BaseActivity implements InvestmentAnalysisView, OnRefreshLoadMoreListener {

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
     * Created and attached in init, so it stays null when the extras carry no id, which is why
     * onDestroy checks it.
     */
    private InvestmentAnalysisPresenter presenter;
    private InvestmentAnalysisAdapter adapter;
    private String id;
    /**
     * Optional section name that decides where the list scrolls after the event list arrives; a
     * refresh sets it to "trend".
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
        title.setText("投资分析");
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

        adapter = new InvestmentAnalysisAdapter();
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

        presenter = new InvestmentAnalysisPresenter();
        presenter.attachView(this);
        loadData();
        showProgressBar();
    }

    /**
     * Sends all six requests with the same id; each answer comes back through its own setter and
     * fills only its own part of the adapter.
     */
    private void loadData() {
        presenter.getTrendData(id);
        presenter.getPreferenceData(id);
        presenter.getRoundData(id);
        presenter.getCooperativeData(id);
        presenter.getFundCountData(id);
        presenter.getInvestEventData(id);
    }

    @Override
    public void setTrendData(TrendViewModel vm) {
        // Any single result is enough to leave the progress bar; later results call this again and
        // only re-apply the same visibilities.
        showContentView();
        adapter.setTrendData(vm);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setPreferenceData(IndustryPrefModel vm) {
        showContentView();
        adapter.setPreferenceData(vm);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setOrgRoundData(OrgRoundViewModel vm) {
        showContentView();
        adapter.setOrgRoundData(vm);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setCooperativeData(CooperativetViewModel vm) {
        showContentView();
        adapter.setCooperData(vm);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setFinancingCountData(FinancingCountViewModel vm) {
        showContentView();
        adapter.setFinancingCountData(vm);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setInvestEventData(List<InvestEventViewModel> list, int total) {
        showContentView();
        // The id is passed along with the event list and its total count.
        adapter.setInvestmentEventData(id, list, total);
        refreshLayout.finishRefresh();

        // The scroll is posted to run 300 ms later on the list, after the adapter has been given
        // the rows. Section names map to fixed rows: "preference" goes to row 1 and "top10" to row
        // 3, but only when the adapter reports at least 1 or 3 items. "list" goes to the last row,
        // so row 6 when there are 7 items.
        if (!TextUtils.isEmpty(section)) {
            recyclerView.postDelayed(new Runnable() {
                @Override public void run() {
                    switch (section) {
                        case "trend":
                            if (adapter.getItemCount() >= 0)
                                recyclerView.scrollToPosition(0);
                            break;
                        case "preference":
                            if (adapter.getItemCount() >= 1)
                                recyclerView.scrollToPosition(1);
                            break;
                        case "top10":
                            if (adapter.getItemCount() >= 3)
                                recyclerView.scrollToPosition(3);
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
        // After a pull-to-refresh, the list returns to row 0 once the event list has reloaded.
        section = "trend";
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
