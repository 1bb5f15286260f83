/*
 * Shows a paged, pull-to-refresh list of financing events that the user can narrow through a
 * right-hand search drawer. onCreate sets up the list, the presenter and a default
 * FinancingSearchOptions, then requests page 1. Each page comes back through setData, which
 * replaces the adapter contents for page 1 and appends for later pages. The searchOptions field
 * holds the current filter: loadData sends it with every request, and onSearchDone replaces it and
 * restarts the list. setData, showEmptyView and the filter icon all check whether it is still the
 * default.
 */
package cn.com.gardetix.modules.deals;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.deals.EventItemViewModel;
import cn.com.gardetix.data.model.searchoptions.FinancingSearchOptions;
import cn.com.gardetix.data.model.searchoptions.SearchOptions;
import cn.com.gardetix.modules.base.ListActivity;
import cn.com.gardetix.modules.deals.adapter.EventAdapter;
import cn.com.gardetix.modules.deals.presenter.FinancingDealsPresenter;
import cn.com.gardetix.modules.filter.SearchDrawer;
import cn.com.gardetix.modules.search.SearchActivity;
import cn.com.gardetix.modules.widgets.ShadowLayout;
import cn.com.gardetix.utils.AuthenticateUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Registered as the drawer's OnSearchDoneListener in init, so the user's filter choices come back
 * through onSearchDone.
 */
public class FinancingDealsActivity extends ListActivity<EventItemViewModel> implements SearchDrawer.OnSearchDoneListener {
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.search_drawer)
    SearchDrawer searchDrawer;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.search_bar)
    ShadowLayout searchBar;
    @BindView(R.id.search_bar_in_titlebar)
    ShadowLayout searchBarInTitleBar;
    @BindView(R.id.filter)
    ImageView filter;
    private EventAdapter adapter;
    private FinancingDealsPresenter presenter;
    /**
     * Created as a default instance in init and replaced whole on each onSearchDone; new options
     * are never merged with earlier ones.
     */
    private FinancingSearchOptions searchOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init has to run first, because loadData uses presenter and passes searchOptions, and
        // both are created there.
        init();
        loadData(1);
    }

    private void init() {
        titleView.setText("融资事件");
        // Show the title bar search box only when the app bar is fully collapsed
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (app, verticalOffset) -> {
            int appBarHeight = app.getTotalScrollRange();
            // Integer percentage of collapse. With a scroll range of 300, an offset of -300 gives
            // 100 and shows the box. An offset of -297 gives 29700 / 300 = 99 and hides it, so
            // only the exact end position counts.
            int offset = Math.abs(verticalOffset) * 100 / appBarHeight;
            searchBarInTitleBar.setVisibility(offset == 100 ? View.VISIBLE : View.INVISIBLE);
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.list_item_divider_inset_left));
        recyclerView.addItemDecoration(mDividerItemDecoration);
        adapter = new EventAdapter();
        recyclerView.setAdapter(adapter);
        presenter = new FinancingDealsPresenter();
        // Attached here and released through presenter.onDestroy in onDestroy, so the two calls
        // bracket the activity's lifetime.
        presenter.attachView(this);
        searchOptions = new FinancingSearchOptions();
        searchDrawer.setDrawerLayout(drawerLayout);
        searchDrawer.setOnSearchDoneListener(this);
    }

    @Override
    public void loadData(int page) {
        presenter.getData(page, searchOptions);
    }

    @Override
    public void setData(List<EventItemViewModel> content, int page, int total) {
        // Page 1 replaces the list, so a reload never mixes old and new rows; higher pages are
        // appended in the order they arrive.
        if (page == 1) {
            adapter.setData(content);
            // The count toast appears only for a filtered result that has rows. For example,
            // non-default options with total 42 format R.string.search_event with 42, while
            // default options or total 0 clear the toast text.
            if (!FinancingSearchOptions.isDefault(searchOptions) && total > 0) {
                setToastText(getString(R.string.search_event, total));
            } else {
                setToastText("");
            }
        } else {
            adapter.addData(content);
        }
        super.setData(content, page, total);
    }

    @OnClick({R.id.back, R.id.search_bar, R.id.search_bar_in_titlebar, R.id.filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_bar:
            case R.id.search_bar_in_titlebar:
                // Both search bars share this branch and log the same analytics event before
                // opening SearchActivity.
                MobclickAgent.onEvent(this, "click_318");
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.filter:
                // A visitor stops here and the drawer is not opened.
                if (AuthenticateUtils.isVisitor(this, true)) {
                    return;
                }
                // 7 is the type value this screen hands to the drawer; MADealsActivity passes 8 in
                // the same place.
                searchDrawer.showDrawer(7);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_deals_list;
    }

    @Override
    public void onSearchDone(int type, SearchOptions options) {
        // The cast assumes the drawer returns FinancingSearchOptions; any other SearchOptions
        // subtype throws ClassCastException. The field is set before the refresh starts because
        // loadData reads it at request time.
        searchOptions = (FinancingSearchOptions) options;
        refreshLayout.autoRefresh();
        showLoadingView();
        boolean isDefault = FinancingSearchOptions.isDefault(searchOptions);
        // The selected icon shows whenever the filter differs from the default.
        filter.setImageResource(isDefault ? R.drawable.ic_filter_black_normal : R.drawable.ic_filter_black_selected);
    }

    @Override
    public void showEmptyView() {
        boolean isDefault = FinancingSearchOptions.isDefault(searchOptions);
        // Tells an empty data set apart from a filter that matched nothing, using the same default
        // check as the toast in setData.
        emptyText.setText(isDefault ? R.string.no_data : R.string.no_filter_data);
        super.showEmptyView();
    }

    @Override
    public void onBackPressed() {
        // While the right drawer is open, Back closes it instead of leaving the screen.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
