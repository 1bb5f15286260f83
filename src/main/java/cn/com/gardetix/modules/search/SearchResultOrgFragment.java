/*
 * Shows organisation search results for one keyword string as a paged list. onCreate reads the
 * keywords, attaches a presenter and registers on the default EventBus. lazyLoad asks for page 1;
 * the presenter answers through setData, where page 1 replaces the rows and later pages append
 * before the base class gets page and total. Organisation follow events update rows by id.
 * onDestroy releases the presenter if one exists and unregisters from the bus.
 */
package cn.com.gardetix.modules.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.msgevent.FollowEventOrg;
import cn.com.gardetix.data.model.search.SearchOrgViewModel;
import cn.com.gardetix.modules.search.adapter.SearchResultOrgAdapter;
import cn.com.gardetix.modules.search.presenter.SearchResultOrgPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultOrgFragment extends SearchListFragment<SearchOrgViewModel>{

    /**
     * Search text from the "keywords" argument, sent with every page request.
     */
    private String keywords;
    private SearchResultOrgPresenter presenter;
    private SearchResultOrgAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keywords = getArguments().getString("keywords");
        presenter = new SearchResultOrgPresenter();
        presenter.attachView(this);
        // Because registration comes before the view is built, the follow handler checks that the
        // adapter exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void lazyLoad() {
        loadData(1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // init runs before the base class's onViewCreated, so the adapter is already attached
        // there.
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
        // A null drawable leaves the default divider in place.
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable);
        }
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new SearchResultOrgAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData(int curPage) {
        presenter.getData(curPage, keywords);
    }

    @Override
    public void setData(List<SearchOrgViewModel> list, int curPage, int totalSize) {
        // Example: two pages of 20 rows give 40 rows; a new page 1 replaces them.
        if (curPage == 1) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
        super.setData(list, curPage, totalSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEventOrg followEvent) {
        if (adapter != null) {
            // Forwards the id and follow flag to the adapter; ThreadMode.MAIN delivers on the UI
            // thread.
            adapter.notifyItemFollowed(followEvent.getCompanyId(), followEvent.isFollow());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        // Unregisters without checking isRegistered first; registration happens in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_search_company;
    }
}
