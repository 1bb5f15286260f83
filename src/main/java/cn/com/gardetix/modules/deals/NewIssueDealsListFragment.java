/*
 * Shows a paged list of new-issue event items filtered by one NewIssueSearchOptions, for embedding
 * in another screen. The options are passed through the fragment arguments and read once in
 * onCreate. onViewCreated wires the RecyclerView, EventAdapter and NewIssueDealsPresenter, then
 * starts a refresh. Page requests go from loadData to the presenter with the stored options.
 * setData replaces the adapter contents on page 1 and appends on later pages before passing the
 * result to the base class.
 */
package cn.com.gardetix.modules.deals;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.deals.EventItemViewModel;
import cn.com.gardetix.data.model.searchoptions.NewIssueSearchOptions;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.deals.adapter.EventAdapter;
import cn.com.gardetix.modules.deals.presenter.NewIssueDealsPresenter;

import java.io.Serializable;
import java.util.List;

public class NewIssueDealsListFragment extends ListFragment<EventItemViewModel> {

    private EventAdapter adapter;
    private NewIssueDealsPresenter presenter;
    private NewIssueSearchOptions searchOptions;

    public NewIssueDealsListFragment() {
    }

    /**
     * With an empty argument bundle, onCreate falls back to a default NewIssueSearchOptions.
     */
    public static NewIssueDealsListFragment newInstance() {
        Bundle args = new Bundle();
        NewIssueDealsListFragment fragment = new NewIssueDealsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The options are stored under the key onCreate reads, so they survive recreation of the
     * fragment from its arguments.
     */
    public static NewIssueDealsListFragment newInstance(NewIssueSearchOptions searchOptions) {
        Bundle args = new Bundle();
        args.putSerializable("searchOptions", searchOptions);
        NewIssueDealsListFragment fragment = new NewIssueDealsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default is assigned first, so searchOptions is never null. A stored entry must be a
        // NewIssueSearchOptions, or the cast throws.
        searchOptions = new NewIssueSearchOptions();
        Bundle args = getArguments();
        if (args != null) {
            Serializable s = args.getSerializable("searchOptions");
            if (s != null) {
                searchOptions = (NewIssueSearchOptions) s;
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // init runs before the base onViewCreated and before autoRefresh, so the adapter and
        // presenter exist before any page is requested.
        init();
        super.onViewCreated(view, savedInstanceState);

        showLoadingView();
        refreshLayout.autoRefresh();
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.list_item_divider_inset_left);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new EventAdapter();
        recyclerView.setAdapter(adapter);

        presenter = new NewIssueDealsPresenter();
        presenter.attachView(this);
    }

    @Override
    public void loadData(int pageNo) {
        presenter.getData(pageNo, searchOptions);
    }

    @Override
    public void setData(List<EventItemViewModel> list, int page, int total) {
        if (page == 1) {
            adapter.setData(list);
            // The count appears only for non-default options with at least one match. For example,
            // total 5 formats search_event_records with 5, while total 0 or default options clear
            // the text.
            if (NewIssueSearchOptions.isDefault(searchOptions) || total <= 0) {
                setToastText("");
            } else {
                setToastText(getString(R.string.search_event_records, total));
            }
        } else {
            adapter.addData(list);
        }
        super.setData(list, page, total);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed after the base view teardown. A later onViewCreated creates
        // and attaches a new one through init.
        presenter.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_list;
    }

}
