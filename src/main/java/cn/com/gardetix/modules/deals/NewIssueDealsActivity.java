/*
 * Full-screen list of new-issue event items with a right-side filter drawer and a collapsing app
 * bar. onCreate wires the views, creates the adapter, presenter and default NewIssueSearchOptions,
 * then asks for page 1 directly. When the drawer reports new options through onSearchDone, they
 * replace the stored ones, a refresh starts, and the filter icon shows whether any filter is
 * active. The same stored options decide the count text in setData and the empty-state message in
 * showEmptyView.
 */
package cn.com.gardetix.modules.deals;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.deals.EventItemViewModel;
import cn.com.gardetix.data.model.searchoptions.NewIssueSearchOptions;
import cn.com.gardetix.data.model.searchoptions.SearchOptions;
import cn.com.gardetix.modules.base.ListActivity;
import cn.com.gardetix.modules.deals.adapter.EventAdapter;
import cn.com.gardetix.modules.deals.presenter.NewIssueDealsPresenter;
import cn.com.gardetix.modules.filter.SearchDrawer;
import cn.com.gardetix.modules.search.SearchActivity;
import cn.com.gardetix.modules.widgets.ShadowLayout;
import cn.com.gardetix.utils.AuthenticateUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class NewIssueDealsActivity extends ListActivity<EventItemViewModel> implements SearchDrawer.OnSearchDoneListener {

    @BindView(R.id.title) TextView titleView;
    @BindView(R.id.filter) ImageView filter;

    @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;
    @BindView(R.id.search_drawer) SearchDrawer searchDrawer;

    @BindView(R.id.appbar) AppBarLayout appBar;
    @BindView(R.id.search_bar) ShadowLayout searchBar;
    @BindView(R.id.search_bar_in_titlebar) ShadowLayout searchBarInTitleBar;

    private EventAdapter adapter;
    private NewIssueDealsPresenter presenter;
    private NewIssueSearchOptions searchOptions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run before loadData(1), because loadData reads presenter and searchOptions,
        // and both stay null until init assigns them.
        init();

        loadData(1);
    }

    private void init() {
        titleView.setText("新股发行");

        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (AppBarLayout appBarLayout, int verticalOffset) -> {
            int totalAlphaValue = appBarLayout.getTotalScrollRange();
            // Integer percentage of collapse. With a scroll range of 200, offset -200 gives 100
            // and shows the title-bar search bar, while -199 gives 99 and hides it, so that bar
            // appears only when the app bar is fully collapsed.
            int alphaValue = Math.abs(verticalOffset) * 100 / totalAlphaValue;
            searchBarInTitleBar.setVisibility(alphaValue == 100 ? View.VISIBLE : View.INVISIBLE);
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.list_item_divider_inset_left);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new EventAdapter();
        recyclerView.setAdapter(adapter);

        presenter = new NewIssueDealsPresenter();
        presenter.attachView(this);

        searchOptions = new NewIssueSearchOptions();
        searchDrawer.setDrawerLayout(drawerLayout);
        searchDrawer.setOnSearchDoneListener(this);
    }


    @Override
    public void loadData(int pageNo) {
        presenter.getData(pageNo, searchOptions);
    }

    @Override
    public void setData(List<EventItemViewModel> list, int page, int total) {
        if (page == 1) {
            adapter.setData(list);
            // On page 1 only, the text is cleared under default options or when there are no
            // results. Otherwise search_event is formatted with the total; for example, 8 matches
            // with an active filter passes 8.
            if (NewIssueSearchOptions.isDefault(searchOptions) || total <= 0) {
                setToastText("");
            } else {
                setToastText(getString(R.string.search_event, total));
            }
        } else {
            adapter.addData(list);
        }
        super.setData(list, page, total);
    }

    @OnClick({R.id.back, R.id.filter, R.id.search_bar, R.id.search_bar_in_titlebar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.filter:
                // The drawer opens only when isVisitor returns false.
                if (!AuthenticateUtils.isVisitor(NewIssueDealsActivity.this, true)) {
                    searchDrawer.showDrawer(10);
                }
                break;
            case R.id.search_bar:
            case R.id.search_bar_in_titlebar:
                // Both search bars share this branch: one analytics event is logged, then
                // SearchActivity is opened.
                MobclickAgent.onEvent(this, "click_327");
                startActivity(new Intent(NewIssueDealsActivity.this, SearchActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSearchDone(int rxBusType, SearchOptions searchOptions) {
        // The drawer must hand over a NewIssueSearchOptions here, or the cast throws
        // ClassCastException.
        this.searchOptions = (NewIssueSearchOptions) searchOptions;
        // The new options are stored before the refresh starts, so the reload already uses them.
        refreshLayout.autoRefresh();
        showLoadingView();
        boolean isDefault = NewIssueSearchOptions.isDefault(this.searchOptions);
        // The selected icon marks that non-default filters are active, and the normal icon marks
        // the defaults.
        filter.setImageResource(isDefault ? R.drawable.ic_filter_black_normal : R.drawable.ic_filter_black_selected);
    }

    @Override
    public void showEmptyView() {
        boolean isDefault = NewIssueSearchOptions.isDefault(searchOptions);
        // Separates "no data at all" from "nothing matches the filters" by checking the stored
        // options before the base class shows the empty view.
        emptyText.setText(isDefault ? R.string.no_data : R.string.no_filter_data);
        super.showEmptyView();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open right-side drawer, and leaves the screen only when the drawer
        // is already closed.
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

    @Override
    public int getLayout() {
        return R.layout.activity_deals_list;
    }

}
