/*
 * Shows a paged list of event items for one set of MASearchOptions inside a host screen. The
 * options arrive through the fragment arguments and are read once in onCreate. onViewCreated then
 * wires the RecyclerView, EventAdapter and MADealsPresenter before it starts a refresh. Each page
 * request goes from loadData to the presenter with the current options, and results come back in
 * setData, where page 1 replaces the adapter contents and later pages are appended before the base
 * class receives them.
 */
package cn.com.gardetix.modules.deals;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.deals.EventItemViewModel;
import cn.com.gardetix.data.model.searchoptions.MASearchOptions;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.deals.adapter.EventAdapter;
import cn.com.gardetix.modules.deals.presenter.MADealsPresenter;

import java.io.Serializable;
import java.util.List;

public class MADealsListFragment extends ListFragment<EventItemViewModel> {

    private EventAdapter adapter;
    private MADealsPresenter presenter;
    private MASearchOptions searchOptions;

    public MADealsListFragment() {
    }

    /**
     * Stores an empty argument bundle, so onCreate finds no "searchOptions" entry and keeps a
     * fresh default MASearchOptions.
     */
    public static MADealsListFragment newInstance() {
        Bundle args = new Bundle();
        MADealsListFragment fragment = new MADealsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The options go into the arguments under the same key onCreate reads, so they come back
     * whenever the fragment is recreated from its arguments.
     */
    public static MADealsListFragment newInstance(MASearchOptions searchOptions) {
        Bundle args = new Bundle();
        args.putSerializable("searchOptions", searchOptions);
        MADealsListFragment fragment = new MADealsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A default instance is assigned first, so searchOptions is never null when the arguments
        // or the entry are absent. A stored value must be an MASearchOptions, or the cast below
        // throws.
        searchOptions = new MASearchOptions();
        Bundle args = getArguments();
        if (args != null) {
            Serializable s = args.getSerializable("searchOptions");
            if (s != null) {
                searchOptions = (MASearchOptions) s;
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The adapter and presenter are created before the base onViewCreated runs and before
        // autoRefresh, so any load requested from then on finds the presenter set.
        init();
        super.onViewCreated(view, savedInstanceState);

        showLoadingView();
        refreshLayout.autoRefresh();
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.list_item_divider_inset_left);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new EventAdapter();
        recyclerView.setAdapter(adapter);

        presenter = new MADealsPresenter();
        presenter.attachView(this);
    }

    @Override
    public void loadData(int pageNo) {
        presenter.getData(pageNo, searchOptions);
    }

    @Override
    public void setData(List<EventItemViewModel> list, int page, int total) {
        if (page == 1) {
            adapter.setData(list);
            // The count text appears only when the options are not the defaults and something
            // matched. For example, total 12 with narrowed options formats search_event_records
            // with 12, while total 0 or default options clear the text.
            if (MASearchOptions.isDefault(searchOptions) || total <= 0) {
                setToastText("");
            } else {
                setToastText(getString(R.string.search_event_records, total));
            }
        } else {
            adapter.addData(list);
        }
        super.setData(list, page, total);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown. Each onViewCreated builds and attaches a fresh presenter
        // through init, so a recreated view gets its own presenter.
        presenter.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_list;
    }

}
