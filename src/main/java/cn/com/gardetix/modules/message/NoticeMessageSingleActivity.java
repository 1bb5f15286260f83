/*
 * Shows one paged list of notice messages of a single type; start passes the type and the title in
 * the launching intent. onCreate builds the list, adapter and presenter, then requests page 1.
 * Results come back through setData, which replaces or appends adapter rows and toggles the
 * adapter's limit item. While alive, the activity subscribes on the default EventBus to
 * MessageRead events so an item can be shown as read, and it unregisters in onDestroy.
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
import cn.com.gardetix.data.model.message.MessageRead;
import cn.com.gardetix.data.model.message.SystemMessage;
import cn.com.gardetix.data.model.searchoptions.PageParam;
import cn.com.gardetix.modules.base.ListActivity;
import cn.com.gardetix.modules.main.MainActivity;
import cn.com.gardetix.modules.message.adapter.NoticeSingleAdapter;
import cn.com.gardetix.modules.message.presenter.NoticeSinglePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeMessageSingleActivity extends ListActivity<SystemMessage> {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title)
    TextView title;

    private NoticeSingleAdapter adapter;
    private NoticeSinglePresenter presenter;

    /**
     * Read from the "messageType" extra; it is 0 when the extra is missing, and it is passed to
     * both the adapter and every page request.
     */
    private int messageType;


    /**
     * The extra keys written here must match the ones read in initView.
     */
    public static void start(Context context, int messageType, String title) {
        Intent intent = new Intent(context, NoticeMessageSingleActivity.class);
        intent.putExtra("messageType", messageType);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Registration comes after initView, so the adapter normally exists when events arrive;
        // the handler's null check covers any event before that.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        backIcon.setOnClickListener(view -> onBackPressed());
        messageType = getIntent().getIntExtra("messageType", 0);
        String texTitle = getIntent().getStringExtra("title");
        title.setText(texTitle != null ? texTitle : "");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NoticeSingleAdapter(messageType);
        recyclerView.setAdapter(adapter);
        presenter = new NoticeSinglePresenter();
        presenter.attachView(this);
        // Page 1 is requested only after the adapter and presenter exist, because setData writes
        // straight to the adapter.
        loadData(1);
    }

    @Override
    public void loadData(int page) {
        presenter.getMessages(messageType, page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEntityFollowEvent(MessageRead event) {
        if (null != adapter) {
            adapter.notifyItemRead(event);
        }
    }

    @Override
    public void setData(List<SystemMessage> data, int currentPage, int total) {
        // Page 1 replaces the rows, so a reload never duplicates them; any later page appends.
        if (currentPage == 1) {
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }
        int totalPage = PageParam.getTotalPage(total);
        // If getTotalPage gives 3, pages 1 and 2 pass false to showLimitItem and page 3 passes
        // true, so the item appears only on the last page.
        boolean showLimitItem = currentPage < totalPage;
        adapter.showLimitItem(!showLimitItem);
        super.setData(data, currentPage, total);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_message_single;
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        // An empty result never shows the limit item, even though it is the last page.
        adapter.showLimitItem(false);
    }

    @Override
    public void onBackPressed() {
        // With no live MainActivity, the main screen is opened before this one finishes, so going
        // back does not close the app.
        if (null == MainActivity.instance) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
        }
        // The check skips unregistering when registration never happened, for example if onCreate
        // stopped before reaching it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
