/*
 * Shows the exit-event list screen, with a collapsing app bar, a right-hand filter drawer and
 * entry points to search. onCreate wires the list, presenter, default options and drawer, then
 * loads page 1. The presenter calls back setData, which replaces or appends rows and shows a
 * result count only when filters are active. Choosing filters in the drawer replaces searchOptions
 * and reloads the list. The filter icon and the empty-list text show whether the options are still
 * the defaults.
 */
package cn.com.gardetix.modules.deals;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import cn.com.gardetix.data.model.deals.ExitsItemViewModel;
import cn.com.gardetix.data.model.searchoptions.ExitsSearchOptions;
import cn.com.gardetix.data.model.searchoptions.SearchOptions;
import cn.com.gardetix.modules.base.ListActivity;
import cn.com.gardetix.modules.deals.adapter.ExitsDealsAdapter;
import cn.com.gardetix.modules.deals.presenter.ExitsDealsPresenter;
import cn.com.gardetix.modules.filter.SearchDrawer;
import cn.com.gardetix.modules.search.SearchActivity;
import cn.com.gardetix.modules.widgets.ShadowLayout;
import cn.com.gardetix.utils.AuthenticateUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ExitsDealsActivity extends ListActivity<ExitsItemViewModel> implements SearchDrawer.OnSearchDoneListener {

    @BindView(R.id.appbar)
    AppBarLayout appBar;

    @BindView(R.id.filter)
    ImageView filter;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.search_drawer)
    SearchDrawer searchDrawer;

    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.search_bar)
    ShadowLayout searchBar;
    @BindView(R.id.search_bar_in_titlebar)
    ShadowLayout searchBarInTitleBar;


    private ExitsDealsAdapter adapter;
    private ExitsDealsPresenter presenter;
    /**
     * The filter state shared by every load. onSearchDone replaces it; setData and showEmptyView
     * read it to decide what to show.
     */
    private ExitsSearchOptions searchOptions;

    @Override
    public int getLayout() {
        return R.layout.activity_deals_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        loadData(1);
    }

    private void init() {
        titleView.setText("退出事件");
        appBar.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> {
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            // Integer percentage of how far the bar has collapsed. An offset of -150 in a range of
            // 300 gives 50, and -299 gives 99, so the title-bar search appears only at exactly
            // 100, when the bar is fully collapsed.
            int currentScrollPercentage = (Math.abs(verticalOffset)) * 100
                    / totalScrollRange;
            boolean isVisible = currentScrollPercentage == 100;

            searchBarInTitleBar.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.list_item_divider_inset_left);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new ExitsDealsAdapter();
        recyclerView.setAdapter(adapter);

        // The presenter is attached after the adapter exists, so its callbacks always find an
        // adapter to fill.
        presenter = new ExitsDealsPresenter();
        presenter.attachView(this);
        // Starts with default options, which is also what the first load in onCreate uses, since
        // init runs before loadData(1).
        searchOptions = new ExitsSearchOptions();

        searchDrawer.setDrawerLayout(drawerLayout);
        searchDrawer.setOnSearchDoneListener(this);
    }

    @Override
    public void loadData(int page) {
        presenter.getData(page, searchOptions);
    }

    @Override
    public void setData(List<ExitsItemViewModel> data, int page, int totalCount) {
        // Page 1 replaces the rows and later pages append them. The count message appears only
        // when filters are active and something matched; otherwise it is cleared.
        if (page == 1) {
            adapter.setData(data);
            if (!ExitsSearchOptions.isDefault(searchOptions) && totalCount > 0) {
                setToastText(getString(R.string.search_event, totalCount));
            } else {
                setToastText("");
            }
        } else {
            adapter.addData(data);
        }
        // The base class handling runs after the adapter already holds the new rows.
        super.setData(data, page, totalCount);
    }

    @OnClick({R.id.back, R.id.search_bar, R.id.search_bar_in_titlebar, R.id.filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_bar:
            case R.id.search_bar_in_titlebar:
                // The analytics event is recorded before the search screen opens, for both search
                // bars.
                MobclickAgent.onEvent(this, "click_324");
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.filter:
                // For visitors the handler returns here, so the drawer never opens.
                if (AuthenticateUtils.isVisitor(this, true)) return;
                searchDrawer.showDrawer(9);
                break;
        }
    }


    @Override
    public void onSearchDone(int module, SearchOptions options) {
        // The drawer must pass ExitsSearchOptions, or the cast throws. The module argument is not
        // used.
        this.searchOptions = (ExitsSearchOptions) options;
        refreshLayout.autoRefresh();
        showLoadingView();

        boolean defaultFilter = ExitsSearchOptions.isDefault(searchOptions);
        // The selected icon marks any non-default filter.
        filter.setImageResource(defaultFilter ?
                R.drawable.ic_filter_black_normal : R.drawable.ic_filter_black_selected);
    }

    @Override
    public void showEmptyView() {
        boolean defaultSearch = ExitsSearchOptions.isDefault(searchOptions);
        // Tells "no data at all" apart from "nothing matches the filters".
        emptyText.setText(defaultSearch ? R.string.no_data : R.string.no_filter_data);
        super.showEmptyView();
    }

    @Override
    public void onBackPressed() {
        // While the right drawer is open, back closes it instead of leaving the screen.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base teardown; the presenter was created in init.
        presenter.onDestroy();
    }

}
