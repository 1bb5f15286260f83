/*
 * Drives the Entities tab through AppRunner, which signs in, launches activities, runs the app for
 * a set span and returns the activity then in front. Most tests start from openTab, then reach a
 * page's RecyclerView through list and read its rows either as laid-out child views (label) or as
 * bound models through reflection (item). The two brand-filter tests share filterBrandsByCvc,
 * which expects the drawer to be open already. Follow checks read the same row again in a newly
 * launched company list, so the label on screen is compared with what the server stored.
 */
package cn.com.gardetix.modules.entities;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.data.model.entities.CompanyViewModel;
import cn.com.gardetix.data.model.searchoptions.CompanySearchOptions;
import cn.com.gardetix.modules.filter.model.SingleLevelItem;
import cn.com.gardetix.modules.main.MainActivity;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.search.SearchActivity;
import cn.com.gardetix.modules.widgets.dialog.VisitorDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Entities tab (J1) with its seven lists (J2-J8): server rows per tab, the search box, a filter
 * from the drawer (and the visitor gate on it), follow/unfollow from a row and row clicks (detail
 * page, or the "not viewable" toast).
 */
@RunWith(RobolectricTestRunner.class)
public class EntitiesFragmentTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own runner.
     */
    private final AppRunner runner = new AppRunner();

    /** Signs in and opens the Entities tab of the main screen; returns the tab's fragment. */
    private EntitiesFragment openTab() {
        runner.login("13800000001", "123456");
        Activity main = runner.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), 1000);
        // A first sign-in can put another screen in front of the main one; finishing it and
        // running again brings MainActivity back, which the FragmentActivity cast below relies on.
        if (!(main instanceof MainActivity)) {
            // the first sign-in's industry guide
            main.finish();
            main = runner.run(300);
        }
        main.findViewById(R.id.tab_entities).performClick();
        runner.run(2000);
        // If no fragment carries this tag the result is null, and callers then fail at their first
        // getView.
        return (EntitiesFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("fragment#2");
    }

    private static RecyclerView list(EntitiesFragment tab, int position) {
        // The page's fragment must already have a view, so call this only after the pager has
        // created that page.
        return tab.getFragment(position).getView().findViewById(R.id.recycler_view);
    }

    /** The model bound to a row (kept by the list's view holder). */
    static Object item(RecyclerView rv, int position) {
        try {
            // Only laid-out rows have a holder; for a position off screen this is null and the
            // next line throws NullPointerException, not AssertionError.
            Object holder = rv.findViewHolderForAdapterPosition(position);
            // The field is looked up on the holder's direct superclass only; if it is not declared
            // there, NoSuchFieldException is turned into an AssertionError below.
            java.lang.reflect.Field f = holder.getClass().getSuperclass().getDeclaredField("item");
            f.setAccessible(true);
            return f.get(holder);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachTabShowsServerRows() {
        EntitiesFragment tab = openTab();
        ViewPager pager = tab.getView().findViewById(R.id.view_pager);
        // Seven pages, index 0 to 6; each switch is followed by a 1500 run so the page's server
        // rows arrive before they are counted.
        for (int i = 0; i < 7; i++) {
            pager.setCurrentItem(i);
            runner.run(1500);
            assertTrue("tab " + i, list(tab, i).getAdapter().getItemCount() > 0);
            // People (6) have no filter drawer, so the icon is hidden there.
            assertEquals(i == 6 ? View.INVISIBLE : View.VISIBLE, tab.getView().findViewById(R.id.filter_icon).getVisibility());
        }
        // The search box does not filter in place: tapping it must bring SearchActivity to the
        // front.
        tab.getView().findViewById(R.id.search_layout).performClick();
        assertEquals(SearchActivity.class, runner.run(300).getClass());
    }

    @Test
    public void brandFilterFromTheDrawerShowsOnlyMatchingBrandsAndMarksTheIcon() {
        EntitiesFragment tab = openTab();
        // Page 0 is shown after openTab, so this opens the brand drawer that filterBrandsByCvc
        // works in.
        tab.getView().findViewById(R.id.filter_icon).performClick();
        runner.run(500);
        MainActivity main = (MainActivity) tab.getActivity();
        filterBrandsByCvc(main);
        // With CVC applied, the brand page must shrink to exactly one row.
        assertEquals(1, list(tab, 0).getAdapter().getItemCount());
        assertTrue(AppRunner.texts(main).contains("南山医疗资本"));
        ImageView icon = tab.getView().findViewById(R.id.filter_icon);
        // getCreatedFromResId gives the resource the icon was last set from; the selected variant
        // marks an active filter.
        assertEquals(R.drawable.ic_filter_black_selected, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** In the open brand drawer (type 12) the person picks brand type "CVC" in its first section and applies it. */
    private void filterBrandsByCvc(MainActivity main) {
        // The first section is child 0 of the drawer's container.
        AbsListView grid = ((ViewGroup) main.searchDrawer.findViewById(R.id.container)).getChildAt(0).findViewById(R.id.grid_view);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("CVC".equals(((SingleLevelItem) grid.getAdapter().getItem(i)).getTitle())) {
                // getView(i, null, grid) builds a new row view to hand to performItemClick,
                // whatever the grid has laid out; each option titled CVC is clicked.
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            }
        }
        // The pick applies only on done; the 1500 run lets the filtered reload finish before
        // callers count rows.
        main.searchDrawer.findViewById(R.id.done).performClick();
        runner.run(1500);
    }

    @Test
    public void filterAfterTheMainScreenIsRecreatedReachesTheShownList() {
        // Recreating destroys the main screen and its fragments, so the tab is opened again on the
        // new instance.
        openTab().getActivity().recreate();
        runner.run(2000);
        MainActivity main = (MainActivity) runner.front();
        main.findViewById(R.id.tab_entities).performClick();
        runner.run(1000);
        main.findViewById(R.id.filter_icon).performClick();
        runner.run(500);
        filterBrandsByCvc(main);
        // Fetched anew from the recreated activity's manager, so the count comes from the list now
        // shown.
        EntitiesFragment tab = (EntitiesFragment) main.getSupportFragmentManager().findFragmentByTag("fragment#2");
        assertEquals(1, list(tab, 0).getAdapter().getItemCount());
    }

    @Test
    public void visitorsFilterIconAsksToSignInInsteadOfOpeningTheDrawer() {
        // No login first, so the app runs as a visitor.
        MainActivity main = (MainActivity) runner.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), 1000);
        main.findViewById(R.id.tab_entities).performClick();
        runner.run(1000);
        main.findViewById(R.id.filter_icon).performClick();
        runner.run(300);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VisitorDialog);
        assertFalse(main.getDrawerLayout().isDrawerOpen(Gravity.RIGHT));
    }

    @Test
    public void followAndUnfollowACompanyIsStoredOnTheServer() throws Exception {
        EntitiesFragment tab = openTab();
        ((ViewPager) tab.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        runner.run(1500);
        RecyclerView rv = list(tab, 1);
        int row = 0;
        // Scans laid-out rows for the first one labelled 跟踪; the loop needs such a row on screen.
        while (!"跟踪".equals(label(rv, row))) {
            row++;
        }
        TextView button = rv.getChildAt(row).findViewById(R.id.button);
        // The tap goes to the button's parent view, while the label is read from the button
        // itself.
        View follow = (View) button.getParent();
        follow.performClick();
        runner.run(1000);
        assertEquals("已跟踪", button.getText().toString());
        // The same row index in a freshly loaded company list must show the new state; this holds
        // only while both lists come back in the same order.
        assertEquals("已跟踪", reloadedButtonText(row));
        // Waits over a second of wall-clock time before the next tap, on top of the runner's own
        // run.
        Thread.sleep(1100);
        follow.performClick();
        runner.run(1000);
        assertEquals("跟踪", button.getText().toString());
        assertEquals("跟踪", reloadedButtonText(row));
        // A second tap while the follow request is still out sends it again; both answers leave it followed.
        Thread.sleep(1100);
        follow.performClick();
        Thread.sleep(1100);
        follow.performClick();
        runner.run(1000);
        assertEquals("已跟踪", button.getText().toString());
        assertEquals("已跟踪", reloadedButtonText(row));
    }

    /** Reads the company list again from the server (a linked-filter list) and returns a row's follow label. */
    private String reloadedButtonText(int row) {
        // Empty CompanySearchOptions give the unfiltered company list; the 1500 wait lets its rows
        // load before reading.
        Activity list = runner.launch(new Intent(RuntimeEnvironment.getApplication(), FragmentListActivity.class)
                .putExtra("title", "企业").putExtra("searchOptions", new CompanySearchOptions()), 1500);
        String text = label(list.findViewById(R.id.recycler_view), row);
        list.finish();
        // A short run lets the finish take effect before the test taps again.
        runner.run(100);
        return text;
    }

    private static String label(RecyclerView rv, int row) {
        // getChildAt indexes laid-out children, which equals the adapter position only while the
        // list sits at its top.
        return ((TextView) rv.getChildAt(row).findViewById(R.id.button)).getText().toString();
    }

    @Test
    public void rowOpensDetailPageOnlyWhenClickable() {
        EntitiesFragment tab = openTab();
        ((ViewPager) tab.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        runner.run(1500);
        RecyclerView rv = list(tab, 1);
        // Read before clicking, so its id can be compared with the detail page's extra.
        CompanyViewModel first = (CompanyViewModel) item(rv, 0);
        rv.getChildAt(0).performClick();
        Activity detail = runner.run(500);
        assertEquals(MainReactActivity.class, detail.getClass());
        // The detail page is MainReactActivity told which page to show through extra "page" and
        // which company through "id".
        assertEquals("CompanyDetail", detail.getIntent().getStringExtra("page"));
        assertEquals(first.getCompanyId(), detail.getIntent().getStringExtra("id"));
        detail.finish();
        runner.run(200);

        CompanyViewModel second = (CompanyViewModel) item(rv, 1);
        // Changes the bound model itself with no reload, so the row's click finds it not clickable
        // and shows the toast instead of opening a page.
        second.setEnableClick(0);
        rv.getChildAt(1).performClick();
        assertFalse(runner.run(500) instanceof MainReactActivity);
        assertEquals("该数据不可查看", ShadowToast.getTextOfLatestToast());
    }
}
