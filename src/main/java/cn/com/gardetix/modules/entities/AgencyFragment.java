/*
 * Shows a paged list of agencies. onCreate reads optional search options and a source flag from
 * the arguments and registers on the default EventBus. init connects the RecyclerView, adapter and
 * presenter once the view exists, and paging runs through loadData(int), whose results come back
 * through setData. A cached list is shown first when the search is unfiltered, and follow events
 * update matching rows in place. The presenter is attached in init and released in onDestroy,
 * together with the EventBus registration.
 */
package cn.com.gardetix.modules.entities;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.AgencyViewModel;
import cn.com.gardetix.data.model.msgevent.FollowEventAgency;
import cn.com.gardetix.data.model.searchoptions.AgencySearchOptions;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.entities.adapter.AgencyAdapter;
import cn.com.gardetix.modules.entities.presenter.AgencyPresenter;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.reservoir.Reservoir;
import cn.com.gardetix.utils.reservoir.ReservoirGetCallback;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgencyFragment extends ListFragment<AgencyViewModel> {

    private AgencySearchOptions searchOptions;
    private AgencyAdapter adapter;
    /**
     * Read from the arguments, and 0 when absent. The value 1 makes init start a load at once and
     * selects the search_agency toast text; any other value does neither.
     */
    private int source;
    private AgencyPresenter presenter;


    public static AgencyFragment newInstance() {
        Bundle args = new Bundle();
        AgencyFragment fragment = new AgencyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public static AgencyFragment newInstance(AgencySearchOptions options, int source) {
        Bundle args = new Bundle();
        args.putSerializable("searchOptions", options);
        args.putInt("source", source);
        AgencyFragment fragment = new AgencyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts from default options so searchOptions is never null, even with no arguments or a
        // null searchOptions entry, as the no-argument factory produces.
        searchOptions = new AgencySearchOptions();
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable object = bundle.getSerializable("searchOptions");
            if (object != null) {
                searchOptions = (AgencySearchOptions) object;
            }
            source = bundle.getInt("source");
        }
        // Registered here and removed in onDestroy, so follow events can arrive before the view
        // and adapter exist.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // init uses recyclerView and refreshLayout directly, so both must already be assigned when
        // onViewCreated is reached.
        init();
        super.onViewCreated(view, savedInstanceState);
    }

    private void init() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.list_item_divider_inset_left));
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new AgencyAdapter();
        recyclerView.setAdapter(adapter);
        presenter = new AgencyPresenter();
        presenter.attachView(this);
        // The cache is read before any load so a default list can appear at once; a later setData
        // for page 1 replaces it.
        loadCacheIfExits();
        // With source 1 a load starts right away behind the loading view; otherwise nothing is
        // loaded here beyond the cache.
        if (source == 1) {
            showLoadingView();
            refreshLayout.autoRefresh();
        }
    }


    private void loadCacheIfExits() {
        try {
            final String key = Constants.FileCacheKeys.AGENCY_LIST;
            // The cached list is used only for default options; with any filter the fragment waits
            // for the presenter's results instead.
            if (Reservoir.contains(key) && AgencySearchOptions.isDefault(searchOptions)) {
                Reservoir.getAsync(key, new TypeToken<List<AgencyViewModel>>() {
                }.getType(), new ReservoirGetCallback<List<AgencyViewModel>>() {
                    @Override
                    public void onSuccess(List<AgencyViewModel> models) {
                        adapter.setData(models);
                        showContentView();
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
            }
        } catch (IOException e) {
            // An IOException from the cache is only printed, and the fragment carries on without
            // cached rows.
            e.printStackTrace();
        }
    }

    /**
     * A null argument is ignored; otherwise the new options replace the current ones and an
     * automatic refresh is started with them.
     */
    public void loadData(AgencySearchOptions options) {
        if (options != null) {
            searchOptions = options;
            showLoadingView();
            refreshLayout.autoRefresh();
        }
    }


    @Override
    public void loadData(int page) {
        // Every page request uses whatever searchOptions holds at call time, so options set
        // through loadData(options) apply to all later pages.
        presenter.getData(page, searchOptions);
    }

    @Override
    public void setData(List<AgencyViewModel> list, int page, int total) {
        // Page 1 replaces the adapter contents and later pages append. For example, a filtered
        // search with total 37 puts 37 into the toast text, while total 0 or default options clear
        // it.
        if (page == 1) {
            adapter.setData(list);
            if (!AgencySearchOptions.isDefault(searchOptions) && total > 0) {
                setToastText(getString((source == 1) ? R.string.search_agency :
                        R.string.search_list_agency, total));
            } else {
                setToastText("");
            }
        } else {
            adapter.addData(list);
        }
        // The base class receives the same list, page and total only after the adapter has been
        // updated.
        super.setData(list, page, total);
    }




    @Override
    public void showEmptyView() {
        // The empty message tells apart no data at all from no matches for the current filter.
        boolean isDefault = AgencySearchOptions.isDefault(searchOptions);
        emptyText.setText(isDefault ? R.string.no_data : R.string.no_filter_data);
        super.showEmptyView();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEntityFollowEvent(FollowEventAgency entityEvent) {
        // adapter is null until init runs, so events that arrive before the view is created are
        // dropped.
        if (adapter != null) {
            adapter.notifyItemFollowed(entityEvent.getCompanyId(), entityEvent.isFollow());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Unregistering only when still registered keeps this call harmless if the subscription is
        // already gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
