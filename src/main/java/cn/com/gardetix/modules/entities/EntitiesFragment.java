/*
 * Shows seven entity lists as swipeable tabs and lets the user narrow each list through a filter
 * drawer that MainActivity owns. Tapping the filter icon asks the activity to open the drawer type
 * for the current tab. The activity reports back through onFilterDone, which reloads the matching
 * list fragment and records in filterIconMap whether its options are still the defaults. The
 * single filter icon is redrawn from that map whenever the tab changes or a filter is applied. A
 * sticky event can also push company options in; this switches to the company tab and applies them
 * through the same path.
 */
package cn.com.gardetix.modules.entities;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.brand.BrandSearchOptions;
import cn.com.gardetix.data.model.msgevent.Event;
import cn.com.gardetix.data.model.searchoptions.AgencySearchOptions;
import cn.com.gardetix.data.model.searchoptions.CompanySearchOptions;
import cn.com.gardetix.data.model.searchoptions.FundSearchOptions;
import cn.com.gardetix.data.model.searchoptions.InvestorSearchOptions;
import cn.com.gardetix.data.model.searchoptions.LPSearchOptions;
import cn.com.gardetix.data.model.searchoptions.PeopleSearchOptions;
import cn.com.gardetix.data.model.searchoptions.SearchOptions;
import cn.com.gardetix.modules.base.BaseFragment;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.brand.BrandListFragment;
import cn.com.gardetix.modules.main.MainActivity;
import cn.com.gardetix.modules.search.SearchActivity;
import cn.com.gardetix.utils.AuthenticateUtils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: entities fragment
 **/
public class EntitiesFragment extends BaseFragment implements MainActivity.OnFilterListener {
  /**
   * Created in init(), so it stays null until onCreateView has run.
   */
  private EntitiesPagerAdapter pagerAdapter;
  @BindView(R.id.search_layout)
  View search_layout;
  @BindView(R.id.tabs)
  SmartTabLayout tabs;
  @BindView(R.id.view_pager)
  ViewPager viewPager;
  @BindView(R.id.filter_icon)
  ImageView filterIcon;
  /**
   * Per-tab flag keyed by pager position: true means that tab's options are the defaults and the
   * plain icon shows, false shows the highlighted icon.
   */
  private Map<Integer, Boolean> filterIconMap = new ArrayMap<>();
  /**
   * Position of the selected tab, which the filter icon click uses to pick a drawer; it starts at
   * 0, the tab shown first.
   */
  private int pagePosition;

