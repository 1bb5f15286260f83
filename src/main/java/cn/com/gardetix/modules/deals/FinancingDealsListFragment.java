/*
 * Shows financing events as a list inside a fragment, with a filter fixed when the fragment is
 * created rather than chosen through a drawer. onCreate takes the options from the arguments or
 * falls back to defaults. onViewCreated then builds the list and presenter, shows the loading view
 * and starts a refresh. Pages arrive in setData, which replaces the list on page 1 and appends
 * otherwise.
 */
package cn.com.gardetix.modules.deals;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.deals.EventItemViewModel;
import cn.com.gardetix.data.model.searchoptions.FinancingSearchOptions;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.deals.adapter.EventAdapter;
import cn.com.gardetix.modules.deals.presenter.FinancingDealsPresenter;

import java.io.Serializable;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class FinancingDealsListFragment extends ListFragment<EventItemViewModel> {
    private EventAdapter adapter;
    private FinancingDealsPresenter presenter;
    private FinancingSearchOptions searchOptions;

    /**
     * With no options in the arguments, onCreate falls back to a default FinancingSearchOptions.
     */
    public static FinancingDealsListFragment newInstance() {
        Bundle args = new Bundle();
        FinancingDealsListFragment fragment = new FinancingDealsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static FinancingDealsListFragment newInstance(FinancingSearchOptions searchOptions) {
        Bundle args = new Bundle();
        // The key must match the one read in onCreate; the options travel as a Serializable inside
        // the Bundle.
        args.putSerializable("searchOptions", searchOptions);
        FinancingDealsListFragment fragment = new FinancingDealsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default is assigned first so the field is set even when the arguments are missing or
        // hold no options.
        searchOptions = new FinancingSearchOptions();
        Bundle args = getArguments();
        if (args != null) {
            Serializable temp = args.getSerializable("searchOptions");
            if (temp != null) {
                searchOptions = (FinancingSearchOptions) temp;
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // init creates the presenter that loadData calls, so no page can be requested before the
        // view exists.
        init();
        super.onViewCreated(view, savedInstanceState);

        showLoadingView();
        // Unlike the activities, no page is requested directly here; only the loading view and a
        // refresh are started.
        refreshLayout.autoRefresh();
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable mDivider = ContextCompat.getDrawable(getActivity(), R.drawable.list_item_divider_inset_left);
        // getDrawable may return null, in which case the decoration keeps its default divider.
        if (mDivider != null) {
            mDividerItemDecoration.setDrawable(mDivider);
        }
        recyclerView.addItemDecoration(mDividerItemDecoration);
        adapter = new EventAdapter();
        recyclerView.setAdapter(adapter);
        presenter = new FinancingDealsPresenter();
        presenter.attachView(this);
    }

    @Override
    public void loadData(int page) {
        presenter.getData(page, searchOptions);
    }

    @Override
    public void setData(List<EventItemViewModel> content, int page, int total) {
        if (page == 1) {
            adapter.setData(content);
            if (!FinancingSearchOptions.isDefault(searchOptions) && total > 0) {
                // Uses R.string.search_event_records rather than the activities'
                // R.string.search_event. For example, non-default options with total 12 show that
                // string formatted with 12.
                setToastText(getString(R.string.search_event_records, total));
            } else {
                setToastText("");
            }
        } else {
            adapter.addData(content);
        }
        super.setData(content, page, total);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released together with the view; the next onViewCreated builds a new
        // one in init.
        presenter.onDestroy();
    }
}
