/*
 * Shows a brand list page by page through the ListFragment base, fetching each page from the
 * presenter with the current search options. Options and a source flag arrive as arguments. For
 * the default options a cached list is shown first, and when source is 1 a refresh starts at once.
 * loadData with options lets the host swap filters and reload. Page 1 replaces the adapter's data
 * and, for a filter with results, sets a toast text with the total, while later pages are
 * appended.
 */
package cn.com.gardetix.modules.brand;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.brand.BrandItemViewModel;
import cn.com.gardetix.data.model.brand.BrandSearchOptions;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.brand.adapter.BrandListAdapter;
import cn.com.gardetix.modules.brand.presenter.BrandListPresenter;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.reservoir.Reservoir;
import cn.com.gardetix.utils.reservoir.ReservoirGetCallback;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

public class BrandListFragment extends ListFragment<BrandItemViewModel> {

    private BrandListPresenter presenter;
    private BrandListAdapter adapter;
    private BrandSearchOptions searchOptions;
    private int source = 0; // 1: search from options

    public BrandListFragment() {
    }


    public static BrandListFragment newInstance() {
        BrandListFragment fragment = new BrandListFragment();
        return fragment;
    }

    /**
     * Both values are read back in onCreate under the same keys.
     */
    public static BrandListFragment newInstance(BrandSearchOptions searchOptions, int source) {
        Bundle args = new Bundle();
        args.putSerializable("searchOptions", searchOptions);
        args.putInt("source", source);

        BrandListFragment fragment = new BrandListFragment();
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

        // Starting from empty options keeps searchOptions non-null even without arguments or
        // without the options entry.
        searchOptions = new BrandSearchOptions();

        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("searchOptions");
            if (serializable != null) {
                searchOptions = (BrandSearchOptions) serializable;
            }

            // getInt gives 0 when the key is absent, which leaves the default source.
            source = bundle.getInt("source");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        init();
        super.onViewCreated(view, savedInstanceState);
    }

    private void init() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.list_item_divider_inset_left));
        recyclerView.addItemDecoration(decoration);

        adapter = new BrandListAdapter();
        recyclerView.setAdapter(adapter);

        presenter = new BrandListPresenter();
        presenter.attachView(this);

        // The cached list is shown before any request, so it can appear while the network load is
        // still running.
        loadCacheIfExits();

        // Only source 1 starts a loading view and a refresh from here.
        if(source == 1){
            showLoadingView();
            refreshLayout.autoRefresh();
        }
    }

    private void loadCacheIfExits(){
        try {
            String key = Constants.FileCacheKeys.BRAND_LIST;
            boolean isExist = Reservoir.contains(key);
            // The cache is used only for the unfiltered list, so a filtered search always waits
            // for the presenter. A failed cache read leaves the screen unchanged.
            if(isExist && BrandSearchOptions.isDefault(searchOptions)){
                Reservoir.getAsync(key, new TypeToken<List<BrandItemViewModel>>(){}.getType(), new ReservoirGetCallback<List<BrandItemViewModel>>() {
                    @Override
                    public void onSuccess(List<BrandItemViewModel> list) {
                        adapter.setData(list);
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

    public void loadData(BrandSearchOptions searchOptions) {
        // A null argument is ignored, keeping the current options and list.
        if (searchOptions != null) {
            resetViewState();
            this.searchOptions = searchOptions;
            showLoadingView();
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Every page request carries the current searchOptions, so after loadData with new options
     * every page uses the new filter.
     */
    @Override
    public void loadData(int page) {
        presenter.getData(page, searchOptions);
    }

    @Override
    public void setData(List<BrandItemViewModel> data, int page, int total) {
        if (page == 1) {
            adapter.setData(data);
            // Example: a non-default filter with total 12 formats 12 into search_brand when source
            // is 1, and into search_list_brand otherwise. Default options or a zero total clear
            // the text.
            if (!BrandSearchOptions.isDefault(searchOptions) && total > 0) { //从options点进来显示
                int resid = source == 1 ? R.string.search_brand : R.string.search_list_brand;
                setToastText(getString(resid, total));
            } else {
                setToastText("");
            }
        } else {
            // Later pages are added after the rows already shown.
            adapter.addData(data);
        }

        // The adapter is updated before the base class receives the same page and total.
        super.setData(data, page, total);
    }


    @Override
    public void showEmptyView() {
        // The empty text depends on whether a filter is active, so a filter with no hits reads
        // differently from a list with no data.
        boolean isDefault = BrandSearchOptions.isDefault(searchOptions);
        emptyText.setText(isDefault ? R.string.no_data : R.string.no_filter_data);
        super.showEmptyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
