/*
 * Shows a single screen with one list, chosen by the runtime class of the SearchOptions it is
 * started with, under a title the caller gives. Callers use start, which puts the title and
 * options into the intent. onCreate reads them back, sets the title and places the matching list
 * fragment in the container. The back icon closes the screen.
 */
package cn.com.gardetix.modules.entities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.brand.BrandSearchOptions;
import cn.com.gardetix.data.model.searchoptions.AgencySearchOptions;
import cn.com.gardetix.data.model.searchoptions.CompanySearchOptions;
import cn.com.gardetix.data.model.searchoptions.ExitsSearchOptions;
import cn.com.gardetix.data.model.searchoptions.FinancingSearchOptions;
import cn.com.gardetix.data.model.searchoptions.FundSearchOptions;
import cn.com.gardetix.data.model.searchoptions.InvestorSearchOptions;
import cn.com.gardetix.data.model.searchoptions.LPSearchOptions;
import cn.com.gardetix.data.model.searchoptions.MASearchOptions;
import cn.com.gardetix.data.model.searchoptions.NewIssueSearchOptions;
import cn.com.gardetix.data.model.searchoptions.PeopleSearchOptions;
import cn.com.gardetix.data.model.searchoptions.ReportSearchOptions;
import cn.com.gardetix.data.model.searchoptions.SearchOptions;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.brand.BrandListFragment;
import cn.com.gardetix.modules.deals.ExitsDealsListFragment;
import cn.com.gardetix.modules.deals.FinancingDealsListFragment;
import cn.com.gardetix.modules.deals.MADealsListFragment;
import cn.com.gardetix.modules.deals.NewIssueDealsListFragment;
import cn.com.gardetix.modules.report.ReportListFragment;

import java.io.Serializable;

public class FragmentListActivity extends BaseActivity {

  @BindView(R.id.title)
  TextView titleView;

  /**
   * The options travel as a Serializable extra under "searchOptions" and the title under "title";
   * onCreate reads the same keys.
   */
  public static void start(Context from, String title, SearchOptions searchOptions) {
    Intent intent = new Intent(from, FragmentListActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("searchOptions", searchOptions);
    from.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must contain the ids title, back_icon and container used below.
    setContentView(R.layout.activity_single_fragment);
    ButterKnife.bind(this);

    String title = getIntent().getStringExtra("title");
    titleView.setText(title);
    // A missing extra, or one of another type, fails the instanceof check, so only the title shows
    // and the container stays empty.
    Serializable serializable = getIntent().getSerializableExtra("searchOptions");
    if (serializable instanceof SearchOptions) {
      // This runs on every creation, including after recreation, so a fragment restored into the
      // container is replaced by a fresh one.
      showFragment((SearchOptions) serializable);
    }
  }

  /**
   * Picks a fragment by testing the options against each class in turn; the first matching branch
   * wins, so a subclass must be tested before any class it extends. The entity, brand and report
   * lists also receive 1 as a second argument, while the deal lists take only the options. An
   * unmatched type leaves the transaction empty, and committing it changes nothing.
   */
  private void showFragment(SearchOptions searchOptions) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();

    if (searchOptions instanceof CompanySearchOptions) {
      transaction.replace(R.id.container, CompanyFragment.newInstance((CompanySearchOptions) searchOptions, 1));
    } else if (searchOptions instanceof ReportSearchOptions) {
      transaction.replace(R.id.container, ReportListFragment.newInstance((ReportSearchOptions) searchOptions, 1));
    } else if (searchOptions instanceof InvestorSearchOptions) {
      transaction.replace(R.id.container, InvestorFragment.newInstance((InvestorSearchOptions) searchOptions, 1));
    } else if (searchOptions instanceof FundSearchOptions) {
      transaction.replace(R.id.container, FundFragment.newInstance((FundSearchOptions) searchOptions, 1));
    } else if (searchOptions instanceof LPSearchOptions) {
      transaction.replace(R.id.container, LPFragment.newInstance((LPSearchOptions) searchOptions, 1));
    } else if (searchOptions instanceof AgencySearchOptions) {
      transaction.replace(R.id.container, AgencyFragment.newInstance((AgencySearchOptions) searchOptions, 1));
    } else if (searchOptions instanceof ExitsSearchOptions) {
      transaction.replace(R.id.container, ExitsDealsListFragment.newInstance((ExitsSearchOptions) searchOptions));
    } else if (searchOptions instanceof FinancingSearchOptions) {
      transaction.replace(R.id.container, FinancingDealsListFragment.newInstance((FinancingSearchOptions) searchOptions));
    } else if (searchOptions instanceof MASearchOptions) {
      transaction.replace(R.id.container, MADealsListFragment.newInstance((MASearchOptions) searchOptions));
    } else if (searchOptions instanceof NewIssueSearchOptions) {
      transaction.replace(R.id.container, NewIssueDealsListFragment.newInstance((NewIssueSearchOptions) searchOptions));
    } else if (searchOptions instanceof PeopleSearchOptions) {
      transaction.replace(R.id.container, PeopleFragment.newInstance((PeopleSearchOptions) searchOptions, 1));
    } else if (searchOptions instanceof BrandSearchOptions) {
      transaction.replace(R.id.container, BrandListFragment.newInstance((BrandSearchOptions) searchOptions, 1));
    }
    transaction.commit();
  }

  @OnClick(R.id.back_icon)
  public void onViewClicked(View view) {
    // Only the back icon is bound to this method, and a click on it finishes the activity.
    switch (view.getId()) {
      case R.id.back_icon:
        finish();
        break;
    }
  }
}
