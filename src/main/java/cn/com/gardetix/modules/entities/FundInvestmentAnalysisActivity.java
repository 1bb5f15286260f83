/*
 * Shows an investment-analysis screen for the record whose "id" arrives in the intent extras, with
 * all sections in one adapter-backed list. loadData sends five independent presenter requests, and
 * each result callback fills its part of the adapter, shows the content and ends any refresh. The
 * progress bar, the network error view and the refresh layout take turns being visible through the
 * show* helpers. When the optional "section" extra is set, the list scrolls to that section after
 * the investment events arrive. Pull-to-refresh reloads all five parts and scrolls back to the
 * top.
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
import cn.com.gardetix.data.model.entities.FinancingCountViewModel;
import cn.com.gardetix.data.model.entities.FundRoundViewModel;
import cn.com.gardetix.data.model.entities.IndustryPrefModel;
import cn.com.gardetix.data.model.entities.InvestEventViewModel;
import cn.com.gardetix.data.model.entities.TrendViewModel;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.entities.adapter.FundInvestmentAnalysisAdapter;
import cn.com.gardetix.modules.entities.mvpview.FundInvestmentAnalysisView;
import cn.com.gardetix.modules.entities.presenter.FundInvestmentAnalysisPresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class FundInvestmentAnalysisActivity extends BaseActivity implements FundInvestmentAnalysisView, OnRefreshLoadMoreListener {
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

    private FundInvestmentAnalysisPresenter presenter;
    private FundInvestmentAnalysisAdapter adapter;

    private String id;
    private String section;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_analysis);
        ButterKnife.bind(this);

        initToolbar();

        Bundle bundle = getIntent().getExtras();
        // Without extras, or with an empty id, init never runs, so the presenter, adapter and
        // refresh listener stay unset and only the title bar works.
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
        recyclerView.setItemAnimator(null);

        adapter = new FundInvestmentAnalysisAdapter();
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(false);

        networkErrorView.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar goes up first, so that if the retry also fails, onLoadDataError
                // sees it visible and shows the error view again.
                showProgressBar();
                FundInvestmentAnalysisActivity.this.loadData();
            }
        });

        presenter = new FundInvestmentAnalysisPresenter();
        presenter.attachView(this);

        loadData();
        // The progress bar stays visible until the first successful callback, which is how
        // onLoadDataError tells a failed first load from a failed pull-to-refresh.
        showProgressBar();
    }

    private void loadData() {
        // The five requests are not chained, so their callbacks may come in any order. The first
        // success reveals the content, and a single failure goes to onLoadDataError even if other
        // parts have loaded.
        presenter.getTrendData(id);
        presenter.getPreferenceData(id);
        presenter.getRoundData(id);
        presenter.getInvestEventData(id);
        presenter.getFundCountData(id);
    }

    @Override
    public void setTrendData(TrendViewModel data) {
        showContentView();
        adapter.setTrendData(data);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setPreferenceData(IndustryPrefModel data) {
        showContentView();
        adapter.setPreferenceData(data);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setFundRoundData(FundRoundViewModel data) {
        showContentView();
        adapter.setFundRoundData(data);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setInvestEventData(List<InvestEventViewModel> data, int total) {
        showContentView();
        // The event list is the only part whose arrival applies the requested section, so the
        // scroll happens even if the other parts arrive later.
        adapter.setInvestmentEventData(id, data, total);
        refreshLayout.finishRefresh();

        if(!TextUtils.isEmpty(section)) {
            // The scroll runs 300 ms later and reads section and the item count at that moment.
            // For example, "list" with 5 items scrolls to position 4, "preference" scrolls to
            // position 1 when there is at least one item, and "trend" scrolls to the top.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    switch (section) {
                        case "trend":
                            if(adapter.getItemCount() >= 0)
                                recyclerView.scrollToPosition(0);
                            break;
                        case "preference":
                            if(adapter.getItemCount() >= 1)
                                recyclerView.scrollToPosition(1);
                            break;
                        case "list":
                            if(adapter.getItemCount() >= 1)
                                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                            break;
                        default:
                            break;
                    }
                }
            }, 300);
        }
    }

    @Override
    public void setFinancingCountData(FinancingCountViewModel data) {
        showContentView();
        adapter.setFinancingCountData(data);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadDataError(Throwable t) {
        // A visible progress bar means nothing has loaded since the last showProgressBar, so the
        // whole screen becomes the error view with its retry button. Otherwise the loaded content
        // stays and only the refresh is ended as failed.
        if (progressBar.getVisibility() == View.VISIBLE) {
            showNetworkErrorView();
        } else {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Setting section to "trend" makes the scroll that follows the reloaded event list return
        // to position 0.
        section = "trend";
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    private void showEmptyView() {

    }

    /**
     * Each show* helper calls this first, so exactly one of the three views is visible afterwards.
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

    private void showContentView() {
        resetViewState();
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The presenter is null when onCreate returned early for a missing id.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
