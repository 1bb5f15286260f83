/*
 * Shows limited-partner search results for one keyword string as a paged list. onCreate reads the
 * keywords, attaches a presenter and registers on the default EventBus. lazyLoad asks for page 1,
 * loadData forwards page and keywords to the presenter, and results come back through setData,
 * which replaces rows on page 1 and appends later pages before passing page and total to the base
 * class. Follow events of this type update rows by id, and onDestroy releases the presenter and
 * the registration.
 */
package cn.com.gardetix.modules.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.msgevent.FollowEventLp;
import cn.com.gardetix.data.model.search.SearchLpViewModel;
import cn.com.gardetix.modules.search.adapter.SearchResultLpAdapter;
import cn.com.gardetix.modules.search.presenter.SearchResultLpPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultLpFragment extends SearchListFragment<SearchLpViewModel> {

    /**
     * Search text from the "keywords" argument; null if the argument was not supplied.
     */
    private String keywords;
    private SearchResultLpPresenter presenter;
    private SearchResultLpAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keywords = getArguments().getString("keywords");
        presenter = new SearchResultLpPresenter();
        presenter.attachView(this);
        // Registration precedes adapter creation, so the event handler must cope with a null
        // adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void lazyLoad() {
        loadData(1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Creating the adapter first means the list is fully set up when the base class's
        // onViewCreated runs.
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
        // Without a loaded drawable the decoration falls back to its default divider.
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable);
        }
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new SearchResultLpAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData(int curPage) {
        presenter.getData(curPage, keywords);
    }

    @Override
    public void setData(List<SearchLpViewModel> list, int curPage, int totalSize) {
        // Page 1 replaces everything shown; page 3 after pages 1 and 2 of 10 rows gives 30 rows.
        if (curPage == 1) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
        super.setData(list, curPage, totalSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEntityFollowEvent(FollowEventLp followEvent) {
        if (adapter != null) {
            // Sends the event's id and follow flag to the adapter on the UI thread.
            adapter.notifyItemFollowed(followEvent.getCompanyId(), followEvent.isFollow());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Guards against unregistering a fragment that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_search_company;
    }
}
