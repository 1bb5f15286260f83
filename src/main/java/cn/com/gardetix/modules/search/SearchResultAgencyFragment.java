/*
 * Lists agency results for the search keywords on top of SearchListFragment's paging and panel
 * handling. Loading starts with page 1 from lazyLoad. Each page the presenter delivers replaces or
 * extends the adapter's data before the base class updates paging and panels. The fragment also
 * listens on the default EventBus for FollowEventAgency events and updates the follow state of the
 * matching row. It registers in onCreate and unregisters in onDestroy.
 */
package cn.com.gardetix.modules.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.msgevent.FollowEventAgency;
import cn.com.gardetix.data.model.search.SearchAgencyViewModel;
import cn.com.gardetix.modules.search.adapter.SearchResultAgencyAdapter;
import cn.com.gardetix.modules.search.presenter.SearchResultAgencyPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultAgencyFragment extends SearchListFragment<SearchAgencyViewModel> {
    private SearchResultAgencyPresenter presenter;
    private SearchResultAgencyAdapter adapter;
    private String keywords;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must contain "keywords"; SearchResultActivity supplies them through its shared
        // args bundle.
        keywords = getArguments().getString("keywords");
        presenter = new SearchResultAgencyPresenter();
        presenter.attachView(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs before super.onViewCreated, so the adapter is in place before the base class's
        // onViewCreated runs.
        init();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void lazyLoad() {
        loadData(1);
    }

    private void init() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // If the inset divider cannot be loaded, the decoration keeps its default divider.
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.list_item_divider_inset_left);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new SearchResultAgencyAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        // Uses the same layout as the company results list.
        return R.layout.fragment_search_company;
    }

    @Override
    public void loadData(int page) {
        presenter.getData(page, keywords);
    }

    @Override
    public void setData(List<SearchAgencyViewModel> data, int page, int totalCount) {
        // Page 1 replaces the rows and later pages append. This must come before super.setData,
        // which may show the empty panel.
        if (page == 1) {
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }
        super.setData(data, page, totalCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEntityFollowEvent(FollowEventAgency event) {
        // Events can arrive after onCreate but before init creates the adapter, so they are
        // dropped until then.
        if (adapter != null) {
            adapter.notifyItemFollowed(event.getCompanyId(), event.isFollow());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // The check avoids unregistering a subscriber that is no longer registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
