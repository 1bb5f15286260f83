/*
 * A fragment form of the exit-event list that can be embedded elsewhere with an optional preset
 * filter passed in its arguments. onCreate reads the filter, or falls back to defaults.
 * onViewCreated then builds the list and presenter, shows the loading view and starts a refresh.
 * loadData sends the page and the fixed options to the presenter, and setData replaces or appends
 * rows. There is no filter drawer here, so the options never change during the fragment's life.
 */
package cn.com.gardetix.modules.deals;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.deals.ExitsItemViewModel;
import cn.com.gardetix.data.model.searchoptions.ExitsSearchOptions;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.deals.adapter.ExitsDealsAdapter;
import cn.com.gardetix.modules.deals.presenter.ExitsDealsPresenter;

import java.io.Serializable;
import java.util.List;

public class ExitsDealsListFragment extends ListFragment<ExitsItemViewModel> {

    private ExitsDealsAdapter adapter;
    private ExitsDealsPresenter presenter;
    private ExitsSearchOptions searchOptions;

    /**
     * Kept empty because setup comes through the arguments bundle that the newInstance methods
     * fill.
     */
    public ExitsDealsListFragment() {
        // Required empty public constructor
    }

    public static ExitsDealsListFragment newInstance() {
        Bundle args = new Bundle();
        ExitsDealsListFragment fragment = new ExitsDealsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ExitsDealsListFragment newInstance(ExitsSearchOptions options) {
        Bundle args = new Bundle();
        // Stored in the arguments, so the filter is read back in onCreate, including when the
        // fragment is recreated.
        args.putSerializable("searchOptions", options);
        ExitsDealsListFragment fragment = new ExitsDealsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults are used when there are no arguments or no options key; the no-argument
        // newInstance leaves the key absent.
        searchOptions = new ExitsSearchOptions();
        Bundle b = getArguments();
        if (b != null) {
            Serializable s = b.getSerializable("searchOptions");
            if (s != null) {
                searchOptions = (ExitsSearchOptions) s;
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The list and presenter are set up before the base view setup and the auto-refresh, since
        // loadData needs the presenter.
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
        adapter = new ExitsDealsAdapter();
        recyclerView.setAdapter(adapter);
        presenter = new ExitsDealsPresenter();
        presenter.attachView(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public void loadData(int page) {
        presenter.getData(page, searchOptions);
    }

    @Override
    public void setData(List<ExitsItemViewModel> data, int page, int totalCount) {
        // Page 1 replaces the rows and later pages append them. The count message, which uses a
        // different string from the activity, appears only for a non-default filter with matches.
        if (page == 1) {
            adapter.setData(data);
            if (!ExitsSearchOptions.isDefault(searchOptions) && totalCount > 0) {
                setToastText(getString(R.string.search_event_records, totalCount));
            } else {
                setToastText("");
            }
        } else {
            adapter.addData(data);
        }
        super.setData(data, page, totalCount);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released together with the view; the next onViewCreated creates and
        // attaches a new one.
        presenter.onDestroy();
    }
}
