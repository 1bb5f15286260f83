/*
 * Shows a paged list of companies. Arguments supply optional search options and a source flag, and
 * the view setup attaches an adapter and a CompanyPresenter to the RecyclerView. A cached
 * unfiltered list is shown before the first load. Page results come back through setData, which
 * replaces or appends rows. Follow events received on the main thread update a row's follow state.
 * onDestroy releases the presenter and removes the EventBus registration made in onCreate.
 */
package cn.com.gardetix.modules.entities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.CompanyViewModel;
import cn.com.gardetix.data.model.msgevent.FollowEventCompany;
import cn.com.gardetix.data.model.searchoptions.CompanySearchOptions;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.entities.adapter.CompanyAdapter;
import cn.com.gardetix.modules.entities.presenter.CompanyPresenter;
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

public class CompanyFragment extends ListFragment<CompanyViewModel> {

    private CompanySearchOptions searchOptions;
    private CompanyAdapter adapter;
    /**
     * The value 1 starts a load as soon as the view is set up and picks the search_company toast
     * text; 0, the default when absent, does neither.
     */
    private int source = 0;
    private CompanyPresenter presenter;


    public static CompanyFragment newInstance() {
        Bundle args = new Bundle();
        CompanyFragment fragment = new CompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public static CompanyFragment newInstance(CompanySearchOptions options, int source) {
        Bundle args = new Bundle();
        args.putSerializable("searchOptions", options);
        args.putInt("source", source);
        CompanyFragment fragment = new CompanyFragment();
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
        // Default options stand in when the arguments carry none, so later isDefault checks and
        // presenter calls always get an object.
        searchOptions = new CompanySearchOptions();
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable object = bundle.getSerializable("searchOptions");
            if (object != null) {
                searchOptions = (CompanySearchOptions) object;
            }
            source = bundle.getInt("source");
        }
        // The subscription lasts until onDestroy, beyond the view's lifetime, which is why the
        // event handler checks adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // recyclerView and refreshLayout are used inside init, so they must already be assigned at
        // this point.
        init();
        super.onViewCreated(view, savedInstanceState);

    }

    private void init() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.list_item_divider_inset_left);
        // Without a drawable the divider keeps its default look instead of receiving null.
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new CompanyAdapter();
        recyclerView.setAdapter(adapter);
        presenter = new CompanyPresenter();
        presenter.attachView(this);
        // Cached rows can appear before any network result; the page 1 result from setData later
        // replaces them.
        loadCacheIfExits();
        if (source == 1) {
            showLoadingView();
            refreshLayout.autoRefresh();
        }
    }


    private void loadCacheIfExits() {
        try {
            final String key = Constants.FileCacheKeys.COMPANY_LIST;
            // The cache is only consulted for default options, so a filtered list never starts out
            // showing unfiltered rows.
            if (Reservoir.contains(key) && CompanySearchOptions.isDefault(searchOptions)) {
                Reservoir.getAsync(key, new TypeToken<List<CompanyViewModel>>() {
                }.getType(), new ReservoirGetCallback<List<CompanyViewModel>>() {
                    @Override
                    public void onSuccess(List<CompanyViewModel> models) {
                        adapter.setData(models);
                        showContentView();
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
            }
        } catch (IOException e) {
            // Cache I/O errors are printed and otherwise skipped.
            e.printStackTrace();
        }
    }

    public void loadData(CompanySearchOptions options) {
        if (options != null) {
            // resetViewState runs before the options are swapped and the loading view is shown. A
            // null argument changes nothing at all.
            resetViewState();
            searchOptions = options;
            showLoadingView();
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void loadData(int page) {
        // The presenter gets the current searchOptions on each call, so paging continues with the
        // latest search.
        presenter.getData(page, searchOptions);
    }

    @Override
    public void setData(List<CompanyViewModel> list, int page, int total) {
        // Page 1 replaces rows and sets the toast, and any other page appends. For example, with
        // source 1, filtered options and total 12, the search_company string is formatted with 12;
        // default options or total 0 set it to "".
        if (page == 1) {
            adapter.setData(list);
            if (!CompanySearchOptions.isDefault(searchOptions) && total > 0) {
                setToastText(getString((source == 1 ?
                        R.string.search_company : R.string.search_list_company), total));
            } else {
                setToastText("");
            }
        } else {
            adapter.addData(list);
        }
        super.setData(list, page, total);
    }

    @Override
    public void showEmptyView() {
        // Default options show the plain no-data text, and any filter shows the no-match text.
        boolean isDefault = CompanySearchOptions.isDefault(searchOptions);
        emptyText.setText(isDefault ? R.string.no_data : R.string.no_filter_data);
        super.showEmptyView();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEntityFollowEvent(FollowEventCompany entityEvent) {
        // Follow events reaching this handler before init has run find no adapter and are ignored.
        if (adapter != null) {
            adapter.notifyItemFollowed(entityEvent.getCompanyId(), entityEvent.isFollow());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // The isRegistered check keeps unregistering from running for a subscriber that is already
        // removed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
