/*
 * Shows report search results for one keyword string as a paged list. onCreate reads the keywords
 * and a "highlight" flag and hands the flag to the presenter it creates. lazyLoad asks for page 1,
 * loadData forwards page and keywords, and the presenter answers through setData. onDestroy
 * releases the presenter; this list has no divider and no follow events.
 */
package cn.com.gardetix.modules.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.search.SearchReportViewModel;
import cn.com.gardetix.modules.search.adapter.SearchResultReportAdapter;
import cn.com.gardetix.modules.search.presenter.SearchResultReportPresenter;

import java.util.List;

public class SearchResultReportFragment extends SearchListFragment<SearchReportViewModel> {
    /**
     * Search text from the "keywords" argument, used for every page request.
     */
    private String keywords;
    private SearchResultReportPresenter presenter;
    private SearchResultReportAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keywords = getArguments().getString("keywords");
        // Defaults to true when the arguments have no "highlight" entry, so the presenter gets
        // true unless the caller passes false.
        boolean isShowReportContent = getArguments().getBoolean("highlight",true);
        presenter = new SearchResultReportPresenter(isShowReportContent);
        presenter.attachView(this);
    }

    @Override
    public void lazyLoad() {
        loadData(1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        init();
        // init comes first so the adapter is attached before the base class's onViewCreated runs.
        super.onViewCreated(view, savedInstanceState);
    }

    private void init() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new SearchResultReportAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData(int curPage) {
        presenter.getData(curPage, keywords);
    }

    /**
     * Page 1 replaces the rows, and later pages append.
     */
    @Override
    public void setData(List<SearchReportViewModel> list, int curPage, int totalSize) {
        if (curPage == 1) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
        // Runs after the adapter update, passing the page and total on to the base class.
        super.setData(list, curPage, totalSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public int getLayout() {
        // Inflated from the same layout resource as the company results list.
        return R.layout.fragment_search_company;
    }
}
