/*
 * Shows the user's saved searches in a paged list. Loading goes through a SavedSearchPresenter
 * attached in init, which feeds setData; page 1 replaces the rows and later pages append. The
 * status bar is made transparent, and a spacer view is sized to its height. onDestroy detaches the
 * presenter.
 */
package cn.com.gardetix.modules.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.personal.SavedSearchViewModel;
import cn.com.gardetix.modules.base.ListActivity;
import cn.com.gardetix.modules.personal.adapter.SavedSearchAdapter;
import cn.com.gardetix.modules.personal.presenter.SavedSearchPresenter;
import cn.com.gardetix.utils.ViewUtils;

import java.util.List;

/**
 * 我的搜索
 */
public class MySearchesActivity extends ListActivity<SavedSearchViewModel> {

    /**
     * Created in init and filled by setData.
     */
    private SavedSearchAdapter adapter;
    /**
     * Attached in init, which onCreate runs before loadData(1) needs it.
     */
    private SavedSearchPresenter presenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, MySearchesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        loadData(1);
    }

    private void init() {
        // Sizes the status-bar spacer before the list is set up.
        initStatusBar();
        TextView emptyText = findViewById(R.id.empty_text);
        emptyText.setText("您还未保存任何搜索条件");
        ImageView emptyView = findViewById(R.id.empty_image);
        emptyView.setImageResource(R.drawable.ic_state_no_search_data);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.list_item_divider));
        recyclerView.addItemDecoration(decoration);
        adapter = new SavedSearchAdapter(this);
        recyclerView.setAdapter(adapter);
        presenter = new SavedSearchPresenter();
        presenter.attachView(this);
    }

    private void initStatusBar() {
        // Once the status bar is transparent, the layout would run under it without the spacer
        // below.
        ViewUtils.setStatusBarTransparent(this);
        View statusBarView = findViewById(R.id.status_bar);
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        // Gives the spacer view the status bar's pixel height, so the content starts below the
        // bar.
        layoutParams.height = ViewUtils.getStatusBarHeightPx(this);
        statusBarView.setLayoutParams(layoutParams);
    }

    /**
     * Called only through the generated view binding, hence the unused-warning suppression.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void loadData(int page) {
        presenter.getData(page);
    }

    @Override
    public void setData(List<SavedSearchViewModel> list, int currentPage, int totalCount) {
        // Page 1 replaces the adapter rows; later pages append.
        if (currentPage == 1) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
        super.setData(list, currentPage, totalCount);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter after the base teardown.
        presenter.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_searches;
    }
}
