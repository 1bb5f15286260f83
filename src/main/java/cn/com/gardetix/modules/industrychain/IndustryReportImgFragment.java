/*
 * Shows a paged list of report images for the keywords in the fragment arguments, and opens
 * ReportImageViewerActivity when an image is tapped. loadData asks the presenter for a page and
 * the presenter calls setData back. setData then replaces or extends the adapter's list before
 * handing the paging state to the base class.
 */
package cn.com.gardetix.modules.industrychain;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.report.ReportImageModel;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.industrychain.presenter.IndustryReportImgPresenter;
import cn.com.gardetix.modules.report.ReportImageViewerActivity;
import cn.com.gardetix.modules.report.adapter.ReportImageListAdapter;

import java.util.List;

public class IndustryReportImgFragment extends ListFragment<ReportImageModel> {
  private ReportImageListAdapter adapter;
  private IndustryReportImgPresenter presenter;

  private String keywords;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The arguments must be present or this line throws. If the key is missing, keywords is null
    // for both the fetches and the viewer.
    keywords = getArguments().getString("keywords");
    presenter = new IndustryReportImgPresenter();
    presenter.attachView(this);
  }

  @Override
  public void lazyLoad() {
    loadData(1);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // init relies on recyclerView already being assigned by the base class, and it runs before
    // super so the adapter and tap handler exist first.
    init();
    super.onViewCreated(view, savedInstanceState);
  }

  private void init() {
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new ReportImageListAdapter(false);
    adapter.setOnImageClickListener(
        (position) -> ReportImageViewerActivity.start(getContext(), 2, position, keywords));
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void loadData(int page) {
    presenter.getData(keywords, page);
  }

  @Override
  public void setData(List<ReportImageModel> data, int pageNumber, int totalCount) {
    // A page number of 1 resets the adapter. For example, loading page 1 again after page 3
    // discards the items from pages 2 and 3.
    if (pageNumber == 1) {
      adapter.setData(data);
    } else {
      adapter.addData(data);
    }
    super.setData(data, pageNumber, totalCount);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.onDestroy();
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_search_company;
  }
}
