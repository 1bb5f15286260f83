/*
 * Lists brand results for the search keywords on top of SearchListFragment's paging and panel
 * handling. The keywords come from the fragment arguments, and lazyLoad requests page 1. Further
 * pages are requested by the base class's load-more through loadData. Each delivered page replaces
 * or extends the adapter's rows before super.setData finishes the indicators and decides whether
 * more pages can load.
 */
package cn.com.gardetix.modules.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.search.SearchBrandViewModel;
import cn.com.gardetix.modules.search.adapter.SearchResultBrandAdapter;
import cn.com.gardetix.modules.search.presenter.SearchResultBrandPresenter;

import java.util.List;

public class SearchResultBrandFragment extends SearchListFragment<SearchBrandViewModel> {
    private SearchResultBrandPresenter presenter;
    private SearchResultBrandAdapter adapter;
    private String keywords;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must contain "keywords"; SearchResultActivity supplies them through its shared
        // args bundle.
        keywords = getArguments().getString("keywords");
        presenter = new SearchResultBrandPresenter();
        presenter.attachView(this);
    }

    @Override
    public void lazyLoad() {
        loadData(1);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs before super.onViewCreated, so the adapter is in place before the base class's
        // onViewCreated runs.
        init();
        super.onViewCreated(view, savedInstanceState);
    }

    private void init() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // If the inset divider cannot be loaded, the decoration keeps its default divider.
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.list_item_divider_inset_left);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new SearchResultBrandAdapter();
        recyclerView.setAdapter(adapter);
    }


    @Override
    public int getLayout() {
        // Uses the same layout as the company results list.
        return R.layout.fragment_search_company;
    }

    @Override
    public void loadData(int page) {
        presenter.getData(page, keywords);
    }

    @Override
    public void setData(List<SearchBrandViewModel> data, int page, int totalCount) {
        // Page 1 replaces the rows and later pages append. This must come before super.setData,
        // which may show the empty panel.
        if (page == 1) {
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }
        super.setData(data, page, totalCount);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work when the fragment is destroyed.
        presenter.onDestroy();
    }
}
