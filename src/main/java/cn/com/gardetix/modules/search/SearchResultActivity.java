/*
 * Shows search results for the keywords passed in the launching intent, as one tab for each result
 * category with a nonzero count. onCreate binds the views, attaches the presenter and starts
 * loadData. The presenter answers with setData or onLoadDataError. setData builds the tabs in a
 * fixed order and records each category's tab position. It then selects the tab named by the
 * result's index code and bolds the selected tab title. The loading, error and empty panels are
 * overlays toggled through resetViewState.
 */
package cn.com.gardetix.modules.search;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiException;
import cn.com.gardetix.data.model.search.SearchResultData;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.search.adapter.MyFragmentPagerItemAdapter;
import cn.com.gardetix.modules.search.mvpview.SearchResultView;
import cn.com.gardetix.modules.search.presenter.SearchResultPresenter;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import retrofit2.HttpException;

public class SearchResultActivity extends BaseActivity implements SearchResultView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search_text)
    TextView search;
    @BindView(R.id.tab)
    SmartTabLayout tab;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.loading)
    View loadingView;
    @BindView(R.id.error)
    View errorView;
    @BindView(R.id.empty)
    View emptyView;
    @BindView(R.id.retry)
    View retry;
    @BindView(R.id.error_text)
    TextView errorTextView;
    @BindView(R.id.error_image)
    ImageView errorImage;
    /**
     * One shared Bundle handed to every tab fragment; each fragment reads "keywords" from it.
     */
    private Bundle args = new Bundle();
    private String keywords;
    private MyFragmentPagerItemAdapter adapter;
    private SearchResultPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras; the value stored under "keywords" is passed to
        // every search.
        keywords = extras.getString("keywords");
        back.setOnClickListener(v -> finish());
        presenter = new SearchResultPresenter();
        presenter.attachView(this);
        search.setText(keywords);
        search.setOnClickListener(v -> finish());
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                loadData();
            }
        });
        loadData();
    }

    @Override
    public void loadData() {
        presenter.getData(keywords);
    }

    @Override
    public void setData(SearchResultData data) {
        args.putString("keywords", keywords);
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        // Each index stays null when its category has no results; i is the position the next added
        // tab will take.
        Integer eventIndex = null;
        Integer companyIndex = null;
        Integer brandIndex = null;
        Integer orgIndex = null;
        Integer fundIndex = null;
        Integer lpIndex = null;
        Integer agenceIndex = null;
        Integer personIndex = null;
        Integer reportIndex = null;
        // Example: with 0 events, 5 companies and 2 brands, the company tab gets position 0 and
        // the brand tab position 1.
        int i = 0;
        int count = data.getEventsCount();
        if (count > 0) {
            eventIndex = i;
            i++;
            creator.add("股权事件(" + count + ")", SearchResultEventsFragment.class, args);
        }
        count = data.getEnterpricesCount();
        if (count > 0) {
            companyIndex = i;
            i++;
            creator.add("企业(" + count + ")", SearchResultCompanyFragment.class, args);
        }
        count = data.getBrandCount();
        if (count > 0) {
            brandIndex = i;
            i++;
            creator.add("品牌机构(" + count + ")", SearchResultBrandFragment.class, args);
        }
        count = data.getOrgsCount();
        if (count > 0) {
            orgIndex = i;
            i++;
            creator.add("GP(" + count + ")", SearchResultOrgFragment.class, args);
        }
        count = data.getFundsCount();
        if (count > 0) {
            fundIndex = i;
            i++;
            creator.add("基金(" + count + ")", SearchResultFundFragment.class, args);
        }
        count = data.getLpsCount();
        if (count > 0) {
            lpIndex = i;
            i++;
            creator.add("LP(" + count + ")", SearchResultLpFragment.class, args);
        }
        count = data.getAgencyCount();
        if (count > 0) {
            agenceIndex = i;
            i++;
            creator.add("中介机构(" + count + ")", SearchResultAgencyFragment.class, args);
        }
        count = data.getPersonsCount();
        if (count > 0) {
            personIndex = i;
            i++;
            creator.add("机构人物(" + count + ")", SearchResultPersonFragment.class, args);
        }
        // i is not raised after the report tab because only the chart tab can follow it, and that
        // tab's position is never recorded.
        count = data.getReportCount();
        if (count > 0) {
            reportIndex = i;
            creator.add("报告(" + count + ")", SearchResultReportFragment.class, args);
        }
        count = data.getReportImgCount();
        if (count > 0) {
            creator.add("图表(" + count + ")", SearchResultReportImgFragment.class, args);
        }

        adapter = new MyFragmentPagerItemAdapter(
                getSupportFragmentManager(), creator.create());
        pager.setAdapter(adapter);
        // The limit equals the tab count, so every tab fragment is kept alive once created.
        pager.setOffscreenPageLimit(adapter.getCount());
        tab.setViewPager(pager);
        tab.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                boldTabText(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Needs the adapter set, because boldTabText iterates over adapter.getCount() tabs.
        boldTabText(0);
        // Default position is the first non-null argument in this order. For example, with events
        // and brands present (positions 0 and 1), the default is 1.
        Integer index = getCount(brandIndex, orgIndex, companyIndex, fundIndex, lpIndex, agenceIndex, personIndex, eventIndex, reportIndex);
        int firstIndex = data.getIndex();
        // Codes 1 to 7 pick the org, company, fund, LP, agency, person or brand tab, but only if
        // that tab exists. Any other code keeps the default.
        switch (firstIndex) {
            case 1:
                if (orgIndex != null) {
                    index = orgIndex;
                }
                break;
            case 2:
                if (companyIndex != null) {
                    index = companyIndex;
                }
                break;
            case 3:
                if (fundIndex != null) {
                    index = fundIndex;
                }
                break;
            case 4:
                if (lpIndex != null) {
                    index = lpIndex;
                }
                break;
            case 5:
                if (agenceIndex != null) {
                    index = agenceIndex;
                }
                break;
            case 6:
                if (personIndex != null) {
                    index = personIndex;
                }
                break;
            case 7:
                if (brandIndex != null) {
                    index = brandIndex;
                }
                break;
            default:
                break;
        }
        // Position 0 is already current after setAdapter, so only a later, in-range position is
        // applied.
        if (index > 0 && index < adapter.getCount()) {
            pager.setCurrentItem(index);
        }
        // With no category having results there are no tabs, so the empty panel shows.
        if (adapter.getCount() > 0) {
            showContentView();
        } else {
            showEmptyView();
        }
    }

    /**
     * Each tab view must contain R.id.custom_text; the selected tab is drawn fake-bold and all
     * others plain.
     */
    private void boldTabText(int position) {
        for (int j = 0; j < adapter.getCount(); j++) {
            ((TextView) tab.getTabAt(j).findViewById(R.id.custom_text)).getPaint().setFakeBoldText(j == position);
        }
    }

    @Override
    public void onLoadDataError(Throwable throwable) {
        // Errors that arrive while the loading panel is hidden are ignored.
        if (loadingView.getVisibility() == View.VISIBLE) {
            showErrorView(throwable);
        }
    }

    /**
     * The pager and tabs are never hidden here; only the overlay panels are.
     */
    private void resetViewState() {
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    public void showLoadingView() {
        resetViewState();
        loadingView.setVisibility(View.VISIBLE);
    }

    public void showErrorView(@NonNull Throwable error) {
        resetViewState();
        boolean httpError = error instanceof HttpException;
        if (error instanceof ApiException && "005".equals(((ApiException) error).getCode())) {
            errorView.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            retry.setVisibility(View.GONE);
            errorTextView.setText("");
        } else {
            errorView.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.VISIBLE);
            retry.setVisibility(View.VISIBLE);
            errorTextView.setText(httpError ? R.string.error_server : R.string.error_network);
        }
    }

    public void showEmptyView() {
        showContentView();
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showContentView() {
        resetViewState();
    }

    /**
     * Returns the first non-null argument, or 0 when all are null.
     */
    public Integer getCount(Integer... list) {
        for (Integer index : list) {
            if (index != null) {
                return index;
            }
        }
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work once the activity is gone.
        presenter.onDestroy();
    }
}
