/*
 * Shows an industry's insight page as one scrolling list split into five sections, with one tab
 * per section kept in step with scrolling. loadData zeroes the per-section row counts and makes
 * eleven presenter requests; each result callback records the rows its section adds, passes the
 * data to the adapter and switches to the content view. A tab tap turns a section index into a
 * list position by summing earlier counts, and scrolling turns the first visible position back
 * into a section to move the indicator. Without a bundle or a non-empty code extra, init never
 * runs, so no tabs, adapter or presenter exist.
 */
package cn.com.gardetix.modules.insight;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.Insight.ChartExitStatusModel;
import cn.com.gardetix.data.model.Insight.ChartRoundModel;
import cn.com.gardetix.data.model.Insight.CompanyInfoDataViewModel;
import cn.com.gardetix.data.model.Insight.EventInfoDataViewModel;
import cn.com.gardetix.data.model.Insight.ExitViewModel;
import cn.com.gardetix.data.model.Insight.IPOViewModel;
import cn.com.gardetix.data.model.Insight.InsightInvestTopListData;
import cn.com.gardetix.data.model.Insight.InsightReportData;
import cn.com.gardetix.data.model.Insight.MergeViewModel;
import cn.com.gardetix.data.model.entities.TrendViewModel;
import cn.com.gardetix.data.model.personal.FeedbackInfo;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.insight.adapter.InsightDetailsAdapter;
import cn.com.gardetix.modules.insight.mvpview.InsightDetailsView;
import cn.com.gardetix.modules.insight.presenter.InsightDetailsPresenter;
import cn.com.gardetix.modules.personal.FeedbackActivity;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class InsightDetailsActivity extends BaseActivity implements InsightDetailsView, OnRefreshLoadMoreListener {
    //sectionItemCounts数组里元素下标对应下面数组的元素下标
    private static final String[] TAB_TITLES = {"交易趋势", "投资机构", "关联事件", "上市企业", "相关报告"};

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.error)
    View networkErrorView;
    @BindView(R.id.industry_name)
    TextView industryName;
    @BindView(R.id.feed_back)
    ImageView feedBack;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private InsightDetailsAdapter adapter;
    private InsightDetailsPresenter presenter;
    private LinearLayoutManager mManager;
    /**
     * Rows each section occupies in the adapter, indexed like TAB_TITLES; both position
     * conversions read these, so they must be filled by the result callbacks before tabs or
     * scrolling can land on the right section.
     */
    private int[] sectionItemCounts = new int[5];//每一栏下面的Item数量
    /**
     * Compared on every scroll event so the section is only recomputed when the first visible row
     * actually changes.
     */
    private int lastItemPosition;//上次列表第一个可见的Item下标
    /**
     * Gates the scroll listener: it is cleared during a tab-driven jump and restored 200 ms later.
     */
    private boolean isManualScroll = true;//是否手动滑动状态，点击tab后设置为否，防止滑动列表时互相影响

    private String code;//行业代码
    private String title;//行业名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insight_details);

        ButterKnife.bind(this);
        initToolbar();

        Bundle bundle = getIntent().getExtras();
        // Returning here skips init, so presenter stays null; onDestroy checks for that.
        if (bundle == null) return;
        code = bundle.getString("code");
        title = bundle.getString("name");

        industryName.setText(title != null ? title : "");

        // An empty code still shows the industry name but loads nothing.
        if (TextUtils.isEmpty(code)) return;

        init();
    }

    private void initToolbar() {
        //返回
        findViewById(R.id.back).setOnClickListener(v -> finish());
        //纠错
        feedBack.setOnClickListener(v -> {
            FeedbackInfo feedbackInfo = new FeedbackInfo();
            feedbackInfo.setContextName(title);
            feedbackInfo.setContextId(code);
            // A fixed context type is sent together with this page's code and name to the feedback
            // screen.
            feedbackInfo.setContextType(92);
            FeedbackActivity.start(InsightDetailsActivity.this, "from_insight", feedbackInfo);//跳转纠错页面
        });
    }

    private void init() {
        //初始化Tab
        for (int i = 0; i < TAB_TITLES.length; i++) {
            // Tabs for all five sections are created up front; empty sections have their tabs
            // hidden later by the result callbacks.
            tabLayout.addTab(newTab(i));
        }
        //监听tab切换
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Cleared so the scroll caused by the jump below cannot move the indicator away
                // from the tapped tab; after 200 ms the listener resumes for the user's own drags.
                isManualScroll = false;//禁用手动滑动状态

                int position = tab.getPosition();//选中的TAB下标 转换成数组下标
                smoothToAdapterPosition(getAdapterPosition(position));//点击tab直接滚动到对应position

                //延迟200毫秒后启动手动滑动监听
                tabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isManualScroll = true;
                    }
                }, 200L);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so tapping it again does not return to the
            // start of its section.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        recyclerView.setHasFixedSize(true);

        mManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mManager);
        // With no item animator, the many separate adapter updates from the result callbacks
        // change rows without animation.
        recyclerView.setItemAnimator(null);

        adapter = new InsightDetailsAdapter();
        recyclerView.setAdapter(adapter);

        //监听recyclerview滑动
        recyclerView.addOnScrollListener(new RecyclerViewListener());
        //下拉刷新监听
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Only pull-to-refresh is used; onLoadMore stays empty because load-more is switched off
        // here.
        refreshLayout.setEnableLoadMore(false);

        //重试按钮
        networkErrorView.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing the progress bar first lets onLoadDataError choose the full error view
                // again if the retry also fails.
                showProgressBar();
                loadData();
            }
        });

        presenter = new InsightDetailsPresenter();
        presenter.attachView(InsightDetailsActivity.this);
        loadData();

        showProgressBar();
    }

    /**
     * 根据数组下标得到对应的RecyclerView的adapterPosition
     *
     * @param sectionPosition 数组下标
     */
    private int getAdapterPosition(int sectionPosition) {
        // Example: with counts {6,1,4,5,2}, section 3 starts at 6+1+4 = 11; section 0 always
        // starts at 0.
        int adapterPosition = 0;

        for (int i = 0; i < sectionPosition; i++) {
            adapterPosition += sectionItemCounts[i];//累加每一栏的元素数量
        }

        return adapterPosition;
    }

    /**
     * 根据RecyclerView的adapterPosition得到对应的数组下标
     */
    private int getSectionPosition(int adapterPosition) {
        // Falls back to section 0 when the position lies past every section, including -1 from
        // findFirstVisibleItemPosition on an empty list.
        int sectionPosition = 0;

        int startItemPosition = 0;
        int endItemPosition;
        for (int i = 0; i < sectionItemCounts.length; i++) {
            endItemPosition = startItemPosition + sectionItemCounts[i];

            // Ranges are half-open, so with counts {6,1,4,5,2} position 11 maps to section 3 (rows
            // 11 to 15), and a section with count 0 never matches.
            if (adapterPosition >= startItemPosition && adapterPosition < endItemPosition) {
                sectionPosition = i;
                break;
            }

            startItemPosition = endItemPosition;
        }

        return sectionPosition;
    }

    /**
     * 重置每一栏的元素数量
     */
    private void resetSectionItemCounts() {
        // Runs at the start of each loadData, so the section 0 increments count up from zero again
        // on every refresh instead of growing.
        for(int i = 0; i < sectionItemCounts.length; i++) {
            sectionItemCounts[i] = 0;
        }
    }

    private TabLayout.Tab newTab(int position) {
        TabLayout.Tab tab = tabLayout.newTab();
        TextView textView = new TextView(this);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        // Uses the tab layout's ColorStateList, so the custom label follows the selected and
        // unselected colors like a default tab.
        textView.setTextColor(tabLayout.getTabTextColors());//设置ColorStateList
        textView.setTextSize(14);
        textView.setAllCaps(false);
        String tabTitle = "";
        // Out-of-range positions get an empty title instead of throwing.
        if(position >= 0 && position < TAB_TITLES.length) {
            tabTitle = TAB_TITLES[position];
        }
        textView.setText(tabTitle);
        tab.setCustomView(textView);

        return tab;
    }

    /**
     * Only checks that a tab exists at that index; a hidden tab still counts.
     */
    private boolean hasTab(int position) {
        return tabLayout.getTabAt(position) != null;
    }

    private void showTab(int position) {
        // The first child is cast to a ViewGroup whose children are indexed like the tabs; hiding
        // with GONE instead of removing keeps tab indices equal to section indices.
        if(hasTab(position))
            ((ViewGroup)tabLayout.getChildAt(0)).getChildAt(position).setVisibility(View.VISIBLE);
    }

    private void hideTab(int position) {
        if(hasTab(position))
            ((ViewGroup)tabLayout.getChildAt(0)).getChildAt(position).setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        //重置每一栏的元素数量
        resetSectionItemCounts();

        /**
         * 交易数据
         */
        presenter.getTrendData(code);
        presenter.getMergeData(code);
        presenter.getExitData(code);
        presenter.getIPOData(code);
        presenter.getRoundData(code);
        presenter.getExitStatus(code);

        /**
         * 投资机构
         */
        presenter.getInvestTop(code);

        /**
         * 关联事件
         */
        presenter.getEventInfo(code);

        /**
         * 上市企业
         */
        presenter.getCompanyInfo(code);

        /**
         * 相关报告
         */
        presenter.getReportInfo(code);
        presenter.getReportCount(code);
    }

    @Override
    public void setTrendData(TrendViewModel data) {
        // Six separate requests land in section 0 at one row each, so a full load gives it 6 rows
        // whatever order the results arrive in.
        sectionItemCounts[0]++;
        showContentView();
        adapter.setTrendData(data);
        refreshLayout.finishRefresh();

        //列表滚动回初始位置
        mManager.scrollToPositionWithOffset(0,0);
    }

    @Override
    public void setMergeData(MergeViewModel data) {
        sectionItemCounts[0]++;
        showContentView();
        adapter.setMergeData(data);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setExitData(ExitViewModel data) {
        sectionItemCounts[0]++;
        showContentView();
        adapter.setExitData(data);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setIPOData(IPOViewModel data) {
        sectionItemCounts[0]++;
        showContentView();
        adapter.setIPOData(data);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setRoundData(ChartRoundModel data) {
        sectionItemCounts[0]++;
        showContentView();
        adapter.setRoundData(data);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setExitStatusData(ChartExitStatusModel data) {
        sectionItemCounts[0]++;
        showContentView();
        adapter.setExitStatusData(data);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setInvestTopData(InsightInvestTopListData data) {
        // Assigned rather than incremented, so a repeated call still counts one row.
        sectionItemCounts[1] = 1;//投资机构数据只调用一次接口，所以当被调用时赋值为1

        showContentView();
        adapter.setInvestTopData(data);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setEventInfoData(EventInfoDataViewModel data) {
        int dataCount = data.getCount();
        if(dataCount == 0) {
            sectionItemCounts[2] = 0;
        }
        else {
            // Example: 5 events give 1 + 3 = 4 rows, and 2 events give 1 + 2 = 3.
            int viewCount = dataCount <= 3 ? dataCount : 3;
            sectionItemCounts[2] = 1 + viewCount;//最多3条，另加1个item
        }

        // With no events the section has no rows and its tab is hidden, while the other tabs keep
        // their indices.
        if(dataCount == 0) {
            hideTab(2);
        }
        else {
            showTab(2);
        }

        showContentView();
        adapter.setEventInfoData(data);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setCompanyInfoData(CompanyInfoDataViewModel data) {
        int dataCount = data.getCount();
        if(dataCount == 0) {
            sectionItemCounts[3] = 0;
        }
        else {
            int viewCount = dataCount <= 3 ? dataCount : 3;
            // This section adds two fixed rows, so 5 companies give 2 + 3 = 5 rows and 1 company
            // gives 3.
            sectionItemCounts[3] = 1 + 1 + viewCount;//最多3条，另加2个item
        }

        if(dataCount == 0) {
            hideTab(3);
        }
        else {
            showTab(3);
        }

        showContentView();
        adapter.setCompanyInfoData(data);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setReportCount(Integer count) {
        // The count only reaches the adapter; section 4's row count comes from setReportData.
        showContentView();
        adapter.setReportCount(count);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setReportData(InsightReportData data) {
        int dataCount = data.getCount();
        if(dataCount == 0) {
            sectionItemCounts[4] = 0;
        }
        else {
            int viewCount = dataCount <= 3 ? dataCount : 3;
            sectionItemCounts[4] = 1 + viewCount;//最多3条，另加1个item
        }

        if(dataCount == 0) {
            hideTab(4);
        }
        else {
            showTab(4);
        }

        showContentView();
        adapter.setReportData(data);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadDataError(Throwable tr) {
        // The progress bar shows only until the first successful result of a first load or a
        // retry, so an error then replaces it with the error page; once content is visible, an
        // error only stops the refresh indicators and keeps the content.
        if (progressBar.getVisibility() == View.VISIBLE) {
            showNetworkErrorView();
        } else {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    //上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //ignore
    }

    //重置view
    private void resetViewState() {
        // Hides all three states so that each show method leaves exactly one visible.
        refreshLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
    }

    //进度条
    private void showProgressBar() {
        resetViewState();
        progressBar.setVisibility(View.VISIBLE);
    }

    //网络异常
    private void showNetworkErrorView() {
        resetViewState();
        networkErrorView.setVisibility(View.VISIBLE);
    }

    //内容
    private void showContentView() {
        resetViewState();
        refreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 滚动到RecyclerView的对应位置
     */
    private void smoothToAdapterPosition(int adapterPosition) {
        // Stopping any running fling first keeps it from carrying the list past the target, which
        // is then placed at the top edge without animation.
        recyclerView.stopScroll();
        mManager.scrollToPositionWithOffset(adapterPosition, 0);
    }

    /**
     * 滚动监听
     */
    private class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            //手动滑动时
            if(isManualScroll) {
                //获取列表中第一个可见的条目(position)
                int itemPosiiton = mManager.findFirstVisibleItemPosition();

                if(lastItemPosition != itemPosiiton) {
                    int selectPosition = getSectionPosition(itemPosiiton);//获取当前第一个可见item对应的栏目数组下标

                    // Moves the tab indicator to the section holding the first visible row.
                    tabLayout.setScrollPosition(selectPosition, 0f, true);
                }

                lastItemPosition = itemPosiiton;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    protected void onDestroy() {
        // presenter is null when onCreate returned before init.
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
