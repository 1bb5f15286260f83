/*
 * Shows a two-tab screen whose pages are built from lists fetched through
 * InsightAttentionPresenter, plus a side menu for jumping to an entry on the current tab.
 * onCreateView binds the views, attaches the presenter and calls loadData, and the presenter
 * answers through setData or onLoadDataError. setData stores both lists and, only when both are
 * non-null, hands them to init, which builds the pager and tabs. The selected tab index in
 * mPosition decides which list the menu shows and whether selectChain or selectIndustry is called.
 * The menu is inflated into the host MainActivity's drawer each time the menu button is pressed.
 */
package cn.com.gardetix.modules.insight;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.dictionary.DictIndustry;
import cn.com.gardetix.data.model.industrychain.IndustryChainMainData;
import cn.com.gardetix.data.model.industrychain.InsightMainViewModel;
import cn.com.gardetix.modules.base.BaseFragment;
import cn.com.gardetix.modules.filter.SearchDrawer;
import cn.com.gardetix.modules.filter.model.SingleLevelItem;
import cn.com.gardetix.modules.filter.section.SingleLevelGridAdapter;
import cn.com.gardetix.modules.industrychain.IndustryMainFragment;
import cn.com.gardetix.modules.insight.mvpview.InsightAttentionView;
import cn.com.gardetix.modules.insight.presenter.InsightAttentionPresenter;
import cn.com.gardetix.modules.main.MainActivity;
import cn.com.gardetix.modules.search.SearchActivity;
import cn.com.gardetix.modules.search.adapter.MyFragmentPagerItemAdapter;
import cn.com.gardetix.modules.widgets.AutoMeasureHeightGridView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

/**
 * 行业洞察
 */
public class InsightFragment extends BaseFragment implements InsightAttentionView {

