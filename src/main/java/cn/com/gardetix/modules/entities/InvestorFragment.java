/*
 * Shows a paged list of investor view models in the shared list fragment base, filtered by search
 * options. onCreate reads the options and a source flag from the arguments and registers for
 * EventBus events. onViewCreated builds the list, attaches the presenter, shows cached rows for an
 * unfiltered list, and starts a refresh when source is 1. The base class asks for pages through
 * loadData(int), the presenter fetches them with the current options, and setData replaces the
 * rows on page 1 and appends them on later pages. Follow events update matching rows until
 * onDestroy unregisters.
 */
package cn.com.gardetix.modules.entities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.InvestorViewModel;
import cn.com.gardetix.data.model.msgevent.FollowEventOrg;
import cn.com.gardetix.data.model.searchoptions.InvestorSearchOptions;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.entities.adapter.InvestorAdapter;
import cn.com.gardetix.modules.entities.presenter.InvestorPresenter;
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

public class InvestorFragment extends ListFragment<InvestorViewModel> {

  private InvestorSearchOptions searchOptions;
  private InvestorPresenter presenter;
  private InvestorAdapter adapter;
  /**
   * Read from the arguments. The value 1 starts a load at once in init and picks the search_org
   * message; any other value, including the default 0, picks search_list_org.
   */
  private int source;

  public InvestorFragment() {
  }

  /**
   * Gives default options and source 0, so init shows cached data but does not start a refresh
   * itself.
   */
  public static InvestorFragment newInstance() {
    Bundle args = new Bundle();
    InvestorFragment fragment = new InvestorFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public static InvestorFragment newInstance(InvestorSearchOptions searchOptions, int source) {
    Bundle args = new Bundle();
    args.putSerializable("searchOptions", searchOptions);
    args.putInt("source", source);
    InvestorFragment fragment = new InvestorFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set to defaults first, so the field is not null when the arguments lack options.
    searchOptions = new InvestorSearchOptions();
    Bundle bundle = getArguments();
    if (bundle != null) {
      Serializable serializable = bundle.getSerializable("searchOptions");
      if (serializable != null) {
        searchOptions = (InvestorSearchOptions) serializable;
      }
      source = bundle.getInt("source");
    }
    // Registered before the view exists, so an event can arrive before init; the handler checks
    // adapter for that case.
    EventBus.getDefault().register(this);
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_list;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // init runs before the base onViewCreated, so the adapter and presenter are set before the
    // base class's view setup.
    init();
    super.onViewCreated(view, savedInstanceState);
  }

  private void init() {
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.list_item_divider_inset_left);
    if (drawable != null) {
      dividerItemDecoration.setDrawable(drawable);
    }
    recyclerView.addItemDecoration(dividerItemDecoration);
    adapter = new InvestorAdapter();
    recyclerView.setAdapter(adapter);
    presenter = new InvestorPresenter();
    presenter.attachView(this);
    // 有文件缓存时先展示缓存数据
    loadCacheIfExits();
    if (source == 1) {
      showLoadingView();
      refreshLayout.autoRefresh();
    }
  }

  private void loadCacheIfExits() {
    try {
      String cacheId = Constants.FileCacheKeys.INVESTOR_LIST;
      // Cached rows are shown only when the options are default, so a filtered search never
      // displays them.
      if (Reservoir.contains(cacheId) && InvestorSearchOptions.isDefault(searchOptions)) {
        // The Gson TypeToken keeps the List element type for deserialization. A failed read is
        // ignored and leaves the current view as it was.
        Reservoir.getAsync(cacheId, new TypeToken<List<InvestorViewModel>>() {}.getType(), new ReservoirGetCallback<List<InvestorViewModel>>() {
          @Override
          public void onSuccess(final List<InvestorViewModel> investorViewModels) {
            adapter.setData(investorViewModels);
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

  @Override
  public void loadData(int page) {
    presenter.getData(page, searchOptions);
  }

  /**
   * for search callback
   */
  public void loadData(final InvestorSearchOptions searchOptions) {
    // A null options object is ignored, and the current filter and rows stay in place.
    if (searchOptions == null) {
      return;
    }
    this.searchOptions = searchOptions;
    // The options are replaced before the refresh, so the page-1 request uses the new filter.
    refreshLayout.autoRefresh();
    showLoadingView();
  }

  @Override
  public void setData(List<InvestorViewModel> data, int page, int totalCount) {
    if (page == 1) {
      adapter.setData(data);
      // 设置提示文字
      if (!InvestorSearchOptions.isDefault(searchOptions) && totalCount > 0) {
        // For example, a filtered search with totalCount 12 and source 1 formats search_org with
        // 12. Default options or zero results clear the text.
        setToastText(source == 1 ? getString(R.string.search_org, totalCount) : getString(R.string.search_list_org, totalCount));
      } else {
        setToastText("");
      }
    } else {
      adapter.addData(data);
    }
    // Runs after the adapter update, passing the same page and totalCount on to the base class.
    super.setData(data, page, totalCount);
  }

  @Override
  public void showEmptyView() {
    boolean isDefaultSearchOptions = InvestorSearchOptions.isDefault(searchOptions);
    // The empty message separates having no data at all from having no match for a filter.
    emptyText.setText(isDefaultSearchOptions ? R.string.no_data : R.string.no_filter_data);
    super.showEmptyView();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEntityFollowEvent(FollowEventOrg event) {
    if (adapter != null) {
      // The adapter finds rows by company id. The adapter is null if the event arrives before
      // init.
      adapter.notifyItemFollowed(event.getCompanyId(), event.isFollow());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.onDestroy();
    // Unregisters only while still registered, matching the register call in onCreate.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }
}
