/*
 * Shows person search results for one keyword string as a paged list. onCreate reads the keywords,
 * attaches a presenter and registers on the default EventBus. lazyLoad asks for page 1, loadData
 * sends page and keywords to the presenter, and results return through setData, where page 1
 * replaces the rows and later pages append before the base class receives page and total. Person
 * follow events update rows by id, and onDestroy releases both the presenter and the registration.
 */
package cn.com.gardetix.modules.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.msgevent.FollowEventPerson;
import cn.com.gardetix.data.model.search.SearchPersonViewModel;
import cn.com.gardetix.modules.search.adapter.SearchResultPersonAdapter;
import cn.com.gardetix.modules.search.presenter.SearchResultPersonPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public  class SearchResultPersonFragment extends SearchListFragment<SearchPersonViewModel> {

    /**
     * Search text from the "keywords" argument; it is null if that argument is missing.
     */
    private String keywords;
    private SearchResultPersonPresenter presenter;
    private SearchResultPersonAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keywords = getArguments().getString("keywords");
        presenter = new SearchResultPersonPresenter();
        presenter.attachView(this);
        // The adapter is still null until onViewCreated, so the event handler checks for it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void lazyLoad() {
        loadData(1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // init runs first so the adapter exists when the base class's onViewCreated runs.
        init();
        super.onViewCreated(view, savedInstanceState);
    }

    private void init() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(),
                R.drawable.list_item_divider_inset_left);
        // When the drawable is unavailable the decoration keeps its default divider.
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable);
        }
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new SearchResultPersonAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData(int curPage) {
        presenter.getData(curPage, keywords);
    }

    @Override
    public void setData(List<SearchPersonViewModel> list, int curPage, int totalSize) {
        // Example: page 1 of 20 rows then page 2 of 5 rows leaves 25 rows shown.
        if (curPage == 1) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
        super.setData(list, curPage, totalSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEntityFollowEvent(FollowEventPerson followEvent) {
        if (adapter != null) {
            // Applies the event's id and follow flag to matching rows, on the UI thread per
            // ThreadMode.MAIN.
            adapter.notifyItemFollowed(followEvent.getCompanyId(), followEvent.isFollow());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Unregisters only if the fragment is still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_search_company;
    }
}
