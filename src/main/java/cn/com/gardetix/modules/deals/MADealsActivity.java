/*
 * Lists events in a paged, pull-to-refresh list driven by MADealsPresenter and filtered with
 * MASearchOptions from a right-hand SearchDrawer. The flow matches FinancingDealsActivity.
 * onCreate sets up the views and a default filter and requests page 1, setData replaces or appends
 * rows by page number, and onSearchDone replaces the filter and restarts the list. The differences
 * are the title text, the analytics event id, drawer type 8 and a null check on the divider
 * drawable.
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
import cn.com.gardetix.data.model.deals.EventItemViewModel;
import cn.com.gardetix.data.model.searchoptions.MASearchOptions;
import cn.com.gardetix.data.model.searchoptions.SearchOptions;
import cn.com.gardetix.modules.base.ListActivity;
import cn.com.gardetix.modules.deals.adapter.EventAdapter;
import cn.com.gardetix.modules.deals.presenter.MADealsPresenter;
import cn.com.gardetix.modules.filter.SearchDrawer;
import cn.com.gardetix.modules.search.SearchActivity;
import cn.com.gardetix.modules.widgets.ShadowLayout;
import cn.com.gardetix.utils.AuthenticateUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MADealsActivity extends ListActivity<EventItemViewModel> implements SearchDrawer.OnSearchDoneListener {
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
    private MADealsPresenter presenter;
    /**
     * The current filter. It starts as a default MASearchOptions in init and is replaced by
     * onSearchDone. loadData, setData, showEmptyView and the filter icon all read it.
     */
    private MASearchOptions searchOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // presenter and searchOptions come from init, so this first request must follow it.
        loadData(1);
    }

    private void init() {
        titleView.setText("并购事件");
        // Show the title bar search box only when the app bar is fully collapsed
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (app, verticalOffset) -> {
            int appBarHeight = app.getTotalScrollRange();
            // For example, a scroll range of 200 and an offset of -199 give 19900 / 200 = 99 under
            // integer division. The box stays hidden until the offset reaches -200.
            int offset = Math.abs(verticalOffset) * 100 / appBarHeight;
            searchBarInTitleBar.setVisibility(offset == 100 ? View.VISIBLE : View.INVISIBLE);
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable mDivider = ContextCompat.getDrawable(this, R.drawable.list_item_divider_inset_left);
        // A null drawable is skipped, so the decoration keeps its own default divider.
        if (mDivider != null) {
            mDividerItemDecoration.setDrawable(mDivider);
        }
        recyclerView.addItemDecoration(mDividerItemDecoration);
        adapter = new EventAdapter();
        recyclerView.setAdapter(adapter);
        presenter = new MADealsPresenter();
        // Paired with presenter.onDestroy in onDestroy.
        presenter.attachView(this);
        searchOptions = new MASearchOptions();
        searchDrawer.setDrawerLayout(drawerLayout);
        searchDrawer.setOnSearchDoneListener(this);
    }

    @Override
    public void loadData(int page) {
        presenter.getData(page, searchOptions);
    }

    @Override
    public void setData(List<EventItemViewModel> content, int page, int total) {
        if (page == 1) {
            // A first page replaces whatever the adapter showed before; later pages extend it.
            adapter.setData(content);
            // The count toast needs both a non-default filter and at least one result; otherwise
            // the toast text is cleared.
            if (!MASearchOptions.isDefault(searchOptions) && total > 0) {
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
                // Either search bar lands here; the event id differs from the one the financing
                // screen logs.
                MobclickAgent.onEvent(this, "click_321");
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.filter:
                // A visitor is kept out of the filter drawer, and the click ends without opening
                // it.
                if (AuthenticateUtils.isVisitor(this, true)) {
                    return;
                }
                // 8 is the type value this screen gives the drawer.
                searchDrawer.showDrawer(8);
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
        // Only MASearchOptions is expected here. The field is updated before the refresh so that
        // later loadData calls carry the new filter.
        searchOptions = (MASearchOptions) options;
        refreshLayout.autoRefresh();
        showLoadingView();
        boolean isDefault = MASearchOptions.isDefault(searchOptions);
        // The selected icon shows whenever the filter is not the default.
        filter.setImageResource(isDefault ? R.drawable.ic_filter_black_normal : R.drawable.ic_filter_black_selected);
    }

    @Override
    public void showEmptyView() {
        boolean isDefault = MASearchOptions.isDefault(searchOptions);
        // no_filter_data is shown when a filter caused the empty result, and no_data otherwise.
        emptyText.setText(isDefault ? R.string.no_data : R.string.no_filter_data);
        super.showEmptyView();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open right drawer and leaves the screen only when the drawer is
        // closed.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base class has run its own teardown.
        presenter.onDestroy();
    }
}