    /**
     * Holds the two pages created in init; it has no adapter until setData receives both lists.
     */
    @BindView(R.id.view_pager)
    ViewPager pager;
    @BindView(R.id.loading)
    ProgressBar loadingView;
    @BindView(R.id.error)
    View errorView;
    @BindView(R.id.empty)
    View emptyView;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.tabs)
    SmartTabLayout tabs;
    @BindView(R.id.search_layout)
    View search_layout;

    private InsightAttentionPresenter presenter;
    /**
     * Index of the selected tab, 0 at start and updated by the tab listener set in init; each menu
     * branch checks it for 0 or 1.
     */
    private int mPosition = 0;
    private MyFragmentPagerItemAdapter adapter;
    /**
     * Lists from the last setData call; data01 feeds the first page and the tab-0 menu, and data02
     * feeds the second page and the tab-1 menu.
     */
    private List<IndustryChainMainData> data01;
    private List<DictIndustry> data02;

    /**
     * Drawer taken from the host MainActivity on each initMenu call.
     */
    private DrawerLayout drawerLayout;
    /**
     * Menu view rebuilt on each initMenu call; the previous one is detached first.
     */
    private LinearLayout menuDrawer;
    private SingleLevelGridAdapter menuAdapter;
    /**
     * Kept so the next initMenu call can remove it before adding a new one, so listeners do not
     * pile up on the shared drawer.
     */
    private DrawerLayout.DrawerListener menuDrawerListener;

    public static InsightFragment newInstance() {
        Bundle args = new Bundle();

        InsightFragment fragment = new InsightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_insight, container, false);
        ButterKnife.bind(this, view);
        // The presenter must be attached before the loadData call at the end of this method, since
        // its results come back through this view's setData or onLoadDataError.
        presenter = new InsightAttentionPresenter();
        presenter.attachView(this);
        //搜索
        search_layout.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), SearchActivity.class));
        });

        // Retry restarts the same load path used on first display.
        errorView.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                loadData();
            }
        });
        loadData();
        return view;
    }

    /**
     * Builds the pager with a chain-data page and an industry page, passing each its list through
     * a Bundle, then links the tabs and bolds the first tab.
     */
    public void init(List<IndustryChainMainData> data01, List<DictIndustry> data02) {

        Bundle bundle = new Bundle();
        // The casts need the given lists to be Serializable at runtime, or a ClassCastException is
        // thrown here.
        bundle.putSerializable("chainData", (Serializable) data01);

        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("industry", (Serializable) data02);

        FragmentPagerItems.Creator pages = FragmentPagerItems.with(getContext());
        pages.add("产业图谱", IndustryMainFragment.class, bundle);
        pages.add("行业洞察", IndustryFragment.class, bundle2);

        adapter = new MyFragmentPagerItemAdapter(getChildFragmentManager(), pages.create());

        pager.setAdapter(adapter);
        // With the limit equal to the page count, both pages are kept rather than destroyed when
        // the other tab is shown.
        pager.setOffscreenPageLimit(adapter.getCount());
        tabs.setViewPager(pager);

        // Tracks the selected tab so the menu button and menu clicks act on the visible page.
        tabs.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                mPosition = i;
                boldTabText(i);
            }
        });
        // The listener only fires on a change, so tab 0 is bolded here for the initial state.
        boldTabText(0);
    }

    /**
     * 标签加粗为了某一个位置，其他的不加粗
     */
    private void boldTabText(int position) {
        // Each tab view must contain a TextView with id custom_text; with two tabs and position 1,
        // tab 0 is set normal and tab 1 fake-bold.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = (TextView) tabs.getTabAt(i).findViewById(R.id.custom_text);
            tab.getPaint().setFakeBoldText(i == position);
        }
    }


    private void initMenu() {
        // The cast requires the host activity to be MainActivity.
        drawerLayout = ((MainActivity) getActivity()).getDrawerLayout();

        // Detaches the menu left by a previous call so repeated presses do not stack copies inside
        // the drawer.
        if (menuDrawer != null && menuDrawer.getParent() instanceof ViewGroup) {
            ((ViewGroup) menuDrawer.getParent()).removeView(menuDrawer);
        }
        menuDrawer = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_insight_menu, null);

        ((TextView)menuDrawer.findViewById(R.id.title_name)).setText(mPosition==0?"产业图谱":"行业洞察");
        // Back closes the drawer using the same gravity value 5 that onViewClicked opens it with.
        menuDrawer.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(5);
            }
        });

        ((SearchDrawer) drawerLayout.getChildAt(1)).addView(menuDrawer);
        // Hidden until onViewClicked shows it right before opening the drawer.
        menuDrawer.setVisibility(View.GONE);

        if (menuDrawerListener != null) {
            drawerLayout.removeDrawerListener(menuDrawerListener);
        }
        // Hides the menu again whenever the drawer closes.
        menuDrawerListener = new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                menuDrawer.setVisibility(View.GONE);
            }
        };
        drawerLayout.addDrawerListener(menuDrawerListener);

        List<SingleLevelItem> data = new ArrayList<>();

        // Items come from data02 on tab 1 and from data01 on tab 0, using each entry's code as the
        // item id and its name as the label; the list stays empty when the matching list is null.
        if (data02 != null && mPosition == 1) {
            for (DictIndustry d : data02) {
                data.add(new SingleLevelItem(d.getCode(), d.getName()));
            }
        } else if (data01 != null && mPosition == 0) {
            for (IndustryChainMainData d : data01) {
                data.add(new SingleLevelItem(d.getChainCode(), d.getChainName()));
            }
        }


        AutoMeasureHeightGridView gridView = (AutoMeasureHeightGridView) menuDrawer.findViewById(R.id.grid_view);
        menuAdapter = new SingleLevelGridAdapter(getContext(), data);
        gridView.setAdapter(menuAdapter);

        // Closes the drawer first, then maps the clicked item's id back to an index in the current
        // tab's list and tells that page to select it.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                drawerLayout.closeDrawer(5);
                String id = ((SingleLevelItem) menuAdapter.getItem(i)).getId();
                if (null == id) {
                    return;
                }
                if (mPosition == 1) {
                    if (null == data02) {
                        return;
                    }

                    // Stays 0 when no code matches, so the first entry is selected; with codes A,
                    // B, C and B clicked, target becomes 1.
                    int target = 0;
                    for (int iTarget = 0; iTarget < data02.size(); iTarget++) {
                        if (id.equals(data02.get(iTarget).getCode())) {
                            target = iTarget;
                            break;
                        }
                    }

                    // Only acts when both pages exist, since page 1 is cast to IndustryFragment.
                    if (adapter.getCount() == 2) {
                        ((IndustryFragment) adapter.getPage(1)).selectIndustry(target);
                    }

                } else if (mPosition == 0) {
                    if (null == data01) {
                        return;
                    }

                    int target = 0;
                    for (int iTarget = 0; iTarget < data01.size(); iTarget++) {
                        if (id.equals(data01.get(iTarget).getChainCode())) {
                            target = iTarget;
                            break;
                        }
                    }

                    // Page 0 is cast to IndustryMainFragment.
                    if (adapter.getCount() > 0) {
                        ((IndustryMainFragment) adapter.getPage(0)).selectChain(target);
                    }
                }
            }
        });
    }

    /**
     * Bound to the menu button; rebuilds the menu for the current tab, marks the entry that page
     * currently shows, and opens the drawer.
     */
    @OnClick(R.id.menu)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.menu) {
            if (mPosition == 1) {
                initMenu();
                // The analytics event is recorded only for tab 1.
                MobclickAgent.onEvent(getActivity(), "click_226");
                if (adapter != null && adapter.getCount() == 2) {
                    int target = ((IndustryFragment) adapter.getPage(1)).getPosition();
                    // A page position outside the list leaves the drawer closed, though initMenu
                    // has already attached the hidden menu.
                    if (null == data02 || target >= data02.size() || target < 0) {
                        return;
                    }
                    setCurrentMenuItem(data02.get(target).getCode());
                    menuDrawer.setVisibility(View.VISIBLE);
                    drawerLayout.openDrawer(5);
                }
            } else if (mPosition == 0) {
                initMenu();
                if (adapter != null && adapter.getCount() == 2) {
                    int target = ((IndustryMainFragment) adapter.getPage(0)).getPosition();
                    if (null == data01 || target >= data01.size() || target < 0) {
                        return;
                    }
                    setCurrentMenuItem(data01.get(target).getChainCode());
                    menuDrawer.setVisibility(View.VISIBLE);
                    drawerLayout.openDrawer(5);
                }
            }
        }
    }

    /**
     * Clears every item's selection, selects each item whose id equals id, then redraws the grid;
     * with no match, nothing stays selected.
     */
    private void setCurrentMenuItem(String id) {
        for (SingleLevelItem singleLevelItem : menuAdapter.getData()) {
            singleLevelItem.setSelected(false);
            if (singleLevelItem.getId().equals(id)) {
                singleLevelItem.setSelected(true);
            }
        }
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        showLoadingView();
        presenter.getHeadData();
    }

    @Override
    public void setData(InsightMainViewModel model) {
        data01 = model.getData01();
        data02 = model.getData02();
        // If either list is null, the empty view is shown instead, so pages are built here only
        // when both lists exist.
        if (null != data02 && null != data01) {
            showContentView();
            init(data01, data02);
        } else {
            showEmptyView();
        }
    }

    @Override
    public void onLoadDataError(Throwable error) {
        showErrorView(error);
    }

    /**
     * Hides the loading, error and empty views; each show method starts here so only one of them
     * is visible.
     */
    private void resetViewState() {
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    public void showLoadingView() {
        resetViewState();
        loadingView.setVisibility(View.VISIBLE);
    }

    public void showErrorView(Throwable error) {
        resetViewState();
        // HttpException gets the server error text; any other throwable gets the network error
        // text.
        errorText.setText(error instanceof HttpException ? R.string.error_server : R.string.error_network);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * The empty view is shown on top of the reset state.
     */
    public void showEmptyView() {
        showContentView();
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Content is shown by hiding every status view; nothing is made visible.
     */
    public void showContentView() {
        resetViewState();
    }
}
