/*
 * Drives the insight tab of the main screen through AppRunner and the stub server. insightTab
 * signs in and opens the tab, tabs reaches the pager of its two pages inside the fragment tagged
 * fragment#1, and card finds a card header by its title. Tests cover the cards and what tapping
 * them opens for unpaid and paying users, an empty insight list and the drawer jump. Two more
 * cover races where the answer for a page swiped away arrives after the answer for the page shown.
 */
package cn.com.gardetix.modules.insight;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.modules.filter.model.SingleLevelItem;
import cn.com.gardetix.modules.industrychain.IndustryDetailActivity;
import cn.com.gardetix.modules.main.MainActivity;
import cn.com.gardetix.modules.main.UnVipDialogActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.PaidMembers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Insight tab of the main screen: chain overview and industry insight cards from the server, the
 * drawer menu's jump; an industry card opens its deep insight, a chain card opens the chain only
 * for a paying member.
 */
@RunWith(RobolectricTestRunner.class)
public class InsightFragmentTest {
    private final AppRunner runner = new AppRunner();


    private Activity insightTab(String phone, String password) {
        runner.login(phone, password).finish();
        // The onboarding screen from login is finished, leaving the main screen whose insight tab
        // is tapped.
        Activity main = runner.run(300);
        main.findViewById(R.id.tab_insight).performClick();
        return runner.run(1500);
    }

    /** The pager of the tab's two pages, 产业图谱 and 行业洞察. */
    private static ViewPager tabs(Activity main) {
        Fragment insight = ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("fragment#1");
        return insight.getView().findViewById(R.id.view_pager);
    }

