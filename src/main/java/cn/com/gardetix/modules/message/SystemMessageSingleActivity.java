/*
 * Lists system messages of one type page by page and marks each loaded page read, except for type
 * 104. start passes the type and title and adds a new-task flag. onCreate builds the list and
 * presenter and loads page 1. setData fills the adapter, sets the limit item, and then sends the
 * page's ids to the presenter.
 */
package cn.com.gardetix.modules.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.message.SystemMessage;
import cn.com.gardetix.data.model.searchoptions.PageParam;
import cn.com.gardetix.modules.base.ListActivity;
import cn.com.gardetix.modules.main.MainActivity;
import cn.com.gardetix.modules.message.adapter.SystemSingleAdapter;
import cn.com.gardetix.modules.message.presenter.SystemSinglePresenter;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageSingleActivity extends ListActivity<SystemMessage> {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title)
    TextView title;

    private SystemSingleAdapter adapter;
    private SystemSinglePresenter presenter;

    /**
     * Taken from the "messageType" extra, or 0 if it is absent; it selects both what is fetched
     * and what is marked read.
     */
    private int messageType;

    public static void start(Context context, int messageType, String title) {
        Intent intent = new Intent(context, SystemMessageSingleActivity.class);
        intent.putExtra("messageType", messageType);
        intent.putExtra("title", title);
        // FLAG_ACTIVITY_NEW_TASK is what lets a context that is not an Activity start this screen
        // without an exception.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        backIcon.setOnClickListener(view -> onBackPressed());
        messageType = getIntent().getIntExtra("messageType", 0);
        String texTitle = getIntent().getStringExtra("title");
        title.setText(texTitle != null ? texTitle : "");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SystemSingleAdapter(messageType);
        recyclerView.setAdapter(adapter);
        presenter = new SystemSinglePresenter();
        presenter.attachView(this);
        // Loading starts only after the adapter and presenter exist, since setData uses both.
        loadData(1);
    }

    @Override
    public void loadData(int page) {
        presenter.getMessages(messageType, page);
    }

    @Override
    public void setData(List<SystemMessage> data, int currentPage, int total) {
        if (currentPage == 1) {
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }
        int totalPage = PageParam.getTotalPage(total);
        boolean showLimitItem = currentPage < totalPage;
        // With getTotalPage returning 4, pages 1 to 3 pass false and page 4 passes true, so the
        // limit item appears only at the end.
        adapter.showLimitItem(!showLimitItem);
        super.setData(data, currentPage, total);
        // Messages of type 104 are not marked as read
        if (messageType != 104) {
            List<String> list = getReadId(data);
            if (list.size() > 0) {
                // The read request carries this screen's own messageType, so the ids are reported
                // under the type they were fetched with.
                presenter.sysMessageRead(list, messageType);
            }
        }
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        adapter.showLimitItem(false);
    }

    /**
     * Collects every id on the page; an empty page gives an empty list, so setData sends no read
     * request.
     */
    private List<String> getReadId(List<SystemMessage> data) {
        List<String> list = new ArrayList<>();
        for (SystemMessage message : data) {
            list.add(message.getId());
        }
        return list;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_message_single;
    }

    @Override
    public void onBackPressed() {
        // Opens the main screen first when none is running, so back never leaves the user outside
        // the app.
        if (null == MainActivity.instance) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
