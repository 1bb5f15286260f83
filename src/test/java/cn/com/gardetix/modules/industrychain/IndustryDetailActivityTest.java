/*
 * Drives the industry chain detail screen through AppRunner against the stub server, one test per
 * tab or path. chain signs in and launches IndustryDetailActivity for one chain, and tab switches
 * the view pager and waits. find, clickable, list and rows locate labels, tappable nodes, a tab's
 * RecyclerView and its on-screen row texts. Member paths first mark the third account paid through
 * PaidMembers and sign in with it; the other tests use an unpaid account, so the analysis tab is
 * refused to them.
 */
package cn.com.gardetix.modules.industrychain;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.modules.main.UnVipDialogActivity;
import cn.com.gardetix.modules.report.ReportImageViewerActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import stubserver.PaidMembers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Industry chain detail: chain map and node detail, company list, brands, the analysis tab (refused
 * with 4011 to an unpaid user, shown to a member) and its full-screen charts, the related reports
 * and charts (a chart opening the image viewer).
 */
@RunWith(RobolectricTestRunner.class)
public class IndustryDetailActivityTest {
    private final AppRunner runner = new AppRunner();


    /** Signs in and opens the 医疗健康 chain with the extras IndustryDetailActivity.start puts. */
    private Activity chain(String phone, String password) {
        // The post-login screen is finished and the main screen given a moment before the detail
        // activity is launched directly with its chain code and name extras.
        runner.login(phone, password).finish();
        runner.run(300);
        return runner.launch(new Intent(RuntimeEnvironment.getApplication(), IndustryDetailActivity.class)
                .putExtra("chainCode", "CH3").putExtra("chainName", "医疗健康"), 1000);
    }

    private Activity tab(Activity chain, int position) {
        ((ViewPager) chain.findViewById(R.id.viewpager)).setCurrentItem(position);
        // Returns whatever is in front after the wait; on the analysis tab an unpaid user gets the
        // membership dialog here, not the chain.
        return runner.run(1000);
    }

