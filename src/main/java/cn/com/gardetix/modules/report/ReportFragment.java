/*
 * Shows two report pages in a ViewPager with a tab strip and a filter icon, and connects that icon
 * to filter drawers hosted by MainActivity. Tapping the icon asks MainActivity to open the drawer
 * for the current page. MainActivity later calls onFilterDone with the chosen options, which are
 * passed to that page's list fragment. filterIconMap records, per page, whether those options are
 * the defaults, and markFilterIcon turns that flag into the icon image. initView must run after
 * ButterKnife binding, because it uses the bound tab layout, pager and icon.
 */
package cn.com.gardetix.modules.report;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.searchoptions.ReportImageSearchOptions;
import cn.com.gardetix.data.model.searchoptions.ReportSearchOptions;
import cn.com.gardetix.data.model.searchoptions.SearchOptions;
import cn.com.gardetix.modules.base.BaseFragment;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.main.MainActivity;
import cn.com.gardetix.utils.AuthenticateUtils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements MainActivity.OnFilterListener so the activity can hand filter results back to this
 * fragment once a drawer closes.
 */
public class ReportFragment extends BaseFragment implements MainActivity.OnFilterListener {

    /**
     * Created in initView; getFragment and selectTab depend on it, so they must not run before
     * onCreateView.
     */
    private ReportPagerAdapter pagerAdapter;

    @BindView(R.id.tab_layout)
    SmartTabLayout tabLayout;

    @BindView(R.id.filter)
    ImageView filterIcon;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Index of the selected page, kept in step by the page-change listener; showFilter uses it to
     * pick which drawer to open.
     */
    private int pagePosition = 0;
    /**
     * Page index to "options are default" flag; initView puts true for every page, and
     * onFilterDone overwrites a page's flag after each filter.
     */
    private Map<Integer, Boolean> filterIconMap = new ArrayMap<>();

    public ReportFragment() {
    }


    public static ReportFragment newInstance() {
        // The Bundle is empty; the fragment reads no arguments.
        Bundle args = new Bundle();
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_report, container, false);
        // Binding has to happen before initView, which reads tabLayout, viewPager and filterIcon.
        ButterKnife.bind(this, root);
        initView();
        return root;
    }

    private void initView() {
        // Uses the child fragment manager, so the page fragments belong to this fragment rather
        // than to the activity.
        pagerAdapter = new ReportPagerAdapter(getChildFragmentManager());

        // The limit equals the page count (2), so both pages stay alive and onFilterDone can reach
        // either one's fragment.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);

        // On each page change: restyle the tabs, remember the position, show that page's filter
        // state, and hide the icon on page 1 while showing it on page 0.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                pagePosition = position;
                markFilterIcon(position);
                filterIcon.setVisibility(position == 1 ? View.INVISIBLE : View.VISIBLE);
            }
        });

        // setAdapter does not fire onPageSelected for the first page, so page 0's tab is styled
        // here.
        selectTab(0);

        ((MainActivity) getActivity()).addFilterListener(this);

        // Every page starts with the "default" flag, so the icon first shows the normal image.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            filterIconMap.put(i, true);
        }

    }

    /**
     * Makes the selected tab 17 with fake bold and every other tab 15 and regular. Each tab view
     * is cast to TextView, so the tab layout must produce TextView tabs.
     */
    private void selectTab(int pos) {
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) tabLayout.getTabAt(i);
            if (pos == i) {
                tab.setTextSize(17);
                tab.getPaint().setFakeBoldText(true);
            }
            else {
                tab.setTextSize(15);
                tab.getPaint().setFakeBoldText(false);
            }
        }
    }

    private void markFilterIcon(int position) {
        // A true flag (default options) shows the normal image, and false shows the selected
        // image. So after a non-default filter on page 0, page 0 shows the selected icon.
        filterIcon.setImageResource(filterIconMap.get(position) ? R.drawable.ic_filter_black_normal
                : R.drawable.ic_filter_black_selected);
    }

    @OnClick(R.id.filter)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter:
                // Visitors are stopped here, before any drawer is opened.
                if (AuthenticateUtils.isVisitor(getActivity(), true)) return;
                showFilter(pagePosition);
                break;
        }
    }

    /**
     * Maps page 0 to drawer 11 and page 1 to drawer 13; any other position opens nothing.
     */
    private void showFilter(int position) {
        MainActivity activity = (MainActivity) getActivity();
        switch (position) {
            case 0:
                activity.showDrawer(11);
                break;
            case 1:
                activity.showDrawer(13);
                break;
        }
    }


    /**
     * Goes through the adapter's cache, so it returns the instance the pager is showing, not a new
     * one.
     */
    public Fragment getFragment(int position) {
        return pagerAdapter.getItem(position);
    }


    /**
     * Builds the two page fragments and caches them by position, so later lookups return the same
     * instances.
     */
    private static class ReportPagerAdapter extends FragmentPagerAdapter {
        /**
         * The array length is the page count, so each added title needs a matching case in getItem
         * or getItem throws.
         */
        private final String[] TITLES = {"报告", "图表"};

        private HashMap<Integer, Fragment> fragmentHashMap = new HashMap<>();

        public ReportPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // A cached fragment is reused, which keeps the filter path and the pager on the same
            // object.
            if (fragmentHashMap.get(position) != null) {
                return fragmentHashMap.get(position);
            }
            ListFragment fragment;
            switch (position) {
                case 0:
                    fragment = ReportListFragment.newInstance();
                    break;
                case 1:
                    fragment = ReportChartListFragment.newInstance();
                    break;
                default:
                    // Positions other than 0 and 1 are rejected with an exception.
                    throw new InvalidParameterException("Invalid position: " + position);
            }

            fragmentHashMap.put(position, fragment);

            return fragment;

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The FragmentManager may hand back a fragment it already holds, for example after
            // restoration, without calling getItem. Storing that result keeps the cache pointing
            // at the fragment actually on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentHashMap.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }

    /**
     * Drawer 11 updates page 0 with ReportSearchOptions and drawer 13 updates page 1 with
     * ReportImageSearchOptions; other drawer numbers are ignored. The casts require each drawer to
     * send options of the matching type. Each case reloads the list, stores the isDefault result
     * and refreshes the icon.
     */
    @Override
    public void onFilterDone(int drawerPosition, SearchOptions options) {
        switch (drawerPosition) {
            case 11: {
                ReportListFragment listFragment = (ReportListFragment) getFragment(0);
                ReportSearchOptions searchOptions = (ReportSearchOptions) options;
                listFragment.loadData(searchOptions);
                filterIconMap.put(0, ReportSearchOptions.isDefault(searchOptions));
                markFilterIcon(0);
                break;
            }
            case 13: {
                ReportChartListFragment listFragment = (ReportChartListFragment) getFragment(1);
                ReportImageSearchOptions searchOptions = (ReportImageSearchOptions) options;
                listFragment.loadData(searchOptions);
                filterIconMap.put(1, ReportImageSearchOptions.isDefault(searchOptions));
                markFilterIcon(1);
                break;
            }

        }
    }
}
