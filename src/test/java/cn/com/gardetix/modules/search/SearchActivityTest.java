package cn.com.gardetix.modules.search;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.report.ReportImageViewerActivity;
import cn.com.gardetix.modules.widgets.FlowLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Global search: the search box (suggestions, server-side history shown and cleared) and the
 * result screen's category tabs (start tab chosen by name match, keyword highlighted in each hit,
 * chart hits opening the image viewer, no tabs but the empty view without hits).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private final AppRunner runner = new AppRunner();

    @Before
    public void signIn() {
        runner.login("13800000001", "123456");
    }

    private Activity openSearch() {
        return runner.launch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class), 1000);
    }

    @Test
    public void keywordOpensResultTabsWithHighlightedHits() {
        Activity search = openSearch();
        ((EditText) search.findViewById(R.id.search)).setText("云栈");
        search.findViewById(R.id.search_icon).performClick();
        Activity result = runner.run(2000);
        assertEquals(SearchResultActivity.class, result.getClass());
        assertTrue(AppRunner.texts(result).toString(), AppRunner.texts(result).contains("企业(1)"));
        // The company hit's name holds the keyword, so its tab (second of three) is shown first.
        ViewPager pager = result.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        // The pager adds the shown tab's fragment first or second, as its first layout falls.
        RecyclerView list = ((FragmentActivity) result).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchResultCompanyFragment).findFirst().get().getView().findViewById(R.id.recycler_view);
        // the tab's page loads when it is shown; on a busy machine its rows come a little later
        for (int i = 0; i < 20 && list.getChildCount() == 0; i++) {
            runner.run(200);
        }
        TextView title = list.getChildAt(0).findViewById(R.id.title);
        assertEquals("云栈科技", title.getText().toString());
        Spanned shown = (Spanned) title.getText();
        ForegroundColorSpan[] spans = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals("云栈", shown.subSequence(shown.getSpanStart(spans[0]), shown.getSpanEnd(spans[0])).toString());
    }

    @Test
    public void tappedSuggestionIsKeptInHistoryUntilCleared() {
        Activity search = openSearch();
        ((EditText) search.findViewById(R.id.search)).setText("启航");
        // Suggestions follow a 300 ms (real time) pause in typing.
        runner.run(3000);
        RecyclerView suggestions = search.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        View gp = suggestions.getChildAt(0);
        assertEquals("GP", ((TextView) gp.findViewById(R.id.type)).getText().toString());
        gp.performClick();
        Activity detail = runner.run(1000);
        assertEquals(MainReactActivity.class, detail.getClass());
        assertEquals("InvestorDetail", detail.getIntent().getStringExtra("page"));

        FlowLayout history = openSearch().findViewById(R.id.flow_history);
        assertEquals("启航天使", ((TextView) history.getChildAt(0)).getText().toString());
        runner.front().findViewById(R.id.clear).performClick();
        runner.run(1000);
        assertEquals(0, history.getChildCount());
        assertEquals(0, ((FlowLayout) openSearch().findViewById(R.id.flow_history)).getChildCount());
    }

    private Activity openResults(String keywords) {
        return runner.launch(new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("keywords", keywords), 2000);
    }

    @Test
    public void chartTabImageOpensViewerOnThatChart() {
        Activity result = openResults("储能");
        assertTrue(AppRunner.texts(result).toString(), AppRunner.texts(result).contains("图表(2)"));
        ViewPager pager = result.findViewById(R.id.pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        runner.run(1500);
        Fragment charts = ((FragmentActivity) result).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchResultReportImgFragment).findFirst().get();
        RecyclerView list = charts.getView().findViewById(R.id.recycler_view);
        list.getChildAt(1).findViewById(R.id.chart_image).performClick();
        Activity viewer = runner.run(1500);
        assertEquals(ReportImageViewerActivity.class, viewer.getClass());
        assertEquals("新能源 图2：市场规模", ((TextView) viewer.findViewById(R.id.description)).getText().toString());
    }

    @Test
    public void keywordWithoutHitsShowsEmptyResult() {
        Activity result = openResults("无此关键词");
        assertEquals(0, ((ViewPager) result.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, result.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void exactNameHitOpensItsCategoryTab() {
        // "北辰创投" names a brand exactly (and a GP too): the brand tab is shown first.
        Activity result = openResults("北辰创投");
        ViewPager pager = result.findViewById(R.id.pager);
        assertEquals("品牌机构(1)", pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
    }

    @Test
    public void partialBrandHitOpensTheBrandTabBeforeLaterCategories() {
        // "医疗" is only part of the first brand's name (南山医疗资本), and of names in later categories
        Activity result = openResults("医疗");
        ViewPager pager = result.findViewById(R.id.pager);
        assertEquals("品牌机构(1)", pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
    }
}
