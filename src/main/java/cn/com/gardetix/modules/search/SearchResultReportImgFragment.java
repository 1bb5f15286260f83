/*
 * Shows report images matching one keyword string as a paged list and opens a viewer when an image
 * is tapped. onCreate reads the keywords and attaches a presenter. lazyLoad asks for page 1,
 * loadData sends page and keywords to the presenter, and pages come back through setData. The
 * click listener reuses the same keywords when starting the viewer, and onDestroy releases the
 * presenter.
 */
package cn.com.gardetix.modules.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.report.ReportImageModel;
import cn.com.gardetix.modules.report.ReportImageViewerActivity;
import cn.com.gardetix.modules.report.adapter.ReportImageListAdapter;
import cn.com.gardetix.modules.search.presenter.SearchResultReportImgPresenter;

import java.util.List;

public class SearchResultReportImgFragment extends SearchListFragment<ReportImageModel> {

    /**
     * Search text from the "keywords" argument, used for page requests and passed to the image
     * viewer.
     */
    private String keywords;
    private ReportImageListAdapter adapter;
    private SearchResultReportImgPresenter presenter;

    /**
     * A public no-argument constructor lets the framework recreate the fragment; all input arrives
     * through arguments.
     */
    public SearchResultReportImgFragment() {
    }

    @Override
    public int getLayout() {
        // Uses its own list layout, unlike the other search result lists, which share one
        // resource.
        return R.layout.layout_state_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keywords = getArguments().getString("keywords");
        presenter = new SearchResultReportImgPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        init();
        // The adapter and its click listener are set before the base class's onViewCreated runs.
        super.onViewCreated(view, savedInstanceState);
    }

    private void init() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new ReportImageListAdapter();
        adapter.setOnImageClickListener(new ReportImageListAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(int index) {
                // Opens the viewer at the tapped position, passing a constant 1 and the current
                // keywords.
                ReportImageViewerActivity.start(getContext(), 1, index, keywords);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        loadData(1);
    }

    @Override
    public void loadData(int curPage) {
        presenter.getData(curPage, keywords);
    }

    /**
     * Page 1 replaces the images and later pages append.
     */
    @Override
    public void setData(List<ReportImageModel> list, int curPage, int totalSize) {
        if (curPage == 1) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
        // Hands page and total to the base class after the adapter has been updated.
        super.setData(list, curPage, totalSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
