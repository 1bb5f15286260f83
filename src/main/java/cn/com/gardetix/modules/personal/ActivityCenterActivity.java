/*
 * Lists activities in a paged RecyclerView built on ListActivity, with its own empty-state text
 * and image. init wires the adapter and an ActivityPresenter attached to this view, then requests
 * page 1. setData replaces the adapter content for page 1 and appends for later pages before
 * passing the paging info to the base class. The presenter is released in onDestroy.
 */
package cn.com.gardetix.modules.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.personal.Activity;
import cn.com.gardetix.modules.base.ListActivity;
import cn.com.gardetix.modules.personal.adapter.ActivityAdapter;
import cn.com.gardetix.modules.personal.presenter.ActivityPresenter;

import java.util.List;

public class ActivityCenterActivity extends ListActivity<Activity> {
    private ActivityAdapter adapter;
    private ActivityPresenter presenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        ((TextView) findViewById(R.id.empty_text)).setText("精彩活动，敬请期待");
        ((ImageView) findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_no_activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActivityAdapter();
        recyclerView.setAdapter(adapter);
        presenter = new ActivityPresenter();
        presenter.attachView(this);
        loadData(1);
    }

    @Override
    public void loadData(int page) {
        presenter.getData(page);
    }

    @Override
    public void setData(List<Activity> data, int page, int total) {
        // Page 1 replaces the list, so a reload starts fresh; page 2 appends its items after those
        // of page 1.
        if (page == 1) {
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }
        super.setData(data, page, total);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_activity_center;
    }

    @Override
    protected void onDestroy() {
        // Guarded because presenter is only assigned once init has run.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
