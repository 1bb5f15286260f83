/*
 * Drives the four deal list screens through AppRunner as a person would: launch a list, let it
 * load its server rows, tap a row and check the detail screen it opens. The two financing tests
 * sign in first, open the filter drawer, pick a round or an amount preset, confirm it with done,
 * and then read the reloaded list. Each test uses one runner, whose activity stack keeps every
 * screen it has started, so a step finishes the screens it opened and runs briefly before going
 * on.
 */
package cn.com.gardetix.modules.deals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.modules.filter.model.SingleLevelItem;
import cn.com.gardetix.modules.filter.SearchDrawer;
import cn.com.gardetix.modules.react.MainReactActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The four deal lists (J10 financing, J11 M&A, J12 IPO, J12b exits): server rows, row → detail
 * page, and the financing filter drawer with the paging rule.
 */
@RunWith(RobolectricTestRunner.class)
public class DealsActivitiesTest {
    private final AppRunner runner = new AppRunner();
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void eachDealListShowsEventsAndRowOpensItsDetailPage() {
        // The three arrays are parallel by index: for example, index 3 launches
        // ExitsDealsActivity, expects the text 退出事件, and expects its first row to open a React
        // page whose "page" extra starts with Withdraw.
        Class<?>[] screens = {FinancingDealsActivity.class, MADealsActivity.class, NewIssueDealsActivity.class, ExitsDealsActivity.class};
        String[] titles = {"融资事件", "并购事件", "新股发行", "退出事件"};
        String[] pages = {"CompanyDetail", "CompanyDetail", "CompanyDetail", "Withdraw"};
        for (int i = 0; i < screens.length; i++) {
            Activity list = runner.launch(new Intent(ctx, screens[i]), 1500);
            assertTrue(titles[i], AppRunner.texts(list).contains(titles[i]));
            RecyclerView rv = list.findViewById(R.id.recycler_view);
            assertTrue(titles[i], rv.getAdapter().getItemCount() > 0);
            // getChildAt(0) is the first row view laid out by the RecyclerView, which exists only
            // because the launch ran 1500 ms and let the rows load and lay out.
            rv.getChildAt(0).performClick();
            Activity detail = runner.run(300);
            assertEquals(MainReactActivity.class, detail.getClass());
            assertTrue(detail.getIntent().getStringExtra("page").startsWith(pages[i]));
            assertFalse(detail.getIntent().getStringExtra("id").isEmpty());
            // Both screens are finished so that the next launch becomes the front activity, since
            // front() skips activities that are finishing.
            detail.finish();
            list.finish();
            runner.run(100);
        }
    }

    @Test
    public void financingFilterByRoundSendsItAndShowsOnlyMatchingEventsOnOnePage() throws Exception {
        runner.login("13800000001", "123456");
        Activity list = runner.launch(new Intent(ctx, FinancingDealsActivity.class), 1500);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // The unfiltered row count, kept so the later check can show that the filter narrowed the
        // list.
        int all = rv.getAdapter().getItemCount();
        list.findViewById(R.id.filter).performClick();
        runner.run(500);
        SearchDrawer drawer = list.findViewById(R.id.search_drawer);
        // The person picks round "B" in the round section (the drawer's second section).
        AbsListView grid = ((ViewGroup) drawer.findViewById(R.id.container)).getChildAt(1).findViewById(R.id.grid_view);
        // The loop does not stop at the first match, so every item titled "B" is clicked; getView
        // with a null convertView builds a fresh row view, and the position is also passed as the
        // id.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("B".equals(((SingleLevelItem) grid.getAdapter().getItem(i)).getTitle())) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            }
        }
        drawer.findViewById(R.id.done).performClick();
        // Gives the filtered request time to reach the stub server and the list time to reload
        // before its count is read.
        runner.run(1500);
        // Financing events e2 and e10 are round B (5).
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(all > 2);
        // 2 rows of 20 per page: no second page to load.
        assertFalse(loadMoreEnabled(list.findViewById(R.id.refresh_layout)));
    }

    @Test
    public void financingAmountPresetListsTheEventsOfThatAmount() {
        runner.login("13800000001", "123456");
        Activity list = runner.launch(new Intent(ctx, FinancingDealsActivity.class), 1500);
        list.findViewById(R.id.filter).performClick();
        runner.run(500);
        View drawer = list.findViewById(R.id.search_drawer);
        drawer.findViewById(R.id.hundred_million).performClick();
        runner.run(100);
        drawer.findViewById(R.id.done).performClick();
        runner.run(1500);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        List<String> amounts = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Each row is scrolled into view and run for 50 ms, because
            // findViewHolderForAdapterPosition returns a holder only for a row that is bound and
            // laid out.
            rv.scrollToPosition(i);
            runner.run(50);
            amounts.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.amount)).getText().toString());
        }
        // The preset posts 1亿 to 10亿: financing events e3, e2, e5 and e10, newest first; e1 and e4 are under 1亿.
        assertEquals(Arrays.asList("5.00亿", "2.00亿", "8.00亿", "1.20亿"), amounts);
    }

    /** Whether the list's refresh layout would load another page on a pull-up. */
    static boolean loadMoreEnabled(SmartRefreshLayout layout) throws ReflectiveOperationException {
        // The private field is read by reflection, so a layout class without a field of this name
        // makes getDeclaredField throw NoSuchFieldException, which the method passes on.
        java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField("enableLoadMore");
        f.setAccessible(true);
        return f.getBoolean(layout);
    }
}
