/*
 * Opens the org and fund analysis screens with the id and section extras, then checks that each
 * loads without its error view and lists at least three rows. A second test walks every row of one
 * screen, taps each enlarge icon it finds, and records which chart activity opens. The runner's
 * stack persists through the loops, so each opened screen is finished and the runner run briefly
 * before the next one.
 */
package cn.com.gardetix.modules.entities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Org / fund analysis screens (J23 investment, J24 fund investment, J25 org exit, J26 fund exit,
 * J27 managed funds) with the extras RN passes, and the full-screen charts their enlarge icons open
 * (J20 columnar, J21 industry, J22 co-investors).
 */
@RunWith(RobolectricTestRunner.class)
public class AnalysisActivitiesTest {
    private final AppRunner runner = new AppRunner();
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Every screen is opened through this helper, which runs the app for 1500 ms; a null section
     * is stored in the intent as a null string extra.
     */
    private Activity open(Class<?> screen, String id, String section) {
        return runner.launch(new Intent(ctx, screen).putExtra("id", id).putExtra("section", section), 1500);
    }

    @Test
    public void eachAnalysisScreenShowsTheServersSections() {
        Class<?>[] screens = {OrgInvestmentAnalysisActivity.class, FundInvestmentAnalysisActivity.class,
            OrgExitAnalysisActivity.class, FundExitAnalysisActivity.class, ManagementFundActivity.class};
        // Parallel to screens by index: for example, index 4 opens ManagementFundActivity with id
        // o1 and section "type".
        String[] ids = {"o3", "f3", "o3", "f3", "o1"};
        String[] sections = {"list", "trend", "style", "list", "type"};
        for (int i = 0; i < screens.length; i++) {
            Activity a = open(screens[i], ids[i], sections[i]);
            String name = screens[i].getSimpleName();
            assertEquals(name, screens[i], a.getClass());
            // A hidden error view means the screen's load succeeded, since a failed load would
            // show it.
            assertEquals(name, View.GONE, a.findViewById(R.id.error).getVisibility());
            RecyclerView rv = a.findViewById(R.id.recycler_view);
            assertTrue(name, rv.getAdapter().getItemCount() >= 3);
            a.finish();
            runner.run(100);
        }
    }

    @Test
    public void enlargeIconsOpenTheFullScreenChartsWithTheirData() {
        Activity a = open(OrgInvestmentAnalysisActivity.class, "o3", null);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        Set<Class<?>> opened = new HashSet<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            runner.run(50);
            // A row whose holder is not attached even after scrolling, or a row without an enlarge
            // icon, is skipped and opens nothing.
            View enlarge = rv.findViewHolderForAdapterPosition(i) == null ? null
                    : rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.enlarge);
            if (enlarge != null) {
                enlarge.performClick();
                Activity chart = runner.run(500);
                assertNotNull(chart.getIntent().getSerializableExtra("data"));
                assertTrue(chart.findViewById(R.id.chart) != null);
                // A set is used so that a chart type opened from several rows counts once; the
                // three checks below need each of the three types at least once.
                opened.add(chart.getClass());
                chart.finish();
                runner.run(100);
            }
        }
        assertTrue(opened.toString(), opened.contains(ColumnarChartActivity.class));
        assertTrue(opened.toString(), opened.contains(IndustryChartActivity.class));
        assertTrue(opened.toString(), opened.contains(CooperativeChartActivity.class));
    }
}
