/*
 * Shows a paged list of LP view models in the shared list fragment base, filtered by search
 * options. onCreate takes the options and a source flag from the arguments and subscribes to
 * EventBus. onViewCreated sets up the list and presenter, shows cached rows when the options are
 * default, and refreshes at once when source is 1. The base class requests pages through
 * loadData(int), the presenter fetches each page with the current options, and setData replaces
 * the rows for page 1 and appends them for later pages. Follow events mark matching rows until
 * onDestroy unsubscribes.
 */
package cn.com.gardetix.modules.entities;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.LPViewModel;
import cn.com.gardetix.data.model.msgevent.FollowEventLp;
import cn.com.gardetix.data.model.searchoptions.LPSearchOptions;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.entities.adapter.LPAdapter;
import cn.com.gardetix.modules.entities.presenter.LPPresenter;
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

public class LPFragment extends ListFragment<LPViewModel> {
  private LPSearchOptions searchOptions;
  private LPPresenter presenter;
  private LPAdapter adapter;
  /**
   * From the arguments. The value 1 triggers an immediate refresh in init and selects the
   * search_lp message; 0 or any other value selects search_list_lp.
   */
  private int source;

  public LPFragment() {
  }

  /**
   * Leaves the options at default and source at 0, so init shows any cache without starting a
   * refresh.
   */
  public static LPFragment newInstance() {
    Bundle args = new Bundle();
    LPFragment fragment = new LPFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public static LPFragment newInstance(LPSearchOptions searchOptions, int source) {
    Bundle args = new Bundle();
    args.putSerializable("searchOptions", searchOptions);
    args.putInt("source", source);
    LPFragment fragment = new LPFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A default instance is set first, so the field is not null even when no options were passed.
    searchOptions = new LPSearchOptions();
    Bundle bundle = getArguments();
    if (bundle != null) {
      Serializable serializable = bundle.getSerializable("searchOptions");
      if (serializable != null) {
        searchOptions = (LPSearchOptions) serializable;
      }
      source = bundle.getInt("source");
    }
    // Subscribed before the view is built, so the handler must cope with a null adapter.
    EventBus.getDefault().register(this);
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_list;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Runs before the base onViewCreated, so the adapter and presenter already exist during the
    // base class's setup.
    init();
    super.onViewCreated(view, savedInstanceState);
  }

  private void init() {
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
    dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.list_item_divider_inset_left));
    recyclerView.addItemDecoration(dividerItemDecoration);
    adapter = new LPAdapter();
    recyclerView.setAdapter(adapter);
    presenter = new LPPresenter();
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
      String cacheId = Constants.FileCacheKeys.LP_LIST;
      // Only an unfiltered list may show the cache; any non-default filter skips it.
      if (Reservoir.contains(cacheId) && LPSearchOptions.isDefault(searchOptions)) {
        // The TypeToken keeps the generic element type for Gson. A failed cache read does nothing,
        // leaving the current view unchanged.
        Reservoir.getAsync(cacheId, new TypeToken<List<LPViewModel>>() {}.getType(), new ReservoirGetCallback<List<LPViewModel>>() {
          @Override
          public void onSuccess(final List<LPViewModel> lpViewModels) {
            adapter.setData(lpViewModels);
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

  public void loadData(final LPSearchOptions searchOptions) {
    // A null argument leaves the filter and the shown rows untouched.
    if (searchOptions == null) {
      return;
    }
    // The new options are stored before autoRefresh, so the first page is fetched with them.
    this.searchOptions = searchOptions;
    refreshLayout.autoRefresh();
    showLoadingView();
  }

  @Override
  public void setData(List<LPViewModel> data, int page, int totalCount) {
    if (page == 1) {
      adapter.setData(data);
      // The count toast shows only for a filtered search with results. Otherwise it is cleared.
      // totalCount is the format argument.
      if (!LPSearchOptions.isDefault(searchOptions) && totalCount > 0) {
        // For example, source 1 with totalCount 5 gives search_lp formatted with 5; any other
        // source uses search_list_lp.
        setToastText(source == 1 ? getString(R.string.search_lp, totalCount) : getString(R.string.search_list_lp, totalCount));
      } else {
        setToastText("");
      }
    } else {
      adapter.addData(data);
    }
    // The base class gets the same page and totalCount after the adapter has been updated.
    super.setData(data, page, totalCount);
  }

  @Override
  public void showEmptyView() {
    boolean isDefaultSearchOptions = LPSearchOptions.isDefault(searchOptions);
    // Default options mean there is no data at all; otherwise the filter matched nothing.
    emptyText.setText(isDefaultSearchOptions ? R.string.no_data : R.string.no_filter_data);
    super.showEmptyView();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEntityFollowEvent(FollowEventLp event) {
    if (adapter != null) {
      // Rows are matched by company id. The adapter is still null if the event comes before init.
      adapter.notifyItemFollowed(event.getCompanyId(), event.isFollow());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.onDestroy();
    // Guards the unregister so it matches the single register in onCreate.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }
}