    /** The card header (title_layout) whose title reads the given name. */
    private static View card(View view, String name) {
        // Returns the title_layout container holding a title with exactly that text, so the click
        // lands on the header itself; the search is depth-first, and null means no card matches.
        if (view.getId() == R.id.title_layout && name.equals(((TextView) view.findViewById(R.id.title)).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = card(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void industryCardShowsItsFiguresAndOpensTheDeepInsight() {
        Activity main = insightTab("13800000001", "123456");
        assertTrue(AppRunner.texts(main).containsAll(Arrays.asList("产业图谱", "行业洞察", "企业数字化", "投资品牌TOP2", "研报数量", "投资金额最多")));
        tabs(main).setCurrentItem(1);
        runner.run(300);
        card(main.getWindow().getDecorView(), "企业服务").performClick();
        Activity details = runner.run(1000);
        assertEquals(InsightDetailsActivity.class, details.getClass());
        // The 企业服务 card opens the deep insight with code 1 in its intent.
        assertEquals("1", details.getIntent().getStringExtra("code"));
        assertTrue(AppRunner.texts(details).contains("企业服务"));
    }

    @Test
    public void chainCardWithoutListedCompaniesStillShowsBothValuationBars() {
        Activity main = insightTab("13800000001", "123456");
        // 企业数字化 has no A-share or HK-listed company, so both valuations are 0
        assertTrue(main.findViewById(R.id.stock_hk_01).getWidth() > 0);
        assertTrue(main.findViewById(R.id.stock_a_01).getWidth() > 0);
    }

    @Test
    public void tabOpensWhenTheServerListsNoInsightIndustry() throws Exception {
        // Reaches the stub server's static dict by reflection to swap out the list of insight
        // industries held under cvList.
        Field field = Class.forName("stubserver.Db").getDeclaredField("dict");
        field.setAccessible(true);
        JsonObject dict = (JsonObject) field.get(null);
        JsonArray industries = dict.getAsJsonArray("cvList");
        runner.login("13800000001", "123456").finish();
        Activity main = runner.run(300);
        // The list is emptied only after login, so sign-in sees the full dictionary, and it is put
        // back in finally so later tests see it even if this one fails.
        dict.add("cvList", new JsonArray());
        try {
            main.findViewById(R.id.tab_insight).performClick();
            runner.run(1500);
        } finally {
            dict.add("cvList", industries);
        }
        // The chain page still shows even though the industry page had nothing to list.
        assertTrue(AppRunner.texts(main).containsAll(Arrays.asList("产业图谱", "行业洞察", "企业数字化")));
    }

    @Test
    public void drawerMenuJumpsToThePickedIndustry() {
        MainActivity main = (MainActivity) insightTab("13800000001", "123456");
        tabs(main).setCurrentItem(1);
        runner.run(300);
        main.findViewById(R.id.menu).performClick();
        runner.run(300);
        // The drawer menu is reached as the grandparent of its title view.
        View menu = (View) main.findViewById(R.id.title_name).getParent().getParent();
        AbsListView grid = menu.findViewById(R.id.grid_view);
        // Every adapter item titled 医疗健康 is clicked, each through a freshly built row view.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("医疗健康".equals(((SingleLevelItem) grid.getAdapter().getItem(i)).getTitle())) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            }
        }
        runner.run(500);
        Fragment insight = main.getSupportFragmentManager().findFragmentByTag("fragment#1");
        for (Fragment page : insight.getChildFragmentManager().getFragments()) {
            if (page instanceof IndustryFragment) {
                // After the jump the industry page reports position 1, where the picked industry
                // sits.
                assertEquals(1, ((IndustryFragment) page).getPosition());
            }
        }
        // Picking an item also closes the end drawer.
        assertFalse(main.getDrawerLayout().isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void chainCardAsksAnUnpaidUserToJoin() {
        Activity main = insightTab("13800000001", "123456");
        card(main.getWindow().getDecorView(), "企业数字化").performClick();
        // An unpaid user's tap on a chain card brings up the membership dialog instead of the
        // chain.
        assertEquals(UnVipDialogActivity.class, runner.run(300).getClass());
    }

    @Test
    public void chainCardOpensTheChainForAPayingMember() {
        // a third account, kept for member tests, so the others stay unpaid
        PaidMembers.mark("86.13800000003");
        Activity main = insightTab("13800000003", "pay333");
        card(main.getWindow().getDecorView(), "企业数字化").performClick();
        Activity chain = runner.run(1000);
        assertEquals(IndustryDetailActivity.class, chain.getClass());
        assertTrue(AppRunner.texts(chain).contains("企业数字化产业"));
    }

    /**
     * Swipes the pager to page 1 and straight back to page 0, then lets the answer for page 0
     * arrive before the earlier one for page 1, as a slow network may.
     */
    private void swipeAwayAndBackWithTheEarlierAnswerLate(ViewPager pager) throws InterruptedException {
        List<Runnable> held = new ArrayList<>();
        // Every task sent to the io scheduler is stored instead of run, so the requests from both
        // swipes wait in held.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(held::add));
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(0, false);
        // Runs the held tasks newest first, each on its own thread and joined before the next
        // starts, so page 0's answer is produced before page 1's.
        for (int i = held.size() - 1; i >= 0; i--) {
            Thread request = new Thread(held.get(i));
            request.start();
            request.join();
        }
        // Lets the main looper deliver both answers to the views.
        runner.run(300);
    }

    @Test
    public void lateAnswerForAChainSwipedAwayFromKeepsTheShownChainsFigures() throws Exception {
        Activity main = insightTab("13800000001", "123456");
        TextView events = main.findViewById(R.id.event_count_all);
        // The figure shown for page 0 before the race; the late answer for page 1 must not replace
        // it.
        String shown = events.getText().toString();
        swipeAwayAndBackWithTheEarlierAnswerLate(main.findViewById(R.id.view_pager_01));
        assertEquals(shown, events.getText().toString());
    }

    @Test
    public void lateAnswerForAnIndustrySwipedAwayFromKeepsTheShownIndustrysFigures() throws Exception {
        Activity main = insightTab("13800000001", "123456");
        tabs(main).setCurrentItem(1);
        runner.run(300);
        Fragment insight = ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("fragment#1");
        // The industry page is the first IndustryFragment among the insight fragment's children.
        View page = insight.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IndustryFragment).findFirst().get().getView();
        TextView events = page.findViewById(R.id.event_count);
        String shown = events.getText().toString();
        swipeAwayAndBackWithTheEarlierAnswerLate(page.findViewById(R.id.view_pager));
        assertEquals(shown, events.getText().toString());
    }
}
