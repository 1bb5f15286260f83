/*
 * Screen for one item's FA business, built on one RecyclerView whose adapter shows statistics
 * passed in by the caller and a list loaded through BrandFaBusinessPresenter. onCreate reads the
 * extras, wires the list, refresh and retry in init, requests page 1, and hands the passed
 * statistics to the adapter straight away. The list response replaces the spinner with the
 * content. A failure before that shows the error view with a retry button.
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
import cn.com.gardetix.data.model.brand.BrandFaEventViewModel;
import cn.com.gardetix.data.model.brand.BrandFaInvestStatistic;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.brand.adapter.BrandFaBusinessAdapter;
import cn.com.gardetix.modules.brand.mvpview.BrandFaBusinessView;
import cn.com.gardetix.modules.brand.presenter.BrandFaBusinessPresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class BrandFaBusinessActivity extends BaseActivity implements BrandFaBusinessView,OnRefreshLoadMoreListener {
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
     * Null when onCreate returns early, which onDestroy checks.
     */
    private BrandFaBusinessPresenter presenter;
    private String id;
    private BrandFaBusinessAdapter adapter;
    /**
     * Statistics supplied by the caller through the data extra rather than fetched; null when that
     * extra is absent.
     */
    private BrandFaInvestStatistic data;

    /**
     * The id and data extras must use the keys onCreate reads; data travels as a Serializable.
     */
    public static void start(Context context, String id, BrandFaInvestStatistic data){
        Intent starter = new Intent(context, BrandFaBusinessActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("data", data);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_analysis);
        ButterKnife.bind(this);
        initToolbar();

        // Without extras or with an empty id, onCreate stops before init, so no presenter exists
        // and no request is sent.
        Bundle bundle = this.getIntent().getExtras();
        if(bundle == null) {
            return;
        }
        this.id = bundle.getString("id");
        this.data = (BrandFaInvestStatistic) bundle.getSerializable("data");

        if(TextUtils.isEmpty(this.id)){
            return;
        }

        init();
        // Runs after init() because it needs the adapter. The spinner stays until the list
        // request answers, so a failed first load still shows the error view.
        adapter.setCountData(data);
    }

    private void initToolbar() {
        title.setText("FA业务");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandFaBusinessActivity.this.finish();
            }
        });
    }

    private void init(){
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(null);
        adapter = new BrandFaBusinessAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is off, so only pull-to-refresh reloads.
        refreshLayout.setEnableLoadMore(false);

        // Retry shows the spinner before reloading, so a further failure shows the error view
        // again.
        networkErrorView.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressBar();
                loadData();
            }
        });

        this.presenter = new BrandFaBusinessPresenter();
        this.presenter.attachView(this);
        loadData();
        // The spinner is shown after the request is sent, so a response delivered before this line
        // would be hidden again.
        showProgressBar();
    }

    /**
     * Always asks for page 1, on first load, retry and refresh alike, so no later page is ever
     * requested here.
     */
    private void loadData() {
        this.presenter.getFaListData(id, 1);
    }

    private void setCountData(BrandFaInvestStatistic data) {
        showContentView();
        adapter.setCountData(data);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setFaListData(List<BrandFaEventViewModel> faListData, int pageIndex, int totalCount) {
        showContentView();

        // Forwards the id, the rows and the total count to the adapter, then ends any running
        // refresh animation.
        adapter.setFaListData(id, faListData, totalCount);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadDataError(Throwable e) {
        // A visible spinner means the list has not loaded yet, so the error view is shown.
        // Otherwise only the refresh indicators are stopped and the existing content stays.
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

    /**
     * Refresh re-requests page 1 without showing the spinner, so a failure here keeps the current
     * content and only stops the indicator.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    /**
     * 重置视图控件状态
     */
    private void resetViewState() {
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
    private void showNetworkErrorView() {
        resetViewState();
        this.networkErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示内容视图
     */
    private void showContentView() {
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
        if(this.presenter != null) {
            this.presenter.onDestroy();
        }
    }
}
