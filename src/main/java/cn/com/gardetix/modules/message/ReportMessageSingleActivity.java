/*
 * Shows a paged list of report messages titled by the intent's "title" extra; unlike the other
 * single-message screens it takes no message type. onCreate sets up the list, adapter and
 * presenter and asks for page 1. The presenter delivers pages through setData, which replaces or
 * appends rows and sets the adapter's limit item. MessageRead events from the default EventBus
 * update matching rows until onDestroy unregisters the activity.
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
import cn.com.gardetix.modules.message.adapter.ReportSingleAdapter;
import cn.com.gardetix.modules.message.presenter.ReportSinglePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportMessageSingleActivity extends ListActivity<SystemMessage> {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title)
    TextView title;

    private ReportSingleAdapter adapter;
    private ReportSinglePresenter presenter;

    /**
     * Only the title travels in the intent; the presenter fetches report messages without a type
     * filter.
     */
    public static void start(Context context,String titleName) {
        Intent intent = new Intent(context, ReportMessageSingleActivity.class);
        intent.putExtra("title", titleName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Registered after initView, so the adapter is normally set before the first event; the
        // handler still checks for null.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        backIcon.setOnClickListener(view -> onBackPressed());
        String texTitle = getIntent().getStringExtra("title");
        title.setText(texTitle != null ? texTitle : "");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ReportSingleAdapter();
        recyclerView.setAdapter(adapter);
        presenter = new ReportSinglePresenter();
        presenter.attachView(this);
        // Runs last, so the adapter and presenter exist when the first page reaches setData.
        loadData(1);
    }

    @Override
    public void loadData(int page) {
        // The page number is passed straight through to the presenter; page 1 means a fresh load.
        presenter.getMessages(page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEntityFollowEvent(MessageRead event) {
        if (null != adapter) {
            adapter.notifyItemRead(event);
        }
    }

    @Override
    public void setData(List<SystemMessage> data, int currentPage, int total) {
        // Page 1 resets the adapter, while later pages are added after the rows already shown.
        if (currentPage == 1) {
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }
        int totalPage = PageParam.getTotalPage(total);
        // For example, if getTotalPage returns 2, page 1 hides the limit item and page 2 shows it.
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
        // Keeps the limit item hidden when there is nothing to list.
        adapter.showLimitItem(false);
    }

    @Override
    public void onBackPressed() {
        // If MainActivity is not running, it is started first so back lands on the main screen
        // instead of leaving the app.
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
        // The check avoids unregistering a subscriber that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
