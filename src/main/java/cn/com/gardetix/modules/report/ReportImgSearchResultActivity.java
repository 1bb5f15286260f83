/*
 * Shows the keyword in the top bar and, on first creation only, adds a chart list fragment for a
 * ReportImageSearchOptions holding just that keyword.
 */
package cn.com.gardetix.modules.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import cn.com.gardetix.R;
import cn.com.gardetix.data.model.searchoptions.ReportImageSearchOptions;
import cn.com.gardetix.modules.base.BaseActivity;
import java.util.Collections;

/**
 * Chart search results for one keyword (extra "keywords"): a ReportChartListFragment opened as a
 * search result (source 1). Tapping the bar at the top goes back to the search screen.
 */
public class ReportImgSearchResultActivity extends BaseActivity {

    public static void start(Context context, String keywords) {
        Intent starter = new Intent(context, ReportImgSearchResultActivity.class);
        starter.putExtra("keywords", keywords);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_img_search_result);
        // If the extra is missing, keywords is null and that null becomes the sole keyword below.
        String keywords = getIntent().getStringExtra("keywords");
        ((TextView) findViewById(R.id.search_view)).setText(keywords);
        findViewById(R.id.nav_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // After recreation the fragment manager restores the existing list fragment, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            ReportImageSearchOptions options = new ReportImageSearchOptions();
            // Each search carries exactly one keyword, the text passed to start.
            options.setKeyWords(Collections.singletonList(keywords));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, ReportChartListFragment.newInstance(options, 1))
                    .commit();
        }
    }
}
