/*
 * Lists system message summaries in pages inside MessageActivity and marks some of them read. init
 * gives recyclerView its layout manager, inset divider and adapter before the base class handles
 * the view. Each onStart reloads page 1. Every page received is stored in the adapter; the ids of
 * types 101, 103 and 105 go to the presenter as read, and the host is told the page size through
 * setMessageClear.
 */
package cn.com.gardetix.modules.message;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.message.SystemMessageData;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.message.adapter.SystemAdapter;
import cn.com.gardetix.modules.message.presenter.SystemPresenter;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageFragment extends ListFragment<SystemMessageData> {

    private SystemAdapter adapter;
    private SystemPresenter presenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Called before super.onViewCreated, so the list is configured before the base class sees
        // the view.
        init();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading page 1 on every start replaces the rows, so coming back to this screen shows
        // fresh data.
        loadData(1);
    }

    private void init() {
        presenter = new SystemPresenter();
        presenter.attachView(this);
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(ms);
        //Item之间分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.list_item_divider_inset_left));
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new SystemAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData(int page) {
        // Guards against a load request that arrives before init has created the presenter.
        if (null != presenter) {
            presenter.getData(page);
        }
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        // The host must be a MessageActivity or this cast throws; a detached fragment gets null
        // and skips the update.
        MessageActivity activity = (MessageActivity)getActivity();
        if (null != activity) {
            // An empty result reports a count of 0 with the same first argument, 1, that setData
            // uses.
            activity.setMessageClear(1, 0);
        }
    }

    @Override
    public void setData(List<SystemMessageData> data, int currentPage, int total) {
        if (currentPage == 1) {
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }
        super.setData(data, currentPage, total);
        // For example, a page holding types 101, 102 and 105 yields two ids; a page with none of
        // the three types sends no request.
        List<String> list = getReadId(data);
        if (list.size() > 0) {
            // Every id is reported with type 101, whichever of the three types it came from.
            presenter.sysMessageRead(list, 101);
        }
        MessageActivity activity = (MessageActivity)getActivity();
        if (null != activity) {
            // The count reported is this page's size, not the total across pages.
            activity.setMessageClear(1, data.size());
        }
    }

    // Only messages of types 101, 103 and 105 are marked as read here
    private List<String> getReadId(List<SystemMessageData> data) {
        List<String> list = new ArrayList<>();
        for (SystemMessageData message : data) {
            int type =  message.getMessageType();
            if (type == 101 ||
                    type == 103 ||
                    type == 105) {
                list.add(message.getId());
            }
        }
        return list;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_message;
    }
}
