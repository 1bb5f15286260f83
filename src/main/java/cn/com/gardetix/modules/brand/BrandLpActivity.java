/*
 * Shows one brand's LP data, for the brand whose id arrives as the "id" intent extra that start()
 * puts in. onCreate binds the views and reads the id. Only a non-empty id leads to init(), which
 * wires the RecyclerView to a BrandLpAdapter, hooks up pull-to-refresh and the retry button,
 * attaches a BrandLpPresenter and asks it for both the type data and the list data. The presenter
 * answers through the BrandLpView callbacks. These pass results to the adapter and switch the
 * screen between the progress, error and content states through resetViewState.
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
import cn.com.gardetix.data.model.brand.BrandLpTypeViewModel;
import cn.com.gardetix.data.model.brand.BrandLpViewModel;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.brand.adapter.BrandLpAdapter;
import cn.com.gardetix.modules.brand.mvpview.BrandLpView;
import cn.com.gardetix.modules.brand.presenter.BrandLpPresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class BrandLpActivity extends BaseActivity implements BrandLpView, OnRefreshLoadMoreListener {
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

    private BrandLpAdapter adapter;
    private BrandLpPresenter presenter;

    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_analysis);
        ButterKnife.bind(this);
        initToolbar();
        Bundle extras = getIntent().getExtras();
        // Without extras or an id, init() never runs, so adapter and presenter stay null;
        // onDestroy has to allow for that.
        if (extras == null) return;
        id = extras.getString("id");
        if (TextUtils.isEmpty(id)) return;
        init();
    }

    private void initToolbar() {
        title.setText("当前LP");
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
        adapter = new BrandLpAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Only pull-to-refresh is enabled, so onRefresh is the only way this layout asks for a
        // reload.
        refreshLayout.setEnableLoadMore(false);
        // Retry shows the progress bar first, so a failure during the retry is again handled as a
        // first-load failure in onLoadDataError.
        networkErrorView.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressBar();
                loadData();
            }
        });
        presenter = new BrandLpPresenter();
        presenter.attachView(this);
        loadData();
        showProgressBar();
    }

    private void showEmptyView() {

    }

    /**
     * Each load makes two requests, and each result comes back through its own callback,
     * setTypeData or setListData; either one alone is enough to reveal the content view.
     */
    private void loadData() {
        presenter.getTypeData(id);
        presenter.getListData(id);
    }

    @Override
    public void setTypeData(BrandLpTypeViewModel model) {
        showContentView();
        adapter.setTypeData(model);
        // Ends any pull-to-refresh started by onRefresh, because reloads come back through this
        // same callback.
        refreshLayout.finishRefresh();
    }

    @Override
    public void setListData(List<BrandLpViewModel> list, int total) {
        showContentView();
        adapter.setListData(id, list, total);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadDataError(Throwable e) {
        // A visible progress bar means nothing has been shown yet (first load or retry), so the
        // full-screen error view replaces it. Otherwise the data already on screen stays, and only
        // the refresh and load-more indicators are stopped.
        if (progressBar.getVisibility() == View.VISIBLE) {
            showNetworkErrorView();
        }else {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Hides all three state views, so each show method that follows leaves exactly one of them
     * visible.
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
        // presenter is null when onCreate returned before init(), so this check keeps onDestroy
        // from throwing.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * Entry point for other screens; the "id" key must match the one onCreate reads.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, BrandLpActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }
}
