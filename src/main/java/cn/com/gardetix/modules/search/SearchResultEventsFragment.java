/*
 * Shows event search results for one keyword string as a paged list, without any follow-event
 * handling. onCreate reads the keywords and attaches a presenter. lazyLoad requests page 1, and
 * loadData forwards each page number with the keywords to the presenter. The presenter answers
 * through setData, which replaces the rows on page 1, appends later pages, and then hands page and
 * total to the base class. onDestroy releases the presenter.
 */
package cn.com.gardetix.modules.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.search.SearchEventsViewModel;
import cn.com.gardetix.modules.search.adapter.SearchResultEventsAdapter;
import cn.com.gardetix.modules.search.presenter.SearchResultEventsPresenter;

import java.util.List;

public class SearchResultEventsFragment extends SearchListFragment<SearchEventsViewModel> {

    /**
     * Search text from the "keywords" argument, reused for every page; null if the argument is
     * missing.
     */
    private String keywords;
    private SearchResultEventsPresenter presenter;
    private SearchResultEventsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keywords = getArguments().getString("keywords");
        presenter = new SearchResultEventsPresenter();
        presenter.attachView(this);
    }

    @Override
    public void lazyLoad() {
        loadData(1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter must exist before the base class's onViewCreated runs, so init comes first.
        init();
        super.onViewCreated(view, savedInstanceState);
    }

    private void init() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(),
                R.drawable.list_item_divider_inset_left);
        // A null drawable leaves the decoration with its default divider.
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable);
        }
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new SearchResultEventsAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData(int curPage) {
        presenter.getData(curPage, keywords);
    }

    @Override
    public void setData(List<SearchEventsViewModel> list, int curPage, int totalSize) {
        // Page 1 discards earlier rows; any other page number is appended after them.
        if (curPage == 1) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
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
