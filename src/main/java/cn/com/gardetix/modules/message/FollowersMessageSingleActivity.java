/*
 * Message list for one company id. start passes the id, a business type and the company name.
 * onCreate reads the id and name, and FollowersSinglePresenter loads messages for that id into
 * FollowerSingleAdapter through setData. Unlike the activity message list, it adds no end-of-list
 * row and listens for no read events.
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
import cn.com.gardetix.data.model.message.FollowersMessage;
import cn.com.gardetix.modules.base.ListActivity;
import cn.com.gardetix.modules.message.adapter.FollowerSingleAdapter;
import cn.com.gardetix.modules.message.presenter.FollowersSinglePresenter;

import java.util.List;

/**
 * The follow messages of one followed company, titled with its name. The server sends them as
 * one plain list, so the screen shows a single page.
 */
public class FollowersMessageSingleActivity extends ListActivity<FollowersMessage> {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title)
    TextView title;

    private FollowerSingleAdapter adapter;
    private FollowersSinglePresenter presenter;

    /**
     * Null when the extra is missing; it is passed to the presenter as is for every page.
     */
    private String companyId;

    public static void start(Context context, String companyId, int businessType, String companyName) {
        Intent intent = new Intent(context, FollowersMessageSingleActivity.class);
        intent.putExtra("companyId", companyId);
        intent.putExtra("businessType", businessType);
        intent.putExtra("companyName", companyName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back closes only this screen, with no check for a running main screen.
        backIcon.setOnClickListener(view -> finish());
        companyId = getIntent().getStringExtra("companyId");
        String companyName = getIntent().getStringExtra("companyName");
        title.setText(companyName != null ? companyName : "");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FollowerSingleAdapter();
        recyclerView.setAdapter(adapter);
        presenter = new FollowersSinglePresenter();
        presenter.attachView(this);
        loadData(1);
    }

    @Override
    public void loadData(int page) {
        presenter.getMessages(companyId, page);
    }

    @Override
    public void setData(List<FollowersMessage> data, int currentPage, int total) {
        // Page 1 replaces the rows and any later page appends, as in the other message lists.
        if (currentPage == 1) {
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }
        super.setData(data, currentPage, total);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_message_single;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate reached presenter creation.
        if (null != presenter) {
            presenter.onDestroy();
        }
    }
}
