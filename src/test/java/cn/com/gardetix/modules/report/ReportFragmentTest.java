package cn.com.gardetix.modules.report;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.modules.main.MainActivity;
import cn.com.gardetix.modules.widgets.FlowLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Report tab: the report list from the server, report keyword search with its history, the
 * chart list whose images open the image viewer and from there the report's PDF, and the chart
 * keyword search.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportFragmentTest {
    private final AppRunner runner = new AppRunner();
    private MainActivity main;

    /** Opens the main screen's Report tab, signed in or as a visitor. */
    private void openReportTab(boolean signIn) {
        main = openReportTab(runner, signIn);
    }

    /** Opens the main screen's Report tab through the runner and returns the main screen. */
    public static MainActivity openReportTab(AppRunner runner, boolean signIn) {
        if (signIn) {
            runner.login("13800000001", "123456");
        }
        runner.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), 1000);
        MainActivity main = MainActivity.instance;
        // The first sign-in on a device opens the industry guide over the main screen.
        if (runner.front() != main) {
            runner.front().finish();
        }
        main.findViewById(R.id.tab_report).performClick();
        runner.run(1500);
        return main;
    }

    private Fragment page(int position) {
        ReportFragment tab = (ReportFragment) main.getSupportFragmentManager().findFragmentByTag("fragment#3");
        return tab.getFragment(position);
    }

    @Test
    public void reportListAndKeywordSearchWithHistory() {
        openReportTab(true);
        List<String> shown = AppRunner.texts(main);
        // Newest first, as many as the small screen holds; type, industry and publisher are
        // names from the dictionary the login stored.
        assertEquals(List.of("宏观策略：科技投资季度观察", "宏观策略", "企业服务", "分析师戊", "乙咨询", "4页"),
                shown.subList(shown.indexOf("在5份报告中搜索") + 1, shown.indexOf("在5份报告中搜索") + 7));
        assertTrue(shown.contains("新能源储能行业年度展望"));
        page(0).getView().findViewById(R.id.search_bar).performClick();
        Activity search = runner.run(1000);
        assertEquals(ReportSearchActivity.class, search.getClass());
        EditText box = search.findViewById(R.id.search_view);
        box.setText("储能");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = runner.run(1500);
        assertEquals(ReportSearchResultActivity.class, result.getClass());
        shown = AppRunner.texts(result);
        assertTrue(shown.toString(), shown.contains("新能源储能行业年度展望"));
        assertFalse(shown.contains("安心医疗公司首次覆盖报告"));

        // The keyword is kept as this user's report-search history, shown on the next visit.
        page(0).getView().findViewById(R.id.search_bar).performClick();
        search = runner.run(1000);
        FlowLayout history = search.findViewById(R.id.history);
        assertEquals("储能", ((TextView) history.getChildAt(0)).getText().toString());
        search.findViewById(R.id.clear_history).performClick();
        runner.run(1000);
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void chartImageOpensViewerAndItsReportPdf() {
        openReportTab(true);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        runner.run(1500);
        List<String> shown = AppRunner.texts(main);
        assertTrue(shown.toString(), shown.contains("在10张图表中搜索"));
        // Newest chart first: page 3 of the macro report.
        assertTrue(shown.contains("数据来源：宏观策略：科技投资季度观察"));
        RecyclerView charts = page(1).getView().findViewById(R.id.recycler_view);
        charts.getChildAt(0).findViewById(R.id.chart_image).performClick();
        Activity viewer = runner.run(1500);
        assertEquals(ReportImageViewerActivity.class, viewer.getClass());
        assertEquals("企业服务 图1：市场规模", ((TextView) viewer.findViewById(R.id.description)).getText().toString());

        viewer.findViewById(R.id.view_original_button).performClick();
        Activity pdf = runner.run(1500);
        // The PDF of the chart's report opens at the chart's page (zero-based); pdfium itself
        // cannot render on the JVM, so the file is followed only as far as the request.
        assertEquals(PdfViewerActivity.class, pdf.getClass());
        assertEquals("r5", pdf.getIntent().getStringExtra("reportId"));
        assertEquals(2, pdf.getIntent().getIntExtra("defaultPage", 0));
        assertEquals("宏观策略：科技投资季度观察", ((TextView) pdf.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void chartKeywordSearchListsTheMatchingCharts() {
        openReportTab(true);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        runner.run(1500);
        page(1).getView().findViewById(R.id.search_bar).performClick();
        EditText box = runner.run(1000).findViewById(R.id.search_view);
        box.setText("储能");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = runner.run(1500);
        assertEquals(ReportImgSearchResultActivity.class, result.getClass());
        List<String> shown = AppRunner.texts(result);
        assertTrue(shown.toString(), shown.containsAll(List.of("新能源 图1：市场规模", "新能源 图2：市场规模")));
        assertFalse(shown.contains("企业服务 图1：市场规模"));
    }

    @Test
    public void filterAfterTheMainScreenIsRebuiltFiltersTheShownList() {
        openReportTab(true);
        // A configuration change rebuilds the main screen; the report pages come back from its
        // saved state.
        main.recreate();
        runner.run(1000);
        main = MainActivity.instance;
        main.findViewById(R.id.tab_report).performClick();
        runner.run(1500);
        main.findViewById(R.id.filter).performClick();
        runner.run(500);
        GridView types = ((ViewGroup) main.searchDrawer.findViewById(R.id.container)).getChildAt(0).findViewById(R.id.grid_view);
        for (int i = 0; i < types.getChildCount(); i++) {
            if ("公司研究".equals(((TextView) types.getChildAt(i).findViewById(R.id.title)).getText().toString())) {
                types.performItemClick(types.getChildAt(i), i, i);
            }
        }
        main.searchDrawer.findViewById(R.id.done).performClick();
        runner.run(1500);
        List<String> shown = AppRunner.texts(main);
        assertTrue(shown.toString(), shown.contains("安心医疗公司首次覆盖报告"));
        assertFalse(shown.contains("宏观策略：科技投资季度观察"));
    }

    @Test
    public void visitorIsAskedToSignInInsteadOfFilteringOrSearching() {
        openReportTab(false);
        assertTrue(AppRunner.texts(main).contains("宏观策略：科技投资季度观察"));
        main.findViewById(R.id.filter).performClick();
        runner.run(300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((ViewGroup) main.searchDrawer.findViewById(R.id.container)).getChildCount());
        ShadowDialog.getLatestDialog().dismiss();
        page(0).getView().findViewById(R.id.search_bar).performClick();
        assertEquals(main, runner.run(500));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
