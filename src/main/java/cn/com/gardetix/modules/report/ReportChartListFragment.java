/*
 * Lists report images page by page, using the refresh layout, recycler and empty text of
 * ListFragment. Search options come from the arguments or a default instance, and loadData(page)
 * sends them to the presenter. The presenter answers through setReportCount, setListData and
 * setData. With source 0 the list sits in the report list and shows a search bar; with source 1 it
 * was opened from search, hides the bar and loads at once. Keyword changes, new search options and
 * a "refresh_report_img_list" EventBus event all trigger autoRefresh.
 */
package cn.com.gardetix.modules.report;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.EventData;
import cn.com.gardetix.data.model.report.ReportImageModel;
import cn.com.gardetix.data.model.searchoptions.ReportImageSearchOptions;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.report.adapter.ReportImageListAdapter;
import cn.com.gardetix.modules.report.mvpview.ReportListView;
import cn.com.gardetix.modules.report.presenter.ReportImageListPresenter;
import cn.com.gardetix.utils.AuthenticateUtils;
import cn.com.gardetix.utils.Utils;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 研报图表列表
 */
public class ReportChartListFragment extends ListFragment<ReportImageModel> implements ReportListView<ReportImageModel> {

    private ReportImageListPresenter presenter;

    private ReportImageSearchOptions searchOptions;

    private ReportImageListAdapter adapter;

    /**
     * The last count from the presenter, shown in the hint and passed to the search screen.
     */
    private int totalCount;

    /**
     * 标识
     * 0，研报列表中
     * 1,搜索时跳转传入
     */
    private int source = 0;

    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.search_bar_hint)
    TextView searchBarHint;

    public ReportChartListFragment() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment ReportChartListFragment.
     */
    public static ReportChartListFragment newInstance() {
        ReportChartListFragment fragment = new ReportChartListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public static ReportChartListFragment newInstance(ReportImageSearchOptions searchOptions,
                                                      int source) {
        ReportChartListFragment fragment = new ReportChartListFragment();
        Bundle args = new Bundle();
        args.putSerializable("searchOptions", searchOptions);
        args.putInt("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces all keywords with a single-element list. It does nothing before onCreate, while
     * searchOptions is still null, and it uses refreshLayout, so the view must exist.
     */
    public void setKeywords(String keywords) {
        if (searchOptions != null) {
            searchOptions.setKeyWords(Collections.singletonList(keywords));
            refreshLayout.autoRefresh();
            showLoadingView();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default options are kept when there are no arguments or no serialized options, so
        // searchOptions is never null after onCreate.
        searchOptions = new ReportImageSearchOptions();
        Bundle args = getArguments();
        if (args != null) {
            Serializable serializable = args.getSerializable("searchOptions");
            if (serializable != null) {
                searchOptions = (ReportImageSearchOptions) serializable;
            }
            // A missing source key reads as 0.
            source = args.getInt("source");
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_report_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs before the base class's onViewCreated, so the adapter and presenter already exist
        // when it runs.
        init();
        super.onViewCreated(view, savedInstanceState);

        if (source == 1) {
            showLoadingView();
            refreshLayout.autoRefresh();
        }
        searchBar.setVisibility((source == 0 ? View.VISIBLE : View.GONE));
        // When keywords are present, the empty view reads as "no search results" instead of the
        // default empty text.
        if (!searchOptions.getKeyWords().isEmpty()) {
            emptyText.setText(getString(R.string.empty_search_results));
        }
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ReportImageListAdapter();
        adapter.setOnImageClickListener(new ReportImageListAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(int position) {
                // Passes the first keyword, or null when there are none, along with the tapped
                // adapter position.
                List<String> keyWords = searchOptions.getKeyWords();
                String keyword=null;
                if(keyWords!=null&&!keyWords.isEmpty()){
                    keyword = keyWords.get(0);
                }
                ReportImageViewerActivity.start(getContext(), 0,
                        position, keyword);
            }
        });

        recyclerView.setAdapter(adapter);
        presenter = new ReportImageListPresenter();
        presenter.attachView(this);
    }

    @Override
    public void loadData(int page) {
        presenter.getReportImageList(page, searchOptions);
    }

    @Override
    public void setListData(List<ReportImageModel> data, int page, int totalCount, int totalPages) {
        setData(data, page, totalCount);
        // Load-more stays enabled only while more pages remain; for example, page 3 of 3 disables
        // it.
        refreshLayout.setEnableLoadMore((page < totalPages));
    }

    @Override
    public void setReportCount(int count) {
        // Shown in the search bar hint after formatting by Utils.formatTotalCount.
        this.totalCount = count;
        searchBarHint.setText(getString(R.string.report_img_count,
                Utils.formatTotalCount(count)));
    }

    @Override
    public void setData(List<ReportImageModel> data, int page, int totalCount) {
        // Page 1 replaces the adapter contents and later pages append. The toast is cleared for
        // default options or a non-positive total. Otherwise the count is shown only for source 0,
        // and source 1 leaves the toast unchanged.
        if (page == 1) {
            adapter.setData(data);
            if (ReportImageSearchOptions.isDefault(searchOptions) || (totalCount <= 0)) {
                setToastText("");
            } else {
                if (source == 0) {
                    setToastText(getString(R.string.search_list_report_img,
                            totalCount));
                }
            }
        } else {
            adapter.addData(data);
        }
        // The base class is given the data only after the adapter has been updated.
        super.setData(data, page, totalCount);
    }

    /**
     * Null is ignored and the previous options are kept.
     */
    public void loadData(ReportImageSearchOptions searchOptions) {
        if ((searchOptions != null)) {
            this.searchOptions = searchOptions;
            refreshLayout.autoRefresh();
            showLoadingView();
        }
    }

    @OnClick(R.id.search_bar)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_bar:
                // Visitors stop here and never reach the search screen.
                if (AuthenticateUtils.isVisitor(getActivity(), true)) {
                    return;
                }
                ReportSearchActivity.start(getContext(), totalCount, 1);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void refresh(EventData event) {
        // Events with any other name are ignored.
        if ("refresh_report_img_list".equals(event.getName())) {
            refreshLayout.autoRefresh();
            System.out.println("#######");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released and the bus unregistered only after the base class has
        // finished its own teardown.
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
