/*
 * Shows fund search results for one keyword string as a paged list. onCreate reads the keywords,
 * attaches a presenter and registers on the default EventBus. lazyLoad requests page 1; the
 * presenter returns pages through setData, where page 1 replaces the rows and later pages append
 * before the base class receives page and total. Fund follow events update matching rows by id.
 * onDestroy releases the presenter and ends the EventBus registration.
 */
package cn.com.gardetix.modules.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.msgevent.FollowEventFund;
import cn.com.gardetix.data.model.search.SearchFundViewModel;
import cn.com.gardetix.modules.search.adapter.SearchResultFundAdapter;
import cn.com.gardetix.modules.search.presenter.SearchResultFundPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultFundFragment extends SearchListFragment<SearchFundViewModel> {

    /**
     * Search text taken from the "keywords" argument and sent with each page request.
     */
    private String keywords;
    private SearchResultFundPresenter presenter;
    private SearchResultFundAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keywords = getArguments().getString("keywords");
        presenter = new SearchResultFundPresenter();
        presenter.attachView(this);
        // Events can be delivered before onViewCreated builds the adapter, which is why the
        // handler tests adapter for null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void lazyLoad() {
        loadData(1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // init sets up the list and adapter before the base class's onViewCreated runs.
        init();
        super.onViewCreated(view, savedInstanceState);
    }

    private void init() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(),
                R.drawable.list_item_divider_inset);
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable);
        }
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new SearchResultFundAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData(int curPage) {
        presenter.getData(curPage, keywords);
    }

    @Override
    public void setData(List<SearchFundViewModel> list, int curPage, int totalSize) {
        if (curPage == 1) {
            // Example: pages 1 and 2 of 15 rows each give 30 rows; another page 1 resets to 15.
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
        super.setData(list, curPage, totalSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEntityFollowEvent(FollowEventFund followEvent) {
        if (adapter != null) {
            // Passes the id and follow flag from the event to the adapter; ThreadMode.MAIN keeps
            // this on the UI thread.
            adapter.notifyItemFollowed(followEvent.getCompanyId(), followEvent.isFollow());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Unregisters only if registration is still active.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_search_company;
    }
}
