/*
 * Shows a paged list for one entity id, with the list type chosen by an integer `type` extra.
 * `start` packs title, id and type into the intent. `onCreate` reads them back and `init` wires
 * the list, pull-to-refresh and retry, then asks the presenter for page 1. The presenter answers
 * through one of the `SeeAllView` setters. Each setter updates loading, paging and visibility
 * through `setData`, then hands rows to the adapter. Failures come back through `onLoadDataError`
 * or `ErrorVip`, and `resetViewState` keeps only one of the progress bar, error view and content
 * list visible at a time.
 */
package cn.com.gardetix.modules.entities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.Insight.CompanyInfoViewModel;
import cn.com.gardetix.data.model.Insight.EventInfoViewModel;
import cn.com.gardetix.data.model.Insight.InsightReportViewModel;
import cn.com.gardetix.data.model.Insight.TopInvestViewModel;
import cn.com.gardetix.data.model.brand.BrandExitViewModel;
import cn.com.gardetix.data.model.brand.BrandFaEventViewModel;
import cn.com.gardetix.data.model.brand.BrandFundListViewModel;
import cn.com.gardetix.data.model.brand.BrandFundViewModel;
import cn.com.gardetix.data.model.brand.BrandGpItemViewModel;
import cn.com.gardetix.data.model.brand.BrandInvestEventViewModel;
import cn.com.gardetix.data.model.brand.BrandInvestorItemViewModel;
import cn.com.gardetix.data.model.brand.BrandLpViewModel;
import cn.com.gardetix.data.model.brand.BrandOthersViewModel;
import cn.com.gardetix.data.model.brand.BrandSuspectedViewModel;
import cn.com.gardetix.data.model.brand.BrandTeamViewModel;
import cn.com.gardetix.data.model.entities.CompanyIpoViewModel;
import cn.com.gardetix.data.model.entities.ExitInvestViewModel;
import cn.com.gardetix.data.model.entities.InvestEventViewModel;
import cn.com.gardetix.data.model.industrychain.BrandEventViewModel;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.entities.adapter.SeeAllAdapter;
import cn.com.gardetix.modules.entities.mvpview.SeeAllView;
import cn.com.gardetix.modules.entities.presenter.SeeAllPresenter;
import cn.com.gardetix.modules.widgets.CvsClassicsHeader;
import cn.com.gardetix.utils.AuthenticateUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SeeAllActivity extends BaseActivity implements SeeAllView, OnRefreshLoadMoreListener {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.see_all_title)
    TextView seeAllTitle;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.progressbar)
    View progressBar;

    @BindView(R.id.error)
    View networkErrorView;

    /**
     * Last page that loaded successfully; `onLoadMore` asks for the page after it, and `setData`
     * resets it to 1 or advances it by one.
     */
    private int currentPage = 1;

    private SeeAllAdapter adapter;

    private String id;
    private String title;
    private int type;
    /**
     * Read only by the type 21 request; `start` never sets this extra, so callers that need type
     * 21 must put "chainCode" into the intent themselves.
     */
    private String chainCode;

    private SeeAllPresenter presenter;

    /**
     * Builds the intent for this screen; `type` selects which presenter request `loadData` makes,
     * and `title` is shown as the heading unless type is 9.
     */
    public static void start(Context context, String id, String title, int type) {
        Intent intent = new Intent(context, SeeAllActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all);
        ButterKnife.bind(this);

        back.setOnClickListener(v -> finish());

        // With no extras or an empty id, `onCreate` returns before `init`, so no adapter or
        // presenter is created and nothing loads; only the back button works.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;

        id = bundle.getString("id");
        if (TextUtils.isEmpty(id)) return;

        type = bundle.getInt("type");
        title = bundle.getString("title");
        // Type 9 gets its heading later from `setRankingsData`, which writes the ranking count
        // there instead of the passed title.
        if (!TextUtils.isEmpty(title) && type != 9) {
            seeAllTitle.setText(title);
        }

        chainCode = bundle.getString("chainCode");
        init();
    }

    private void init() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, rows are not animated when adapter contents change.
        recyclerView.setItemAnimator(null);
        adapter = new SeeAllAdapter();
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a result shows more pages remain; `setData` turns it on when
        // `page < maxPage`.
        refreshLayout.setEnableLoadMore(false);

        // Retry shows the progress bar before reloading, so a second failure is again routed to
        // the error view by `onLoadDataError`.
        networkErrorView.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressBar();
                loadData(1);
            }
        });

        // Only the type 16 list draws dividers between rows, using the left-inset divider
        // drawable.
        if (type == 16) {
            RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(SeeAllActivity.this, DividerItemDecoration.VERTICAL);
            Drawable divider = ContextCompat.getDrawable(SeeAllActivity.this, R.drawable.list_item_divider_inset_left);
            ((DividerItemDecoration) itemDecoration).setDrawable(divider);
            recyclerView.addItemDecoration(itemDecoration);
        }

        presenter = new SeeAllPresenter();
        presenter.attachView(this);
        showProgressBar();

        // Type 5 starts through the refresh header's auto-refresh, which calls `onRefresh` and so
        // `loadData(1)`; this puts its header in use for the count message that
        // `setTopExitInvestData` shows.
        if (type == 5) {
            refreshLayout.autoRefresh();
        } else {
            loadData(1);
        }
    }

    /**
     * Maps `type` to the matching presenter request for the given page; an unknown type makes no
     * request, so the progress bar stays up.
     */
    private void loadData(int page) {
        switch (type) {
            case 1:
                presenter.getInvestEventData(id, page);
                break;
            case 2:
                presenter.getExitInvestData(id, page);
                break;
            case 3:
                presenter.getFundInvestEventData(id, page);
                break;
            case 4:
                presenter.getFundExitInvestData(id, page);
                break;
            case 5:
                presenter.getTopExitInvestData(id, page);
                break;
            case 6:
                presenter.getEventData(id, page);
                break;
            case 7:
                presenter.getCompanyData(id, page);
                break;
            case 8:
                presenter.getReportData(id, page);
                break;
            case 9:
                // The rankings request takes no page, because it is loaded as a single page.
                presenter.getRankingsData(id);
                break;
            case 10:
                presenter.getBrandLpListData(id, page);
                break;
            case 11:
                presenter.getBrandGpData(id, page);
                break;
            case 12:
                presenter.getBrandFundData(id, page);
                break;
            case 13:
                presenter.getBrandInvestorData(id, page);
                break;
            case 14:
                presenter.getBrandOthersData(id, page);
                break;
            case 15:
                presenter.getBrandSuspectedData(id, page);
                break;
            case 16:
                presenter.getBrandTeamData(id, page);
                break;
            case 17:
                presenter.getBrandExitInvestData(id, page);
                break;
            case 18:
                presenter.getBrandInvestEventData(id, page);
                break;
            case 19:
                presenter.getBrandFundListData(id, page);
                break;
            case 20:
                presenter.getFaListData(id, page);
                break;
            case 21:
                presenter.getChainBrandEventList(chainCode, id, page);
                break;
            case 22:
                presenter.getChainEventInfo(id, page);
                break;
            case 23:
                // Types 23, 24 and 25 share one request and differ only in the last argument
                // passed to the presenter.
                presenter.getIpoCompanyList(id, page, 2);
                break;
            case 24:
                presenter.getIpoCompanyList(id, page, 3);
                break;
            case 25:
                presenter.getIpoCompanyList(id, page, 27);
                break;
            default:
                break;
        }
    }

    /**
     * Refresh header cached on first use by `setToastText`; it is cast to `CvsClassicsHeader`
     * because only that header accepts a message.
     */
    private CvsClassicsHeader header;

    @Override
    public void setToastText(String text) {
        // Fetch and cast the header once; later calls reuse it, and a null header means the
        // message is dropped.
        if (header == null) {
            header = (CvsClassicsHeader) refreshLayout.getRefreshHeader();
        }

        if (header != null) {
            header.setToastText(text);
        }
    }

    /**
     * Every setter below first calls `setData` with whether the page is empty, then gives the rows
     * and page number to the adapter, which receives the page so it can tell a first page from an
     * added one.
     */
    @Override
    public void setInvestEventData(List<InvestEventViewModel> data, int page, int maxPage) {
        setData(data.isEmpty(), page, maxPage);
        adapter.setInvestmentEventData(data, page);
    }

    @Override
    public void setFundInvestEventData(List<InvestEventViewModel> data, int page, int maxPage) {
        setData(data.isEmpty(), page, maxPage);
        adapter.setInvestmentEventData(data, page);
    }

    @Override
    public void setExitInvestData(List<ExitInvestViewModel> data, int page, int maxPage) {
        setData(data.isEmpty(), page, maxPage);
        adapter.setExitInvestData(data, page);
    }

    @Override
    public void setTopExitInvestData(List<TopInvestViewModel> data, int page, int maxPage, int investOrganCount) {
        setData(data.isEmpty(), page, maxPage);
        adapter.setTopExitInvestData(data, page);
        // The organisation count is shown in the header only after page 1; later pages clear the
        // message so a stale count is not shown.
        if (page == 1) {
            setToastText("共有" + investOrganCount + "个投资机构");
        } else {
            setToastText("");
        }
    }

    @Override
    public void setEventData(List<EventInfoViewModel> data, int page, int maxPage) {
        setData(data.isEmpty(), page, maxPage);
        adapter.setEventData(data, page);
    }

    @Override
    public void setCompanyData(List<CompanyInfoViewModel> data, int page, int maxPage) {
        setData(data.isEmpty(), page, maxPage);
        adapter.setCompanyData(data, page);
    }

    @Override
    public void setReportData(List<InsightReportViewModel> data, int page, int maxPage) {
        setData(data.isEmpty(), page, maxPage);
        adapter.setReportData(data, page);
    }

    @Override
    public void setRankingsData(List<String> data, int page, int maxPage) {
        // A null rankings list is ignored, which leaves the progress bar on screen.
        if (data == null) return;

        // The heading shows the number of entries, for example a list of 3 gives a text containing
        // 3; `setData` gets page 1 of 1 so load-more stays off.
        seeAllTitle.setText(String.format("上榜%s次", data.size()));
        setData(data.isEmpty(), 1, 1);
        adapter.setRankingsData(data, page);
    }

    @Override
    public void setBrandTeamData(List<BrandTeamViewModel> data, int page, int maxPage) {
        setData(data.isEmpty(), page, maxPage);
        adapter.setBrandTeamData(data, page);
    }

    @Override
    public void setBrandFundData(List<BrandFundViewModel> data, int page, int maxPage) {
        setData(data.isEmpty(), page, maxPage);
        adapter.setBrandFundData(data, page);
    }

    @Override
    public void setBrandExitData(List<BrandExitViewModel> data, int page, int maxPage) {
        setData(data.isEmpty(), page, maxPage);
        adapter.setBrandExitData(data, page);
    }

    @Override
    public void setBrandInvestEventData(List<BrandInvestEventViewModel> data, int page, int maxPage) {
        setData(data.isEmpty(), page, maxPage);
        adapter.setBrandInvestEventData(data, page);
    }

    @Override
    public void setBrandFundListData(List<BrandFundListViewModel> data, int page, int maxPage) {
        setData(data.isEmpty(), page, maxPage);
        adapter.setBrandFundListData(data, page);
    }

    @Override
    public void setFaListData(List<BrandFaEventViewModel> data, int page, int maxPage) {
        setData(data.isEmpty(), page, maxPage);
        adapter.setFaListData(data, page);
    }

    @Override
    public void setGpListData(List<BrandGpItemViewModel> data, int page, int maxPage) {
        setData(data.isEmpty(), page, maxPage);
        adapter.setGpListData(data, page);
    }

    @Override
    public void setBrandInvestorData(List<BrandInvestorItemViewModel> data, int page, int maxPage) {
        setData(data.isEmpty(), page, maxPage);
        adapter.setBrandInvestorData(data, page);
    }

    @Override
    public void setBrandOthersData(List<BrandOthersViewModel> data, int page, int maxPage) {
        setData(data.isEmpty(), page, maxPage);
        adapter.setBrandOthersData(data, page);
    }

    @Override
    public void setBrandSuspectedData(List<BrandSuspectedViewModel> data, int page, int maxPage) {
        setData(data.isEmpty(), page, maxPage);
        adapter.setBrandSuspectedData(data, page);
    }

    @Override
    public void setBrandLpListData(List<BrandLpViewModel> data, int page, int maxPage) {
        setData(data.isEmpty(), page, maxPage);
        adapter.setBrandLpListData(data, page);
    }

    @Override
    public void setChainBrandEventData(List<BrandEventViewModel> data, int page, int maxPage) {
        setData(data.isEmpty(), page, maxPage);
        adapter.setChainBrandEventData(data, page);
    }

    @Override
    public void setIpoCompanyData(List<CompanyIpoViewModel> data, int page, int maxPage) {
        setData(data.isEmpty(), page, maxPage);
        adapter.setIpoCompanyData(data, page);
    }

    /**
     * Shared bookkeeping after a successful page: shows the list, sets load-more from the page
     * count and ends the matching indicator. For example, page 2 of 3 keeps load-more on and moves
     * `currentPage` from 1 to 2, while page 3 of 3 turns it off.
     */
    private void setData(boolean ignore, int page, int maxPage) {
        showContentView();
        refreshLayout.setEnableLoadMore(page < maxPage);
        // Page 1 comes from first load, retry or refresh, so it ends the refresh and resets the
        // page counter; only an empty first page triggers the empty-view hook.
        if (page == 1) {
            refreshLayout.finishRefresh();
            currentPage = 1;
            if (ignore) showEmptyView();
        } else {
            refreshLayout.finishLoadMore();
            // The counter is incremented, not set to `page`, so it only stays right if load-more
            // replies arrive in order, one per request.
            currentPage++;
        }
    }

    private void showEmptyView() {
    }

    @Override
    public void onLoadDataError(@NonNull Throwable e) {
        // A visible progress bar means the initial load or a retry failed, so the full-screen
        // error view replaces it. Otherwise a state other than Loading means a pull-to-refresh
        // failed, and Loading means a load-more failed.
        if (progressBar.getVisibility() == View.VISIBLE) {
            showNetworkErrorView();
        } else if (refreshLayout.getState() != RefreshState.Loading) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page after the last one that succeeded; `currentPage` only moves when
        // `setData` accepts the reply.
        loadData(currentPage + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(1);
    }

    /**
     * Hides all three state views so each `show...` helper can then make exactly one of them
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

    /**
     * Ends both refresh and load-more indicators whichever was running, so neither spinner is left
     * going after an access error.
     */
    @Override
    public void ErrorVip(String code) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only these three codes are passed to `AuthenticateUtils.check`; any other code just
        // stops the indicators.
        if ("4011".equals(code) || "4012".equals(code) || "4013".equals(code)) {
            AuthenticateUtils.check(code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // `presenter` is null when `onCreate` returned early before `init`, so it is only told to
        // clean up if it was created.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
