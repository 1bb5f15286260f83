/*
 * Shows one entity's managed funds in a single RecyclerView, with fund type, fund sources and fund
 * list as separate sections. onCreate reads an id and an optional section from the intent extras
 * and stops before setup when the extras or the id are missing. loadData sends three presenter
 * requests, and each result goes to its own setter, which shows the content and ends the refresh.
 * The fund-list result also scrolls to the requested section. The progress, error and content
 * views are shown one at a time, because each show method hides all three first.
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
import cn.com.gardetix.data.model.entities.FundListItemViewModel;
import cn.com.gardetix.data.model.entities.FundSourcesViewModel;
import cn.com.gardetix.data.model.entities.FundTypeViewModel;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.entities.adapter.ManagementFundAdapter;
import cn.com.gardetix.modules.entities.mvpview.ManagementFundView;
import cn.com.gardetix.modules.entities.presenter.ManagementFundPresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ManagementFundActivity extends BaseActivity implements ManagementFundView, OnRefreshLoadMoreListener {

  @BindView(R.id.title) TextView title;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
  @BindView(R.id.progressbar) ProgressBar progressBar;
  @BindView(R.id.error) View networkErrorView;

  /**
   * id selects the entity for all three requests. section, when it is type, source or list, picks
   * the row to scroll to after the fund list arrives.
   */
  private String id, section;

  private ManagementFundPresenter presenter;
  private ManagementFundAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_investment_analysis);
    ButterKnife.bind(this);
    initToolbar();

    Bundle bundle = getIntent().getExtras();
    // Without extras or an id, init never runs, so the list, refresh listener and presenter stay
    // unset and only the toolbar works.
    if (bundle == null) return;

    id = bundle.getString("id");
    section = bundle.getString("section");

    if (TextUtils.isEmpty(id)) return;

    init();
  }

  private void initToolbar() {
    title.setText("管理基金");

    View back = findViewById(R.id.back);
    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  private void init() {
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // Item animations are off, since the adapter is updated by three separate responses.
    recyclerView.setItemAnimator(null);

    adapter = new ManagementFundAdapter();
    recyclerView.setAdapter(adapter);

    refreshLayout.setOnRefreshLoadMoreListener(this);
    // Only pull-to-refresh is enabled, because the sections are not paged; this is why onLoadMore
    // is empty.
    refreshLayout.setEnableLoadMore(false);


    // Retry puts the spinner back and repeats all three requests.
    networkErrorView.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showProgressBar();
        loadData();
      }
    });

    presenter = new ManagementFundPresenter();
    presenter.attachView(this);

    loadData();
    // onLoadDataError reads the spinner's visibility to tell a failed first load from a failed
    // refresh.
    showProgressBar();
  }

  private void loadData() {
    presenter.getFundTypeData(id, "1");
    presenter.getFundSourcesData(id, "2");
    presenter.getFundListData(id);
  }

  @Override
  public void setFundTypeData(FundTypeViewModel data) {
    // Whichever response comes first replaces the spinner with the list. finishRefresh ends any
    // pull-to-refresh in progress.
    showContentView();
    adapter.setFundTypeData(data);

    refreshLayout.finishRefresh();
  }

  @Override
  public void setFundSourcesData(FundSourcesViewModel data) {
    showContentView();
    adapter.setFundSourcesData(data);

    refreshLayout.finishRefresh();
  }

  @Override
  public void setFundListData(List<FundListItemViewModel> data) {
    showContentView();
    adapter.setFundListData(data);

    refreshLayout.finishRefresh();

    if (!TextUtils.isEmpty(section)) {
      // scroll to the requested section once the list is laid out
      recyclerView.postDelayed(new Runnable() {
        @Override
        public void run() {
          // Maps the section name to a fixed adapter position: type to 0, source to 1, list to 2.
          // Each case checks the item count first, and an unknown name does not scroll.
          switch (section) {
            case "type":
              if (adapter.getItemCount() >= 0) recyclerView.scrollToPosition(0);
              break;
            case "source":
              if (adapter.getItemCount() >= 1) recyclerView.scrollToPosition(1);
              break;
            case "list":
              if (adapter.getItemCount() >= 2) recyclerView.scrollToPosition(2);
              break;
          }
        }
      }, 300L);
    }
  }

  @Override
  public void onLoadDataError(Throwable error) {
    // A visible spinner means no content is shown yet, so the error view takes its place.
    // Otherwise the failure came during a refresh, which is ended as failed while the list stays
    // visible.
    if (progressBar.getVisibility() == View.VISIBLE) {
      showNetworkErrorView();
    } else {
      refreshLayout.finishRefresh(false);
      refreshLayout.finishLoadMore(true);
    }
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    // A refresh sets section to type, so the view scrolls back to the top once the list reloads.
    section = "type";
    loadData();
  }

  @Override
  public void onLoadMore(RefreshLayout refreshlayout) {

  }

  private void showEmptyView() {
  }

  /**
   * Each show method calls this first, so only the view it then shows is visible.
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
    // presenter is null when onCreate returned early, so the check prevents a call on null.
    if (presenter != null) {
      presenter.onDestroy();
    }
  }
}
