/*
 * Screen showing exit analysis for the item named by the id extra, in one RecyclerView whose
 * adapter receives three separate results: exit mode, exit trend and the exit investment list.
 * onCreate reads the extras. init wires the list, pull-to-refresh and retry, then attaches a
 * BrandExitPresenter and fires all three requests. Each result swaps the spinner or error view for
 * the content. The type extra picks which row the list scrolls to once the investment list
 * arrives.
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
import cn.com.gardetix.data.model.brand.BrandExitViewModel;
import cn.com.gardetix.data.model.brand.BrandInvestStatistic;
import cn.com.gardetix.data.model.entities.ExitModeViewModel;
import cn.com.gardetix.data.model.entities.ExitTrendViewModel;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.brand.adapter.BrandExitAdapter;
import cn.com.gardetix.modules.brand.mvpview.BrandExitAnalysisView;
import cn.com.gardetix.modules.brand.presenter.BrandExitPresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class BrandExitActivity extends BaseActivity implements BrandExitAnalysisView, OnRefreshLoadMoreListener {
    /**
     * Created only in init, so it stays null when onCreate returns early.
     */
    private BrandExitPresenter presenter;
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
     * Kept as a field so the delayed scroll in setExitInvestData can position rows by index.
     */
    private LinearLayoutManager manager;

    private BrandExitAdapter adapter;

    private String id;
    /**
     * Picks the row scrolled to after the investment list loads. getInt yields 0 when the extra is
     * absent, and onRefresh resets it to 0.
     */
    private int type;
    private BrandInvestStatistic data;

    /**
     * Packs id, type and data under the keys onCreate reads back; data travels as a Serializable
     * and is read with getSerializable.
     */
    public static void start(Context context, String id, int type, BrandInvestStatistic data){
        Intent starter = new Intent(context, BrandExitActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("type", type);
        starter.putExtra("data", data);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_analysis);
        ButterKnife.bind(this);
        initToolbar();

        // With no extras or an empty id, onCreate returns before init, so no presenter is created
        // and no request is sent.
        Bundle bundle = this.getIntent().getExtras();
        if(bundle == null) {
            return;
        }
        this.id = bundle.getString("id");
        this.type = bundle.getInt("type");
        this.data = (BrandInvestStatistic) bundle.getSerializable("data");

        if(TextUtils.isEmpty(this.id)){
            return;
        }
        init();
    }

    private void initToolbar() {
        title.setText("直投业务" + "-" + "退出分析");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandExitActivity.this.finish();
            }
        });
    }

    private void init(){
        recyclerView.setHasFixedSize(true);
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(null);
        adapter = new BrandExitAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off, so only pull-to-refresh re-requests data.
        refreshLayout.setEnableLoadMore(false);

        // Retry shows the spinner first, so a repeated failure falls into the spinner branch of
        // onLoadDataError and shows the error view again.
        networkErrorView.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressBar();
                loadData();
            }
        });

        this.presenter = new BrandExitPresenter();
        this.presenter.attachView(this);
        // showProgressBar follows loadData, so a response delivered before this line would be
        // hidden again by resetViewState; results must arrive later.
        loadData();
        showProgressBar();
    }

    /**
     * Fires three independent requests. Each success calls its own setter, so the content view
     * appears as soon as the first one answers.
     */
    private void loadData() {
        this.presenter.getExitModeData(id);
        this.presenter.getExitTrendData(id);
        this.presenter.getExitInvestData(id);
    }

    /**
     * Each setter calls showContentView, which also hides an error view left by an earlier failed
     * request of the same round.
     */
    @Override
    public void setExitModeData(ExitModeViewModel exitModeViewModel) {
        showContentView();
        adapter.setExitModeData(exitModeViewModel);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setExitTrendData(ExitTrendViewModel exitTrendViewModel) {
        showContentView();
        adapter.setExitTrendData(exitTrendViewModel);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setExitInvestData(List<BrandExitViewModel> exitInvestData, int totalCount) {
        showContentView();
        adapter.setExitInvestData(id, exitInvestData, totalCount);
        refreshLayout.finishRefresh();
        // Runs 300 ms later on the view's queue, after the adapter has received the list. Type 2
        // with more than two rows puts row 2 at the top; type 1 puts row 0 there; type 0 with at
        // least one row puts row 1 there. Other values do not scroll.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch(BrandExitActivity.this.type) {
                    case 2:
                        if(adapter.getItemCount() > 2) {
                            manager.scrollToPositionWithOffset(2, 0);
                        }
                        break;
                    case 1:
                        if(adapter.getItemCount() >= 0) {
                            manager.scrollToPositionWithOffset(0, 0);
                        }
                        break;
                    case 0:
                        if(adapter.getItemCount() >= 1) {
                            manager.scrollToPositionWithOffset(1, 0);
                        }
                        break;
                }
            }
        }, 300);
    }

    /**
     * A visible spinner means no request of this round has succeeded yet, so the error view
     * replaces it. Once any of the three requests has shown content, a later failure only stops
     * the refresh and load-more indicators.
     */
    @Override
    public void onLoadDataError(Throwable e) {
        if(this.progressBar.getVisibility() == View.VISIBLE) {
            showNetworkErrorView();
        }else{
            this.refreshLayout.finishRefresh(true);
            this.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh resets type to 0, so the list scrolls to row 1 once the reloaded investment list
        // arrives.
        this.type = 0;
        loadData();
    }

    /**
     * 重置视图控件状态
     */
    private void resetViewState(){
        this.refreshLayout.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.GONE);
        this.networkErrorView.setVisibility(View.GONE);
    }

    /**
     * 显示进度条
     */
    private void showProgressBar() {
        resetViewState();
        this.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 显示错误界面
     */
    private void showNetworkErrorView(){
        resetViewState();
        this.networkErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示内容视图
     */
    private void showContentView(){
        resetViewState();
        this.refreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示空页面
     */
    private void showEmptyView() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null when onCreate returned before init.
        if(this.presenter != null){
            this.presenter.onDestroy();
        }
    }
}
