/*
 * Shows company search results for one keyword string as a paged list. onCreate reads the keywords
 * and attaches a presenter. lazyLoad asks for page 1, and loadData forwards any page number to the
 * presenter, which answers through setData: page 1 replaces the adapter rows and later pages
 * append, then the base class gets the page and total. Follow-state changes for companies arrive
 * over the default EventBus and are passed to the adapter by id. Registration for events happens
 * in onCreate and is undone in onDestroy, which also releases the presenter.
 */
package cn.com.gardetix.modules.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.msgevent.FollowEventCompany;
import cn.com.gardetix.data.model.search.SearchCompanyViewModel;
import cn.com.gardetix.modules.search.adapter.SearchResultCompanyAdapter;
import cn.com.gardetix.modules.search.presenter.SearchResultCompanyPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultCompanyFragment extends SearchListFragment<SearchCompanyViewModel> {

    /**
     * Search text from the "keywords" argument, sent unchanged with every page request; it is null
     * when the argument is absent.
     */
    private String keywords;
    private SearchResultCompanyPresenter presenter;
    private SearchResultCompanyAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments set on the fragment before it is created, otherwise getArguments()
        // returns null here.
        keywords = getArguments().getString("keywords");
        presenter = new SearchResultCompanyPresenter();
        presenter.attachView(this);
        // Registered before the view and adapter exist, so a follow event can arrive while adapter
        // is still null; the handler checks for that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void lazyLoad() {
        loadData(1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Builds the list and adapter before the base class's onViewCreated runs, so the adapter
        // is already attached at that point.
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
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable);
        }
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new SearchResultCompanyAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData(int curPage) {
        presenter.getData(curPage, keywords);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEntityFollowEvent(FollowEventCompany followEvent) {
        if (adapter != null) {
            // Updates the rows whose id matches the event, setting them followed or unfollowed;
            // ThreadMode.MAIN makes this run on the UI thread.
            adapter.notifyItemFollowed(followEvent.getCompanyId(), followEvent.isFollow());
        }
    }

    @Override
    public void setData(List<SearchCompanyViewModel> list, int curPage, int totalSize) {
        // Example: page 1 with 20 rows then page 2 with 20 rows leaves 40 rows shown; a new page 1
        // starts over.
        if (curPage == 1) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
        super.setData(list, curPage, totalSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Skips unregistering when the fragment is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_search_company;
    }
}