  public static EntitiesFragment newInstance() {
    Bundle args = new Bundle();
    EntitiesFragment fragment = new EntitiesFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_entities, container, false);
    // Binding has to come before init(), which uses the bound views.
    ButterKnife.bind(this, view);
    init();
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Registering here, after onCreateView has built the pager, matters because EventBus delivers
    // any pending sticky event during register, and onEvent needs viewPager and pagerAdapter to
    // exist.
    EventBus.getDefault().register(this);
  }

  /**
   * Wires the search entry, builds the pager and tabs, registers this fragment as a filter
   * listener on MainActivity and seeds filterIconMap. The host activity must be a MainActivity or
   * the cast throws.
   */
  private void init() {
    search_layout.setOnClickListener((v) -> {
      MobclickAgent.onEvent(getContext(), "click_310");
      Intent intent = new Intent(getContext(), SearchActivity.class);
      startActivity(intent);
    });

    pagerAdapter = new EntitiesPagerAdapter(getChildFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    // The limit equals the page count (7), so each list fragment stays alive once created and the
    // adapter's cache keeps pointing at attached fragments.
    viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    tabs.setViewPager(viewPager);
    tabs.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        boldTabText(position);
        // pagePosition is updated before markFilterIcon reads the flag for the new tab.
        pagePosition = position;
        // Tab 6 has no drawer in showFilter, so its icon is hidden instead of shown but inert.
        filterIcon.setVisibility(position == 6 ? View.INVISIBLE : View.VISIBLE);
        markFilterIcon(position);
      }
    });
    // The listener is not called for the page shown at start, so tab 0 is bolded by hand.
    boldTabText(0);
    ((MainActivity) getActivity()).addFilterListener(this);
    // Every position needs an entry before markFilterIcon runs, because it unboxes the map value;
    // all start true, meaning default options.
    for (int i = 0; i < pagerAdapter.getCount(); i++) {
      filterIconMap.put(i, true);
    }
  }

  /**
   * Sets fake bold on the tab at position and clears it on the rest; each tab view must contain a
   * TextView with id custom_text.
   */
  private void boldTabText(int position) {
    for (int i = 0; i < pagerAdapter.getCount(); i++) {
      TextView tab = (TextView) tabs.getTabAt(i).findViewById(R.id.custom_text);
      tab.getPaint().setFakeBoldText(i == position);
    }
  }

  /**
   * Caches one list fragment per position so getFragment can hand the live instance to
   * onFilterDone.
   */
  class EntitiesPagerAdapter extends FragmentPagerAdapter {
    /**
     * Seven titles; their count sets getCount and so the valid positions 0 to 6.
     */
    private final String[] TITLES = {"品牌机构", "企业", "GP", "基金", "LP", "中介机构", "机构人物"};
    private HashMap<Integer, Fragment> fragmentHashMap = new HashMap<>();

    public EntitiesPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // Returns the cached fragment, so this adapter never makes a second instance for a position.
      if (fragmentHashMap.get(position) != null) {
        return fragmentHashMap.get(position);
      }
      ListFragment fragment;
      switch (position) {
        case 0:
          fragment = BrandListFragment.newInstance();
          break;
        case 1:
          fragment = CompanyFragment.newInstance();
          break;
        case 2:
          fragment = InvestorFragment.newInstance();
          break;
        case 3:
          fragment = FundFragment.newInstance();
          break;
        case 4:
          fragment = LPFragment.newInstance();
          break;
        case 5:
          fragment = AgencyFragment.newInstance();
          break;
        case 6:
          fragment = PeopleFragment.newInstance();
          break;
        default:
          // Only positions 0 to 6 have a list; any other position is rejected.
          throw new InvalidParameterException("Invalid position: " + position);
      }
      fragmentHashMap.put(position, fragment);
      return fragment;
    }

    /**
     * FragmentPagerAdapter may return a fragment it already holds, such as one restored after
     * recreation, without calling getItem, so the cache is overwritten with the fragment actually
     * attached.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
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

  @OnClick({R.id.filter_icon})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.filter_icon:
        // For visitors, isVisitor decides, and the method returns before any drawer opens.
        if (AuthenticateUtils.isVisitor(getActivity(), true)) {
          return;
        }
        showFilter(pagePosition);
        break;
    }
  }

  // Maps a tab position to the drawer type of its filter panel
  private void showFilter(int position) {
    MainActivity activity = (MainActivity) getActivity();
    // Tab 0 opens drawer 12 and tabs 1 to 5 open the drawer with the same number; position 6
    // matches no case, so nothing opens.
    switch (position) {
      case 0:
        activity.showDrawer(12);
        break;
      case 1:
        activity.showDrawer(1);
        break;
      case 2:
        activity.showDrawer(2);
        break;
      case 3:
        activity.showDrawer(3);
        break;
      case 4:
        activity.showDrawer(4);
        break;
      case 5:
        activity.showDrawer(5);
        break;
    }
  }

  /**
   * Goes through the adapter cache; for a position not yet cached it builds a new fragment that is
   * not attached to the pager.
   */
  public Fragment getFragment(int position) {
    return pagerAdapter.getItem(position);
  }

  @Override
  public void onFilterDone(int currentType, SearchOptions searchOptions) {
    switch (currentType) {
      case 12:
        BrandListFragment fragment0 = (BrandListFragment) getFragment(0);
        BrandSearchOptions brandSearchOptions = (BrandSearchOptions) searchOptions;
        fragment0.loadData(brandSearchOptions);
        filterIconMap.put(0, BrandSearchOptions.isDefault(brandSearchOptions));
        markFilterIcon(0);
        break;
      case 1:
        CompanyFragment fragment1 = (CompanyFragment) getFragment(1);
        CompanySearchOptions companySearchOptions = (CompanySearchOptions) searchOptions;
        fragment1.loadData(companySearchOptions);
        filterIconMap.put(1, CompanySearchOptions.isDefault(companySearchOptions));
        markFilterIcon(1);
        break;
      case 2:
        InvestorFragment fragment2 = (InvestorFragment) getFragment(2);
        InvestorSearchOptions investorSearchOptions = (InvestorSearchOptions) searchOptions;
        fragment2.loadData(investorSearchOptions);
        filterIconMap.put(2, InvestorSearchOptions.isDefault(investorSearchOptions));
        markFilterIcon(2);
        break;
      case 3:
        FundFragment fragment3 = (FundFragment) getFragment(3);
        FundSearchOptions fundSearchOptions = (FundSearchOptions) searchOptions;
        fragment3.loadData(fundSearchOptions);
        filterIconMap.put(3, FundSearchOptions.isDefault(fundSearchOptions));
        markFilterIcon(3);
        break;
      case 4:
        LPFragment fragment4 = (LPFragment) getFragment(4);
        LPSearchOptions lpSearchOptions = (LPSearchOptions) searchOptions;
        fragment4.loadData(lpSearchOptions);
        filterIconMap.put(4, LPSearchOptions.isDefault(lpSearchOptions));
        markFilterIcon(4);
        break;
      case 5:
        AgencyFragment fragment5 = (AgencyFragment) getFragment(5);
        AgencySearchOptions agencySearchOptions = (AgencySearchOptions) searchOptions;
        fragment5.loadData(agencySearchOptions);
        filterIconMap.put(5, AgencySearchOptions.isDefault(agencySearchOptions));
        markFilterIcon(5);
        break;
      case 6:
        PeopleFragment fragment6 = (PeopleFragment) getFragment(6);
        PeopleSearchOptions peopleSearchOptions = (PeopleSearchOptions) searchOptions;
        fragment6.loadData(peopleSearchOptions);
        filterIconMap.put(6, PeopleSearchOptions.isDefault(peopleSearchOptions));
        markFilterIcon(6);
        break;
    }
  }

  private void markFilterIcon(int tabPosition) {
    // The icon shows the flag of the tab passed in, whichever tab is selected.
    filterIcon.setImageResource(filterIconMap.get(tabPosition) ? R.drawable.ic_filter_black_normal : R.drawable.ic_filter_black_selected);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the register call in onViewCreated, so events stop reaching a fragment whose
    // views are gone.
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onEvent(Event event) {
    String eventName = event.getEventName();
    Bundle data = event.getEventData();
    // Only the event named "1" is handled; it carries CompanySearchOptions under the key "data".
    if ("1".equals(eventName)) {
      // Removing the sticky event stops it from being delivered again when the view is recreated
      // and registers anew.
      EventBus.getDefault().removeStickyEvent(event);
      CompanySearchOptions companyOptions = (CompanySearchOptions) data.getSerializable("data");
      // Nothing happens unless the event brought options and the pager and adapter exist.
      if (companyOptions != null && viewPager != null && pagerAdapter != null && pagerAdapter.getCount() >= 1) {
        viewPager.setCurrentItem(1);
        boldTabText(1);
        ((MainActivity) getActivity()).searchDrawer.companyOptions = companyOptions;
        // Goes through onFilterDone so the company list reloads and its icon flag updates just as
        // for a drawer result.
        onFilterDone(1, companyOptions);
      }
    }
  }
}
