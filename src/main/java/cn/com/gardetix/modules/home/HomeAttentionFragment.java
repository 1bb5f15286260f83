/*
 * Shows the home attention list. A HomeEventAdapter is filled first from the list cached under
 * ATTENTION_LIST, then from pages the presenter loads. Once networkDataSet is true, a late cache
 * read is ignored, so it cannot overwrite network results. An AttentionEventBean posted on the
 * EventBus starts a pull-to-refresh. Every page-1 load after the first posts RefreshBanner, so the
 * banner reloads with the list.
 */
package cn.com.gardetix.modules.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.home.AttentionEventBean;
import cn.com.gardetix.data.model.home.HomeEventViewModel;
import cn.com.gardetix.data.model.home.RefreshBanner;
import cn.com.gardetix.modules.home.adapter.HomeEventAdapter;
import cn.com.gardetix.modules.home.presenter.HomeAttentionPresenter;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.ViewUtils;
import cn.com.gardetix.utils.reservoir.Reservoir;
import cn.com.gardetix.utils.reservoir.ReservoirGetCallback;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页关注页面
 */
public class HomeAttentionFragment extends HomeAttentionListFragment<HomeEventViewModel> {

    /**
     * Created and attached to this view in init, and released in onDestroy; each loadData call
     * goes through its getData.
     */
    private HomeAttentionPresenter    presenter;
    /**
     * True until the first loadData call returns. The first page-1 load therefore skips the
     * RefreshBanner post, and later page-1 loads (refresh, retry) send it.
     */
    private boolean                   isFrist = true;
    /**
     * Set by setData before the adapter is filled; the cache callback checks it and gives up once
     * network data has been shown.
     */
    private boolean                   networkDataSet;

    private HomeEventAdapter          adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_home_attention;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // 顶部间隔15dp
        adjustStateLayout(rootView);

        return rootView;
    }

    /**
     * Moves the loading indicator to the top center, 15dp down, keeping its other margins. The
     * cast requires the loading view's parent to be a FrameLayout.
     */
    private void adjustStateLayout(View rootView) {
        View loadingView = rootView.findViewById(R.id.loading);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) loadingView.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.setMargins(params.leftMargin, ViewUtils.dpToPx(15), params.rightMargin, params.bottomMargin);
        loadingView.setLayoutParams(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // init runs before the base onViewCreated, so the adapter and presenter already exist when
        // the base class continues its setup.
        init();
        super.onViewCreated(view, savedInstanceState);
        // After this, onEvent receives AttentionEventBean posts; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    private void init() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        // If the drawable cannot be found, the decoration keeps its default divider.
        Drawable draw = ContextCompat.getDrawable(getContext(), R.drawable.list_item_divider_inset_left);
        if (draw != null) {
            itemDecoration.setDrawable(draw);
        }
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new HomeEventAdapter();
        recyclerView.setAdapter(adapter);
        presenter = new HomeAttentionPresenter();
        presenter.attachView(this);
        // Started last because the cache callback writes into the adapter and shows the content
        // view.
        loadCacheIfExits();
    }

    /**
     * 加载本地缓存
     */
    private void loadCacheIfExits() {
        try {
            String key = Constants.FileCacheKeys.ATTENTION_LIST;
            // With no cached entry, nothing is read and the screen waits for the network result.
            if (Reservoir.contains(key)) {
                Reservoir.getAsync(key, new TypeToken<List<HomeEventViewModel>>() {
                }.getType(), new ReservoirGetCallback<List<HomeEventViewModel>>() {
                    @Override
                    public void onSuccess(List<HomeEventViewModel> list) {
                        // Network data wins even if the cache read finishes later.
                        if (networkDataSet) {
                            return;
                        }
                        adapter.setData(list);
                        showContentView();
                    }

                    // A failed cache read changes nothing; the screen waits for the network load.
                    @Override
                    public void onFailure(Exception e) {

                    }
                });
            }
        } catch (IOException e) {
            // An IOException from the cache lookup is only printed; the network load still runs.
            e.printStackTrace();
        }
    }

    @Override
    public void loadData(final int page) {
        // Example: the lazy load calls loadData(1) while isFrist is true, so nothing is posted. A
        // later pull-down calls loadData(1) with isFrist false, so RefreshBanner is posted.
        if (page == 1 && !isFrist) {
            // 下拉刷新的时候，加载banner数据
            EventBus.getDefault().post(new RefreshBanner());
        }
        presenter.getData(getContext(), page);
        // Cleared after the request is issued, so only the very first call counts as the first.
        isFrist = false;
    }


    /**
     * autoRefresh triggers onRefresh and so loadData(1). The null check covers the time when the
     * view fields are unbound.
     */
    @Subscribe
    public void onEvent(AttentionEventBean bean) {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void setData(List<HomeEventViewModel> list, int currentPage, int totalCount) {
        // Set before anything else so that a cache callback arriving later does nothing.
        networkDataSet = true;
        // Page 1 replaces the adapter contents and later pages append to them. The base setData
        // then updates the view state and the page counter.
        if (currentPage == 1) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
        super.setData(list, currentPage, totalCount);
    }

    /**
     * Stops event delivery and releases the presenter once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
    }
}
