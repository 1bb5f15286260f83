/*
 * Lists people in a paged, pull-to-refresh list whose paging and state views come from the base
 * list fragment. Search options and a source flag arrive as arguments. With default options a
 * cached list is shown at once, and with source 1 a fresh load starts as soon as the view exists.
 * Each page is requested through the presenter with the current options: page 1 replaces the
 * adapter's data and later pages append to it. Follow events from the event bus update matching
 * rows from onCreate until onDestroy.
 */
package cn.com.gardetix.modules.entities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.PeopleViewModel;
import cn.com.gardetix.data.model.msgevent.FollowEventPerson;
import cn.com.gardetix.data.model.searchoptions.PeopleSearchOptions;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.entities.adapter.PeopleAdapter;
import cn.com.gardetix.modules.entities.presenter.PeoplePresenter;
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

/**
 * 人物
 */
public class PeopleFragment extends ListFragment<PeopleViewModel> {

    private PeopleAdapter adapter;
    private PeoplePresenter presenter;
    private PeopleSearchOptions searchOptions;

    /**
     * A value of 1 starts a load as soon as the view exists and picks the search_person count
     * text. Any other value, including 0 when the argument is absent, starts no load here and uses
     * search_list_person.
     */
    private int source;

    /**
     * With no arguments the fragment keeps default search options and source 0.
     */
    public static PeopleFragment newInstance() {
        Bundle args = new Bundle();
        PeopleFragment fragment = new PeopleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static PeopleFragment newInstance(PeopleSearchOptions searchOptions, int source) {
        Bundle args = new Bundle();
        args.putSerializable("searchOptions", searchOptions);
        args.putInt("source", source);
        PeopleFragment fragment = new PeopleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults are set first, so a missing argument still leaves non-null options for
        // isDefault and the presenter.
        searchOptions = new PeopleSearchOptions();
        Bundle args = getArguments();
        if (args != null) {
            Serializable serializable = args.getSerializable("searchOptions");
            if (serializable != null) {
                searchOptions = (PeopleSearchOptions) serializable;
            }
            source = args.getInt("source");
        }

        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // init runs before the base class's onViewCreated, so the adapter and presenter already
        // exist when that code runs.
        init();
        super.onViewCreated(view, savedInstanceState);
    }

    private void init() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.list_item_divider_inset_left);
        divider.setDrawable(drawable);
        recyclerView.addItemDecoration(divider);

        adapter = new PeopleAdapter();
        recyclerView.setAdapter(adapter);

        presenter = new PeoplePresenter();
        presenter.attachView(this);

        // The cached list can appear before any network result; with source 1 the refresh below
        // then replaces it.
        loadCacheIfExits();

        if (source == 1) {
            showLoadingView();
            refreshLayout.autoRefresh();
        }
    }

    private void loadCacheIfExits() {
        try {
            String key = Constants.FileCacheKeys.PEOPLE_LIST;
            // The cache holds a single list and is only used for a default search. A read failure
            // in the callback is ignored, and the current view stays as it is.
            if (Reservoir.contains(key) && PeopleSearchOptions.isDefault(searchOptions)) {
                Type type = new TypeToken<List<PeopleViewModel>>() {}.getType();
                Reservoir.getAsync(key, type, new ReservoirGetCallback<List<PeopleViewModel>>() {
                    @Override
                    public void onSuccess(List<PeopleViewModel> entity) {
                        adapter.setData(entity);
                        showContentView();
                    }

                    @Override
                    public void onFailure(Exception e) {}
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the options and restarts through a refresh; a null argument is ignored, so the
     * previous search stays.
     */
    public void loadData(PeopleSearchOptions options) {
        if (options != null) {
            searchOptions = options;
            refreshLayout.autoRefresh();
            showLoadingView();
        }
    }

    @Override
    public void loadData(int currentPage) {
        // Options are read when each page is requested, so every page after loadData(options) uses
        // the new search.
        presenter.getData(currentPage, searchOptions);
    }

    @Override
    public void setData(List<PeopleViewModel> data, int currentPage, int totalCount) {
        // Page 1, for example the first page after a new search, replaces the rows; pages 2 and
        // later append to them.
        if (currentPage == 1) {
            adapter.setData(data);
            if (!PeopleSearchOptions.isDefault(searchOptions)) {
                // The count text appears only for non-default searches, and totalCount is its
                // format argument. Default searches clear the text.
                setToastText(getString( (source == 1 ? R.string.search_person : R.string.search_list_person), totalCount));
            } else {
                setToastText("");
            }
        } else {
            adapter.addData(data);
        }
        // The base class gets the same page and total only after the adapter has been updated.
        super.setData(data, currentPage, totalCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEntityFollowEvent(FollowEventPerson event){
        // Registration happens in onCreate, so an event can arrive before init has created the
        // adapter.
        if (adapter != null) {
            adapter.notifyItemFollowed(event.getCompanyId(), event.isFollow());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_list;
    }
}
