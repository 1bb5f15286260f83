/*
 * Shows results for one keyword in two tabs, each a ReportListFragment. Each fragment gets a
 * ReportSearchOptions that holds the keyword as a single-item list and differs only in its sort
 * type: 2 for the relevance tab, 1 for the time tab. The keyword comes from the intent extra
 * written by start and is shown again in the search field at the top.
 */
package cn.com.gardetix.modules.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.model.searchoptions.ReportSearchOptions;
import cn.com.gardetix.modules.base.BaseActivity;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.Collections;

public class ReportSearchResultActivity extends BaseActivity {

    @BindView(R.id.search_view) TextView searchView;
    @BindView(R.id.tabs) SmartTabLayout tabLayout;
    @BindView(R.id.viewpager) ViewPager viewPager;
    private String keywords;

    public static void start(Context context, String keywords) {
        Intent starter = new Intent(context, ReportSearchResultActivity.class);
        starter.putExtra("keywords", keywords);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_search_result);
        ButterKnife.bind(this);

        // The key must match the one written in start.
        keywords = getIntent().getStringExtra("keywords");
        searchView.setText(keywords);

        // Each tab gets its own Bundle and options object, so the two fragments never share one
        // options instance.
        Bundle byRelevanceBundle = new Bundle();
        byRelevanceBundle.putInt("source", 2);
        ReportSearchOptions byRelevanceOptions = new ReportSearchOptions();
        byRelevanceOptions.setKeyWords(Collections.singletonList(keywords));
        byRelevanceOptions.setOrderByType(2);
        byRelevanceBundle.putSerializable("searchOptions", byRelevanceOptions);

        Bundle byTimeBundle = new Bundle();
        byTimeBundle.putInt("source", 2);
        ReportSearchOptions byTimeOptions = new ReportSearchOptions();
        byTimeOptions.setKeyWords(Collections.singletonList(keywords));
        byTimeOptions.setOrderByType(1);
        byTimeBundle.putSerializable("searchOptions", byTimeOptions);


        // Tabs appear in the order they are added: relevance first, then time.
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        creator.add("按相关性", ReportListFragment.class,byRelevanceBundle);
        creator.add("按时间", ReportListFragment.class, byTimeBundle);

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
        viewPager.setAdapter(adapter);
        // With the limit equal to the page count of two, both fragments stay alive, so switching
        // tabs does not rebuild a list.
        viewPager.setOffscreenPageLimit(adapter.getCount());

        tabLayout.setViewPager(viewPager);
    }

    /**
     * Only the nav_bar view is bound here, and tapping it closes the screen.
     */
    @OnClick(R.id.nav_bar)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_bar:
                finish();
                break;
        }
    }
}
