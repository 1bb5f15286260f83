/*
 * Shows a brand's investor business figures as one scrolling list, built the same way as the
 * investment analysis screen. The intent carries an id, a section index and an LP statistic, and
 * init sets up the list, the refresh layout and the retry button. loadData then asks the presenter
 * for fund types, fund directions and the first page of the fund list. Each
 * BrandInvestorBusinessView setter gives its section to the adapter and swaps the progress bar for
 * the content, and the fund list reply also scrolls to the requested section.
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
import cn.com.gardetix.data.model.brand.BrandFundDireViewModel;
import cn.com.gardetix.data.model.brand.BrandFundListViewModel;
import cn.com.gardetix.data.model.brand.BrandLpInvestStatistic;
import cn.com.gardetix.data.model.entities.FundTypeViewModel;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.brand.adapter.BrandInvestorBusinessAdapter;
import cn.com.gardetix.modules.brand.mvpview.BrandInvestorBusinessView;
import cn.com.gardetix.modules.brand.presenter.BrandInvestorBusinessPresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Receives each section from the presenter through BrandInvestorBusinessView; only the refresh
 * half of OnRefreshLoadMoreListener does anything.
 */
public class BrandInvestorBusinessActivity extends BaseActivity implements BrandInvestorBusinessView, OnRefreshLoadMoreListener {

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

    private BrandInvestorBusinessPresenter presenter;
    /**
     * Brand id read from the intent; an empty id stops onCreate before the presenter and adapter
     * exist.
     */
    private String id;
    /**
     * Section chosen by the caller: 0, 1 and 2 scroll to positions 0, 1 and 2 after the fund list
     * arrives, and onRefresh sets it back to 0.
     */
    private int type;

    private BrandInvestorBusinessAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * LP statistic supplied by the caller and never requested again, so a refresh does not change
     * it.
     */
    private BrandLpInvestStatistic data;

    /**
     * Keys must match the ones read in onCreate; data comes back through getSerializable.
     */
    public static void start(Context context, String id, int type, BrandLpInvestStatistic data) {
        Intent intent = new Intent(context, BrandInvestorBusinessActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_analysis);
        ButterKnife.bind(this);

        initToolbar();

        Bundle bundle = getIntent().getExtras();
        // Missing extras or an empty id leave init unrun, with presenter still null, which
        // onDestroy checks for.
        if(bundle == null) return;
        id = bundle.getString("id");
        type = bundle.getInt("type");
        data = (BrandLpInvestStatistic) bundle.getSerializable("data");

        if(TextUtils.isEmpty(id)) return;

        init();
        // The caller's statistic is handed to the adapter at once, with no request of its own.
        adapter.setFundCountData(data);
    }

    private void initToolbar(){
        title.setText("机构投资人业务");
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
        recyclerView.setItemAnimator(null);

        adapter = new BrandInvestorBusinessAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load more is off, so only the first page of the fund list is ever shown.
        refreshLayout.setEnableLoadMore(false);

        // Retry returns to the progress bar before reloading, so onLoadDataError can tell a failed
        // retry apart and show the error view again.
        networkErrorView.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgressBar();
                loadData();
            }
        });

        presenter = new BrandInvestorBusinessPresenter();
        presenter.attachView(this);

        loadData();
        showProgressBar();
    }

    /**
     * Three separate requests; whichever answers first replaces the progress bar with the content.
     */
    private void loadData(){
        presenter.getFundTypeData(id);
        presenter.getFundDireData(id);
        // Always asks for page 1, because no load-more path requests later pages.
        presenter.getBrandFundListData(id, 1);
    }

    @Override
    public void setFundTypeData(FundTypeViewModel data) {
        // Any single reply shows the content and ends the refresh, whether or not the other
        // requests have finished.
        showContentView();
        adapter.setFundTypeData(data);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setFundDireData(BrandFundDireViewModel data) {
        showContentView();
        adapter.setFundDireData(data);
        refreshLayout.finishRefresh();
    }

    /**
     * Uses the same steps as the other setters, though onCreate passes the statistic to the
     * adapter directly.
     */
    public void setFundCountData(BrandLpInvestStatistic data){
        showContentView();
        adapter.setFundCountData(data);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setFundListData(List<BrandFundListViewModel> data, int page, int total) {
        showContentView();
        // The page argument is unused here; the adapter gets the id, the rows and the total.
        adapter.setFundListData(id, data, total);
        refreshLayout.finishRefresh();

        // scroll to the section selected by the caller once the list is laid out
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: type 1 with at least one item puts position 1 at the top with offset 0.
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
                        if(adapter.getItemCount() >= 2){
                            manager.scrollToPositionWithOffset(2, 0);
                        }
                        break;
                }
            }
        }, 300);
    }

    @Override
    public void onLoadDataError(Throwable e) {
        // During a first load or retry the progress bar is visible and the error view takes its
        // place. With content showing, only the refresh and load-more indicators are closed.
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
        // Sets type back to 0 so the scroll after the refreshed fund list goes to the top.
        type = 0;
        loadData();
    }

    /**
     * Every show method starts here, so only one of content, progress or error is visible at a
     * time.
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
        // Guards the case where onCreate returned before init created the presenter.
        if(presenter != null){
            presenter.onDestroy();
        }
    }
}
