/*
 * Shows a paged, searchable list of fund items inside the shared list fragment. The base class
 * asks for pages through loadData(int), the presenter fetches them with the current search
 * options, and setData hands each page to the adapter before passing it on to the base class. With
 * default options, a cached first list is shown at once while fresh data loads. Follow events from
 * the event bus mark matching items in the adapter.
 */
package cn.com.gardetix.modules.entities;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.FundViewModel;
import cn.com.gardetix.data.model.msgevent.FollowEventFund;
import cn.com.gardetix.data.model.searchoptions.FundSearchOptions;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.entities.adapter.FundAdapter;
import cn.com.gardetix.modules.entities.presenter.FundPresenter;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.reservoir.Reservoir;
import cn.com.gardetix.utils.reservoir.ReservoirGetCallback;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FundFragment extends ListFragment<FundViewModel> {
    private FundPresenter presenter;
    private FundAdapter adapter;

    private FundSearchOptions searchOptions;
    private int source;

    public static FundFragment newInstance() {
        Bundle args = new Bundle();
        FundFragment fragment = new FundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A source of 1 makes the fragment start refreshing as soon as its view exists, and it picks
     * the search_fund toast text instead of search_list_fund.
     */
    public static FundFragment newInstance(FundSearchOptions searchOptions, int source) {
        Bundle args = new Bundle();
        args.putSerializable("searchOptions", searchOptions);
        args.putInt("source", source);
        FundFragment fragment = new FundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting from default options means the isDefault checks and the presenter always get a
        // non-null options object, even without arguments.
        searchOptions = new FundSearchOptions();

        Bundle args = getArguments();
        if (args != null) {
            Serializable arg = args.getSerializable("searchOptions");
            if (arg != null) {
                searchOptions = (FundSearchOptions) arg;
            }
            source = args.getInt("source");
        }

        // Registered in onCreate and unregistered in onDestroy, so follow events also arrive while
        // the view does not exist; onEntityFollowEvent checks the adapter for that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        init();
        super.onViewCreated(view, savedInstanceState);
    }

    private void init() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.list_item_divider_inset));
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new FundAdapter();
        recyclerView.setAdapter(adapter);

        presenter = new FundPresenter();
        presenter.attachView(this);

        loadCacheIfExits();

        // This is the only place where the fragment starts a load without being called from
        // outside; other sources wait for the base class or for loadData(FundSearchOptions).
        if (source == 1) {
            showLoadingView();
            refreshLayout.autoRefresh();
        }
    }

    private void loadCacheIfExits() {
        try {
            String key = Constants.FileCacheKeys.FUND_LIST;
            // The cache is used only when the options are default, so a filtered search never
            // briefly shows the unfiltered cached list. A failed cache read is ignored and leaves
            // the view as it was.
            if (Reservoir.contains(key) && FundSearchOptions.isDefault(searchOptions)) {
                Type type = new TypeToken<List<FundViewModel>>() {
                }.getType();
                Reservoir.getAsync(key, type, new ReservoirGetCallback<List<FundViewModel>>() {
                    @Override
                    public void onSuccess(List<FundViewModel> data) {
                        adapter.setData(data);
                        showContentView();
                    }

                    @Override
                    public void onFailure(Exception e) {

                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null argument is ignored. Otherwise the new options replace the old ones for every later
     * page request, and a refresh starts behind a loading view.
     */
    public void loadData(FundSearchOptions searchOptions) {
        if (searchOptions != null) {
            this.searchOptions = searchOptions;
            refreshLayout.autoRefresh();
            showLoadingView();
        }
    }

    @Override
    public void loadData(int page) {
        presenter.getData(page, searchOptions);
    }

    @Override
    public void setData(List<FundViewModel> data, int page, int total) {
        // Page 1 replaces the adapter contents and later pages append to them. The toast shows a
        // count only for a filtered search with results: with a total of 12 the string is
        // formatted with 12, while default options or a total of 0 clear the toast.
        if (page == 1) {
            adapter.setData(data);
            if (!FundSearchOptions.isDefault(searchOptions) && total > 0) {
                setToastText(getString(source == 1 ? R.string.search_fund : R.string.search_list_fund, total));
            } else {
                setToastText("");
            }
        } else {
            adapter.addData(data);
        }
        super.setData(data, page, total);
    }

    @Override
    public void showEmptyView() {
        boolean isDefault = FundSearchOptions.isDefault(searchOptions);
        // An empty result under a filter shows a message different from an empty unfiltered list.
        emptyText.setText(isDefault ? R.string.no_data : R.string.no_filter_data);
        super.showEmptyView();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEntityFollowEvent(FollowEventFund event) {
        // The adapter is null until onViewCreated has run init, so earlier events are dropped.
        if (adapter != null) {
            adapter.notifyItemFollowed(event.getCompanyId(), event.isFollow());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // presenter is set in init, which runs from onViewCreated.
        presenter.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
