/*
 * Message list screen built on ListActivity. The message type and title come from the Intent, and
 * ActivitySinglePresenter fetches pages of that type and reports back through setData or
 * showEmptyView. The adapter shows the rows, plus an end-of-list row on the last page. The screen
 * stays registered with EventBus while alive, so MessageRead events update rows in place. Back
 * starts MainActivity first when no instance of it exists, so leaving this screen lands on the
 * main screen.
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
import cn.com.gardetix.modules.message.adapter.ActivitySingleAdapter;
import cn.com.gardetix.modules.message.presenter.ActivitySinglePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged list of activity messages (type 107, "精彩活动"); a row opens the activity page. Items
 * marked read elsewhere are updated through MessageRead events.
 */
public class ActivityMessageSingleActivity extends ListActivity<SystemMessage> {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title)
    TextView title;

    private ActivitySingleAdapter adapter;
    private ActivitySinglePresenter presenter;

    /**
     * Defaults to 0 when the extra is missing; it is passed both to the adapter and to every page
     * request.
     */
    private int messageType;

    public static void start(Context context, int messageType, String title) {
        Intent intent = new Intent(context, ActivityMessageSingleActivity.class);
        intent.putExtra("messageType", messageType);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        EventBus.getDefault().register(this);
    }

    private void initView() {
        backIcon.setOnClickListener(view -> onBackPressed());
        messageType = getIntent().getIntExtra("messageType", 0);
        String texTitle = getIntent().getStringExtra("title");
        title.setText(texTitle != null ? texTitle : "");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActivitySingleAdapter(messageType);
        recyclerView.setAdapter(adapter);
        presenter = new ActivitySinglePresenter();
        presenter.attachView(this);
        // Page numbering starts at 1, and setData treats page 1 as a full replacement.
        loadData(1);
    }

    @Override
    public void loadData(int page) {
        presenter.getMessages(messageType, page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRead(MessageRead event) {
        if (null != adapter) {
            adapter.notifyItemRead(event);
        }
    }

    @Override
    public void setData(List<SystemMessage> data, int currentPage, int total) {
        // Page 1 replaces the list, so a reload does not duplicate rows, and later pages append.
        // For example, if getTotalPage(total) is 3, pages 1 and 2 hide the end row and page 3
        // shows it.
        if (currentPage == 1) {
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }
        // 最后一页显示提示行
        adapter.showLimitItem(currentPage >= PageParam.getTotalPage(total));
        super.setData(data, currentPage, total);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_message_single;
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        // An empty result hides the end row, so only the empty view shows.
        adapter.showLimitItem(false);
    }

    @Override
    public void onBackPressed() {
        // MainActivity.instance is null when no main screen is alive, and then one is started
        // before this screen finishes.
        if (null == MainActivity.instance) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
        }
        // The check keeps unregister harmless if registration never happened, for example when
        // onCreate failed before reaching register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
