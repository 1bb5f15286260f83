/*
 * loadData(int) forwards a page number with the current options to ReportPresenter; setData fills
 * the adapter, replacing on page 1 and appending after, and setReportCount stores the total that
 * the search bar hint shows and passes on to ReportSearchActivity. loadData(ReportSearchOptions)
 * swaps the options and refreshes.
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
import cn.com.gardetix.data.model.report.ReportItemViewModel;
import cn.com.gardetix.data.model.searchoptions.ReportSearchOptions;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.report.adapter.ReportListAdapter;
import cn.com.gardetix.modules.report.mvpview.ReportListView;
import cn.com.gardetix.modules.report.presenter.ReportPresenter;
import cn.com.gardetix.utils.AuthenticateUtils;
import cn.com.gardetix.utils.Utils;
import java.io.Serializable;
import java.util.List;

/**
 * Paged list of research reports. Arguments: "searchOptions" (ReportSearchOptions) and "source":
 * 0 the Report tab (with the search bar, loaded when first shown), 1 a list opened with fixed
 * options, 2 a keyword search result. Sources 1 and 2 hide the search bar and load at once.
 */
public class ReportListFragment extends ListFragment<ReportItemViewModel> implements ReportListView<ReportItemViewModel> {

    private ReportPresenter presenter;
    private ReportSearchOptions searchOptions;
    private ReportListAdapter adapter;
    /**
     * Stays 0 until setReportCount is called, so a tap on the search bar before then passes 0.
     */
    private int totalCount;
    /**
     * Stays 0 when the arguments lack "source", as with the no-argument newInstance.
     */
    private int source = 0;

    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.search_bar_hint)
    TextView searchBarHint;

    public ReportListFragment() {
    }

    /**
     * The empty bundle still counts as arguments, so onCreate keeps the default options and
     * getInt("source") yields 0, the Report tab.
     */
    public static ReportListFragment newInstance() {
        ReportListFragment fragment = new ReportListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public static ReportListFragment newInstance(ReportSearchOptions searchOptions, int source) {
        ReportListFragment fragment = new ReportListFragment();
        Bundle args = new Bundle();
        args.putSerializable("searchOptions", searchOptions);
        args.putInt("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default options apply whenever no "searchOptions" argument was stored; a stored one
        // replaces them.
        searchOptions = new ReportSearchOptions();
        Bundle args = getArguments();
        if (args != null) {
            Serializable serializable = args.getSerializable("searchOptions");
            if (serializable != null) {
                searchOptions = (ReportSearchOptions) serializable;
            }
            source = args.getInt("source");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_report_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // presenter 和 adapter 须在 super.onViewCreated 之前就绪
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ReportListAdapter();
        recyclerView.setAdapter(adapter);
        presenter = new ReportPresenter();
        presenter.attachView(this);
        super.onViewCreated(view, savedInstanceState);

        // Sources 1 and 2 start the first load here through the refresh layout, with the loading
        // view shown meanwhile.
        if (source != 0) {
            showLoadingView();
            refreshLayout.autoRefresh();
        }
        searchBar.setVisibility(source == 0 ? View.VISIBLE : View.GONE);
        // When the options carry any keyword the list is a search, so an empty result shows the
        // search-specific text.
        if (!searchOptions.getKeyWords().isEmpty()) {
            emptyText.setText(getString(R.string.empty_search_results));
        }
    }

    @Override
    public void loadData(int page) {
        // Reads the field at call time, so options swapped in by loadData(ReportSearchOptions)
        // also apply to later pages.
        presenter.getData(page, searchOptions);
    }

    /**
     * Replaces the options (null is ignored) and reloads from page 1.
     */
    public void loadData(ReportSearchOptions searchOptions) {
        if (searchOptions != null) {
            this.searchOptions = searchOptions;
            refreshLayout.autoRefresh();
            showLoadingView();
        }
    }

    @Override
    public void setListData(List<ReportItemViewModel> data, int page, int totalCount, int totalPages) {
        setData(data, page, totalCount);
        // Load-more stays enabled only while pages remain: page 2 of 3 keeps it on, page 3 of 3
        // turns it off.
        refreshLayout.setEnableLoadMore(page < totalPages);
    }

    @Override
    public void setData(List<ReportItemViewModel> data, int page, int totalCount) {
        // Page 1 replaces the adapter's rows, as after a refresh; later pages append to them.
        if (page == 1) {
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }
        super.setData(data, page, totalCount);
    }

    @Override
    public void setReportCount(int count) {
        this.totalCount = count;
        searchBarHint.setText(getString(R.string.report_count, Utils.formatTotalCount(count)));
    }

    @OnClick(R.id.search_bar)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.search_bar) {
            // When isVisitor returns true nothing opens.
            if (AuthenticateUtils.isVisitor(getActivity(), true)) {
                return;
            }
            ReportSearchActivity.start(getContext(), totalCount, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created only in onViewCreated, so a fragment destroyed before its view
        // existed has none to release.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
