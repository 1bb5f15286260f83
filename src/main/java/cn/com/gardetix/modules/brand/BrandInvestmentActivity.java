/*
 * Shows a brand's investment analysis as one scrolling list. The caller passes a brand id, a
 * section index and a statistic through the intent, and onCreate reads them back. init wires up
 * the list, the refresh layout and the retry button, then loadData sends five presenter requests.
 * Their results come back through the BrandAnalysisView setters, and each setter hands its section
 * to the adapter and swaps the progress bar for the content. A failure shows the error view only
 * during a first load or a retry, and pull-to-refresh reloads every requested section and returns
 * to the top.
 */
package cn.com.gardetix.modules.brand;

import android.content.Context;
import android.content.Intent;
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
import cn.com.gardetix.data.model.brand.BrandAreaViewModel;
import cn.com.gardetix.data.model.brand.BrandInvestEventViewModel;
import cn.com.gardetix.data.model.brand.BrandInvestStatistic;
import cn.com.gardetix.data.model.entities.IndustryPrefModel;
import cn.com.gardetix.data.model.entities.OrgRoundViewModel;
import cn.com.gardetix.data.model.entities.TrendViewModel;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.brand.adapter.BrandInvestmentAdapter;
import cn.com.gardetix.modules.brand.mvpview.BrandAnalysisView;
import cn.com.gardetix.modules.brand.presenter.BrandInvestmentPresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Implements BrandAnalysisView so the presenter can push each section back, and
 * OnRefreshLoadMoreListener for the pull gesture; init switches load more off, so only refresh is
 * used.
 */
public class BrandInvestmentActivity extends BaseActivity implements BrandAnalysisView, OnRefreshLoadMoreListener {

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

    private BrandInvestmentPresenter presenter;
    /**
     * Brand id from the intent. Every presenter request is keyed by it, and an empty id stops
     * onCreate before anything loads.
     */
    private String id;
    /**
     * Section to scroll to once the event data arrives: 0 goes to the top, 1 to position 1 and 2
     * to position 4; any other value leaves the list where it is. onRefresh resets it to 0.
     */
    private int type;

    private BrandInvestmentAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Statistic handed in by the caller and shown as it is; loadData never requests it, so a
     * refresh leaves it unchanged.
     */
    private BrandInvestStatistic data;

    /**
     * Puts id, data and type under the keys that onCreate reads back. data is read back with
     * getSerializable, so it travels as a Serializable extra.
     */
    public static void start(Context context, String id, int type, BrandInvestStatistic data) {
        Intent intent = new Intent(context, BrandInvestmentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("data", data);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_analysis);
        ButterKnife.bind(this);

        initToolbar();

        Bundle bundle = getIntent().getExtras();
        // Without extras or with an empty id the screen keeps only its toolbar. init never runs,
        // so presenter and adapter stay null, which onDestroy allows for.
        if(bundle == null) return;
        id = bundle.getString("id");
        type = bundle.getInt("type");
        data = (BrandInvestStatistic) bundle.getSerializable("data");

        if(TextUtils.isEmpty(id)) return;

        init();
        // The caller's statistic goes into the adapter at once, with no request of its own.
        adapter.setBrandCountData(data);
    }

    private void initToolbar(){
        title.setText("直投业务-投资分析");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void init(){
        recyclerView.setHasFixedSize(true);
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // With no item animator, sections replaced by the setters redraw without change
        // animations.
        recyclerView.setItemAnimator(null);

        adapter = new BrandInvestmentAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(false);

        // Retry shows the progress bar again before reloading, so a second failure ends on the
        // error view again through onLoadDataError.
        networkErrorView.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgressBar();
                loadData();
            }
        });

        presenter = new BrandInvestmentPresenter();
        presenter.attachView(this);

        loadData();
        showProgressBar();
    }

    /**
     * Sends five independent requests whose replies may arrive in any order; the first reply to
     * arrive switches the screen from progress to content.
     */
    private void loadData(){
        presenter.getTrendData(id);
        presenter.getPreferenceData(id);
        presenter.getRoundData(id);
        presenter.getAreaData(id);
        presenter.getInvestEventData(id);
    }

    @Override
    public void setTrendData(TrendViewModel trendData) {
        // Like every setter here, any single reply shows the content and stops the refresh
        // spinner, even while other sections are still pending.
        showContentView();
        adapter.setTrendData(trendData);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setPreferenceData(IndustryPrefModel preferenceData) {
        showContentView();
        adapter.setPreferenceData(preferenceData);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setOrgRoundData(OrgRoundViewModel data) {
        showContentView();
        adapter.setOrgRoundData(data);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setAreaData(BrandAreaViewModel data) {
        showContentView();
        adapter.setAreaData(data);
        refreshLayout.finishRefresh();
    }

    /**
     * Follows the same pattern for the statistic section, although onCreate sets that section on
     * the adapter directly instead of calling this.
     */
    public void setBrandCountData(BrandInvestStatistic data){
        showContentView();
        adapter.setBrandCountData(data);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setInvestEventData(List<BrandInvestEventViewModel> data, int total) {
        showContentView();
        adapter.setInvestmentEventData(id, data, total);
        refreshLayout.finishRefresh();

        // scroll to the section selected by the caller once the list is laid out
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: with type 2 and at least four items, position 4 is scrolled to the top
                // with no offset; with type 0 the list goes back to the first item.
                switch (type){
                    case 0:
                        if(adapter.getItemCount() >= 0){
                            manager.scrollToPositionWithOffset(0, 0);
                        }
                        break;
                    case 1:
                        if(adapter.getItemCount() >= 1){
                            manager.scrollToPositionWithOffset(1, 0);
                        }
                        break;
                    case 2:
                        if(adapter.getItemCount() >= 4){
                            manager.scrollToPositionWithOffset(4, 0);
                        }
                        break;
                }
            }
        }, 300);
    }

    @Override
    public void onLoadDataError(Throwable e) {
        // A visible progress bar means a first load or a retry is under way, so the failure
        // replaces it with the error view. Otherwise content is already on screen, and only the
        // refresh and load-more indicators are closed.
        if(progressBar.getVisibility() == View.VISIBLE){
            showNetworkErrorView();
        } else {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting type makes the scroll after the refreshed event data go to the top rather than
        // to the section chosen at launch.
        type = 0;
        loadData();
    }

    /**
     * Hides all three states. Each show method calls this first, so exactly one of progress, error
     * or content ends up visible.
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

    private void showEmptyView() {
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
        // presenter is null when onCreate returned early because of missing extras or an empty id.
        if(presenter != null){
            presenter.onDestroy();
        }
    }
}
