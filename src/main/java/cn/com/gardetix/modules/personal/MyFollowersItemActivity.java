/*
 * Shows the user's paged list of followed entities and lets a long-press cancel one. onCreate
 * builds the list, then loadData(1) requests page 1 through RestManager, and each response goes to
 * setData. setData replaces the adapter rows on page 1 and appends them on later pages. A
 * confirmed long-press calls the delete endpoint; only on completion is the row removed and an
 * EventBus follow event with followed=false posted for any subscriber. Both request paths add
 * their Disposable to one CompositeDisposable, which onDestroy clears.
 */
package cn.com.gardetix.modules.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.msgevent.FollowEventAgency;
import cn.com.gardetix.data.model.msgevent.FollowEventCompany;
import cn.com.gardetix.data.model.msgevent.FollowEventFund;
import cn.com.gardetix.data.model.msgevent.FollowEventLp;
import cn.com.gardetix.data.model.msgevent.FollowEventOrg;
import cn.com.gardetix.data.model.msgevent.FollowEventPerson;
import cn.com.gardetix.data.model.personal.FollowerItem;
import cn.com.gardetix.modules.base.ListActivity;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.personal.adapter.FollowerItemAdapter;
import cn.com.gardetix.modules.widgets.dialog.StyledDialog;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.ToastUtils;

import com.ahamed.multiviewadapter.ItemViewHolder;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我关注的条目
 */
public class MyFollowersItemActivity extends ListActivity<FollowerItem> implements
        ItemViewHolder.OnItemLongClickListener<FollowerItem> {

    /**
     * Created in init; setData writes into it, so init has to run before the first loadData call.
     */
    private FollowerItemAdapter adapter;
    /**
     * Collects the list request and every unfollow request; clearing it in onDestroy disposes any
     * calls still pending.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Launches the screen with no extras, so it always opens on page 1.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyFollowersItemActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede loadData(1): the adapter and the RecyclerView setup only exist after init.
        init();
        loadData(1);
    }

    @Override
    public void loadData(int page) {
        // Pages are 1-based, as the first call from onCreate with 1 shows.
        getAllItems(page);
    }

    @Override
    public void setData(List<FollowerItem> list, int currentPage, int totalCount) {
        // Page 1 replaces whatever the adapter holds, so reloading the first page never duplicates
        // rows; page 2, 3 and so on append.
        if (currentPage == 1) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
        // The base class gets the same page and total count only after the adapter already holds
        // the rows.
        super.setData(list, currentPage, totalCount);
    }

    private void init() {
        TextView emptyText = findViewById(R.id.empty_text);
        emptyText.setText("您还未跟踪任何主体");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Declares that adapter changes never alter the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.list_item_divider_inset));
        recyclerView.addItemDecoration(decoration);
        // The activity itself is passed in; it implements the long-click listener for FollowerItem
        // rows.
        adapter = new FollowerItemAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.back_icon)
    public void onViewClicked(View view) {
        // The ID check guards the shared handler; the view binding wires only back_icon to it.
        if (view.getId() == R.id.back_icon) {
            finish();
        }
    }

    /**
     * page is final so the anonymous listener can hand the same number back to setData or
     * onLoadDataError.
     */
    private void getAllItems(final int page) {
        final RestManager manager = new RestManager();
        // The page size is fixed at 20 items per request.
        Observable observable = ApiClient.getPersonalService()
                .getMyFollows(page, 20);
        disposables.add(manager.makeApiCall(observable, new OnResponseListener<Pagination<FollowerItem>>() {

            @Override
            public void onNext(Pagination<FollowerItem> response) {
                // A null response is ignored: neither setData nor the error path runs, so the list
                // keeps its current state.
                if (response != null) {
                    List<FollowerItem> list = response.getResultData();
                    // Passes the page that was requested, not a page number read from the
                    // response.
                    setData(list, page, response.getTotalCount());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the listener's default error handling, the base class is told which page
                // failed.
                onLoadDataError(e, page);
            }
        }));
    }


    @Override
    public boolean onItemLongClick(View view, final FollowerItem item) {
        // Only the positive button reaches cancelFollow; the negative button has no listener.
        new StyledDialog.Builder(view.getContext())
                .setTitle("取消跟踪")
                .setMessage("确定要取消跟踪吗？")
                .setPositiveButton("确定", new StyledDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        cancelFollow(item);
                    }
                })
                .setNegativeButton("关闭", null)
                .show();
        // Returning true marks the long-press as handled.
        return true;
    }

    private void cancelFollow(final FollowerItem item) {
        // The id and type identify the followed entity; the type is sent as its decimal string, so
        // 15 becomes "15".
        final String id = item.getContextId();
        int contextType = item.getContextType();
        RestManager manager = new RestManager();
        Observable observable = ApiClient.getEntitiesService()
                .deleteAttention(id, String.valueOf(contextType));
        disposables.add(manager.makeApiCall(observable, new OnResponseListener<Object>() {
            @Override
            public void onStart(Disposable disposable) {
                // The loading dialog shows when the call subscribes and is dismissed on both
                // completion and error.
                loadingDialog.show();
            }

            @Override
            public void onComplete() {
                loadingDialog.dismiss();
                // The row is removed only after the server call completes; on error it stays in
                // the list.
                adapter.removeItem(item);

                sendEntityFollowEvent(item.getContextType(), item.getContextId(), false);

                ToastUtils.showLongToast(MyFollowersItemActivity.this, "取消成功");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismiss();
            }
        }));
    }

    // Posts the follow event matching the entity's context type code
    private void sendEntityFollowEvent(int contextType, String contextId, boolean followed) {
        // Each recognised code posts its own event class, all filled with the same id and flag;
        // any other code posts nothing.
        switch (contextType) {
            case 2:
                FollowEventOrg followEventOrg = new FollowEventOrg();
                followEventOrg.setCompanyId(contextId);
                followEventOrg.setFollow(followed);
                EventBus.getDefault().post(followEventOrg);
                break;
            case 70:
                FollowEventAgency followEventAgency = new FollowEventAgency();
                followEventAgency.setCompanyId(contextId);
                followEventAgency.setFollow(followed);
                EventBus.getDefault().post(followEventAgency);
                break;
            case 3:
                FollowEventFund followEventFund = new FollowEventFund();
                followEventFund.setCompanyId(contextId);
                followEventFund.setFollow(followed);
                EventBus.getDefault().post(followEventFund);
                break;
            case 1:
                FollowEventCompany followEventCompany = new FollowEventCompany();
                followEventCompany.setCompanyId(contextId);
                followEventCompany.setFollow(followed);
                EventBus.getDefault().post(followEventCompany);
                break;
            case 4:
                FollowEventLp followEventLp = new FollowEventLp();
                followEventLp.setCompanyId(contextId);
                followEventLp.setFollow(followed);
                EventBus.getDefault().post(followEventLp);
                break;
            case 15:
                FollowEventPerson followEventPerson = new FollowEventPerson();
                followEventPerson.setCompanyId(contextId);
                followEventPerson.setFollow(followed);
                EventBus.getDefault().post(followEventPerson);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposes outstanding requests after the base teardown.
        disposables.clear();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_follower_items;
    }

}
