/*
 * List fragment inside MessageActivity. FollowerPresenter loads pages, and setData fills
 * FollowerAdapter and sums each row's message count. The total goes to the host through
 * setMessageClear, with 0 as the first argument. Because onStart reloads page 1, the list and the
 * count refresh each time the fragment starts again.
 */
package cn.com.gardetix.modules.message;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.message.FollowersMessage;
import cn.com.gardetix.data.model.searchoptions.PageParam;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.message.adapter.FollowerAdapter;
import cn.com.gardetix.modules.message.presenter.FollowerPresenter;

import java.util.List;

/**
 * Follow-message tab of MessageActivity: one row per followed company with its latest message.
 * It reloads page 1 on every start and reports the unread count to the host.
 */
public class FollowersMessageFragment extends ListFragment<FollowersMessage> {

    private FollowerAdapter adapter;
    private FollowerPresenter presenter;
    private int unreadCount;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        presenter = new FollowerPresenter();
        presenter.attachView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.list_item_divider_inset_left));
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new FollowerAdapter();
        recyclerView.setAdapter(adapter);
        // super.onViewCreated runs only after the presenter, layout manager and adapter are ready,
        // so anything the base class triggers finds them in place.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start reloads page 1, which resets the list and the unread sum, so changes made
        // elsewhere show up on return.
        loadData(1);
    }

    @Override
    public void loadData(int page) {
        // Skips the load while no presenter exists yet, that is, before onViewCreated.
        if (null != presenter) {
            presenter.getData(page);
        }
    }

    @Override
    public void setData(List<FollowersMessage> data, int currentPage, int total) {
        if (currentPage == 1) {
            adapter.setData(data);
            // The sum restarts on page 1 and grows with each appended page, so it covers only
            // loaded rows. For example, if page 1 rows have counts 2 and 3 and page 2 has one row
            // with 1, the host gets 5, then 6.
            unreadCount = 0;
        } else {
            adapter.addData(data);
        }
        adapter.showLimitItem(currentPage >= PageParam.getTotalPage(total));
        super.setData(data, currentPage, total);
        for (FollowersMessage message : data) {
            unreadCount += message.getMessageCount();
        }
        MessageActivity activity = (MessageActivity) getActivity();
        if (null != activity) {
            activity.setMessageClear(0, unreadCount);
        }
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        adapter.showLimitItem(false);
        MessageActivity activity = (MessageActivity) getActivity();
        if (null != activity) {
            // An empty list reports zero unread to the host.
            activity.setMessageClear(0, 0);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != presenter) {
            // The presenter is created in onViewCreated, so it is released with the view rather
            // than with the fragment.
            presenter.onDestroy();
        }
    }
}
