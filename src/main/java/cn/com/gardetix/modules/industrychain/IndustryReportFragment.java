/*
 * Shows a paged list of report search results for the keywords passed in the fragment arguments.
 * The base list fragment asks for a page through loadData, the presenter fetches it and calls back
 * into setData, and setData fills the adapter before letting the base class update its paging
 * state.
 */
package cn.com.gardetix.modules.industrychain;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.search.SearchReportViewModel;
import cn.com.gardetix.modules.base.ListFragment;
import cn.com.gardetix.modules.industrychain.presenter.IndustryReportPresenter;
import cn.com.gardetix.modules.search.adapter.SearchResultReportAdapter;

import java.util.List;

public class IndustryReportFragment extends ListFragment<SearchReportViewModel> {
  private SearchResultReportAdapter adapter;
  private IndustryReportPresenter presenter;

  private String keywords;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The arguments must be set, or this line throws. A missing key only leaves keywords null for
    // every request.
    keywords = getArguments().getString("keywords");
    presenter = new IndustryReportPresenter();
    presenter.attachView(this);
  }

  @Override
  public void lazyLoad() {
    loadData(1);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // init needs recyclerView to be assigned already, and it runs before super so the adapter is
    // in place before the base setup.
    init();
    super.onViewCreated(view, savedInstanceState);
  }

  private void init() {
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new SearchResultReportAdapter();
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void loadData(int page) {
    presenter.getData(keywords, page);
  }

  @Override
  public void setData(List<SearchReportViewModel> data, int pageNumber, int totalCount) {
    // Page 1 replaces the list and any other page appends to it. For example, reloading page 1
    // after page 3 leaves only page 1's items.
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
    // The presenter attached in onCreate is detached here, after the base teardown.
    presenter.onDestroy();
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_search_company;
  }
}