    /** The shown view with exactly this text. */
    private static View find(View view, String text) {
        // Searches depth-first; only shown TextViews whose whole text matches count, the first in
        // child order wins, and null means no match.
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list of the tab showing this fragment class. */
    private static RecyclerView list(Activity chain, Class<? extends Fragment> page) {
        for (Fragment f : ((FragmentActivity) chain).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    /** The text of this view in each row of the list on screen. */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Reads only the RecyclerView's current children, so only rows laid out on screen, in
        // screen order; each must hold a TextView with the id.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static View clickable(View view) {
        // Map labels are found by text but the tap belongs to an enclosing node, so this climbs
        // parents to the first clickable one; it has no stop of its own, so a clickable ancestor
        // must exist.
        return view.isClickable() ? view : clickable((View) view.getParent());
    }

    @Test
    public void mapNodeOpensTheNodeDetailWithItsCompanies() {
        Activity chain = chain("13800000001", "123456");
        assertTrue(AppRunner.texts(chain).containsAll(Arrays.asList("医疗健康产业", "一级产业", "创新药", "医疗器械")));
        clickable(find(chain.getWindow().getDecorView(), "医疗器械")).performClick();
        // A brief run lets the tap update the node panel and its button text before it is read.
        runner.run(100);
        View button = chain.findViewById(R.id.button_view);
        assertEquals("查看 [医疗器械] 详情", ((TextView) button).getText().toString());
        button.performClick();
        Activity node = runner.run(1500);
        assertEquals(ChainNodeDetailActivity.class, node.getClass());
        assertTrue(AppRunner.texts(node).containsAll(Arrays.asList("医疗健康", "医疗器械", "品牌机构", "相关企业")));
        ((ViewPager) node.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 of the node detail pager holds the related companies.
        assertTrue(AppRunner.texts(runner.run(1000)).contains("安心医疗"));
    }

    @Test
    public void mapNodeTapShowsItsChildrenWithTheirCounts() {
        Activity chain = chain("13800000001", "123456");
        clickable(find(chain.getWindow().getDecorView(), "医疗器械")).performClick();
        runner.run(100);
        // indexOfSubList needs these texts adjacent and in this order: the level header, 全部, then
        // each child followed by its company count, such as 医学影像 then 1.
        List<String> texts = AppRunner.texts(chain);
        // 医疗器械's second level: 安心医疗 is under 医学影像, no company under 体外诊断.
        assertTrue(texts.toString(), Collections.indexOfSubList(texts, Arrays.asList("二级产业", "全部", "医学影像", "1", "体外诊断", "0")) >= 0);
        clickable(find(chain.getWindow().getDecorView(), "医学影像")).performClick();
        runner.run(100);
        assertEquals("查看 [医学影像] 详情", ((TextView) chain.findViewById(R.id.button_view)).getText().toString());
    }

    @Test
    public void companyListAndBrandTabsShowTheChainsCompaniesAndInvestors() {
        Activity chain = chain("13800000001", "123456");
        // Tab 2 is the company list, with counts in its labels such as 全部 2 and A股上市 1; tab 3 is
        // the brand tab with its investors.
        assertTrue(AppRunner.texts(tab(chain, 2)).containsAll(Arrays.asList("全部 2", "安心医疗", "A股上市 1")));
        assertTrue(AppRunner.texts(tab(chain, 3)).containsAll(Arrays.asList("南山医疗资本", "管理规模", "最近投资事件", "康源生物", "D轮")));
    }

    @Test
    public void analysisTabIsRefusedToAnUnpaidUser() {
        Activity chain = chain("13800000001", "123456");
        // the server's 4011 opens the membership dialog over the tab, which reads 暂无权限
        assertEquals(UnVipDialogActivity.class, tab(chain, 1).getClass());
        // tab returned the dialog, so the 暂无权限 text is read from the chain activity underneath.
        assertTrue(AppRunner.texts(chain).toString(), AppRunner.texts(chain).contains("暂无权限"));
    }

    @Test
    public void analysisTabShowsAMemberTheChartsWhichEnlargeToFullScreen() {
        // a third account, kept for member tests, so the others stay unpaid
        PaidMembers.mark("86.13800000003");
        Activity chain = chain("13800000003", "pay333");
        tab(chain, 1);
        RecyclerView list = list(chain, IndustryAnalysisFragment.class);
        List<String> texts = new ArrayList<>();
        List<String> opened = new ArrayList<>();
        // Each position is scrolled into view and given time to bind, because a RecyclerView only
        // lays out rows near the screen; texts gathers everything shown at each step.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            runner.run(100);
            texts.addAll(AppRunner.texts(chain));
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // A row not laid out yields null, and rows without an enlarge icon are skipped, so
            // opened holds only the chart rows, in adapter order.
            View enlarge = row == null ? null : row.itemView.findViewById(R.id.enlarge);
            if (enlarge != null) {
                enlarge.performClick();
                Activity full = runner.run(300);
                opened.add(full.getClass().getSimpleName());
                // The chart is finished and the looper run, so the chain is in front again before
                // the next row.
                full.finish();
                runner.run(50);
            }
        }
        assertTrue(texts.containsAll(Arrays.asList("市场趋势", "A股/港股估值对比", "企业分布", "从业人数分布", "交易事件　5")));
        assertEquals(Arrays.asList("IndustryTrendChartActivity", "IndustryValuationChartActivity",
                "IndustryCompanyChartActivity", "IndustryPersonalChartActivity"), opened);
    }

    @Test
    public void shareButtonShowsOnlyOnTheFirstTabWhenTheImageCheckAnswersLate() {
        Activity chain = chain("13800000001", "123456");
        tab(chain, 2);
        // the check's answer arriving after the user left the first tab
        ((IndustryDetailActivity) chain).onShareImageExists(true);
        // The answer says the image exists, yet share stays hidden while tab 2 is shown.
        assertEquals(View.GONE, chain.findViewById(R.id.titlebar_share).getVisibility());
        tab(chain, 0);
        // Back on tab 0 the share button appears, so the late answer was kept and applied to the
        // first tab.
        assertEquals(View.VISIBLE, chain.findViewById(R.id.titlebar_share).getVisibility());
    }

    @Test
    public void pullingTheAnalysisTabReloadsItAndEndsTheRefresh() {
        PaidMembers.mark("86.13800000003");
        Activity chain = chain("13800000003", "pay333");
        tab(chain, 1);
        // The list's direct parent is taken as the SmartRefreshLayout; autoRefresh returns true
        // when it starts a refresh.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list(chain, IndustryAnalysisFragment.class).getParent();
        assertTrue(refresh.autoRefresh());
        runner.run(1000);
        // The layout is back in RefreshState.None once the reload has ended, and the charts are
        // still shown.
        assertEquals(RefreshState.None, refresh.getState());
        assertTrue(AppRunner.texts(chain).contains("市场趋势"));
    }

    @Test
    public void reportAndChartTabsShowTheChainsReportsAndChartsWhichOpenInTheViewer() {
        Activity chain = chain("13800000001", "123456");
        tab(chain, 4);
        assertEquals(Arrays.asList("安心医疗公司首次覆盖报告"), rows(list(chain, IndustryReportFragment.class), R.id.title));
        tab(chain, 5);
        RecyclerView charts = list(chain, IndustryReportImgFragment.class);
        assertEquals(Arrays.asList("医疗健康 图1：市场规模", "医疗健康 图2：市场规模"), rows(charts, R.id.chart_title));
        // Child 1 is the second row on screen, so the viewer must show the second chart's title.
        charts.getChildAt(1).findViewById(R.id.chart_image).performClick();
        Activity viewer = runner.run(1500);
        assertEquals(ReportImageViewerActivity.class, viewer.getClass());
        assertEquals("医疗健康 图2：市场规模", ((TextView) viewer.findViewById(R.id.description)).getText().toString());
    }
}
