package cn.com.gardetix.modules.filter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.modules.main.MainActivity;
import cn.com.gardetix.modules.report.ReportFragmentTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The filter drawer of the Report tab: sections built from the dictionary the login stored
 * (DictHelper), options picked and applied to the report list, kept for the next opening, reset.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchDrawerTest {
    private final AppRunner runner = new AppRunner();
    private MainActivity main;

    @Before
    public void openReportTab() {
        main = ReportFragmentTest.openReportTab(runner, true);
    }

    /** Opens the drawer from the filter icon; returns the drawer, whose sections it has built. */
    private View openDrawer() {
        main.findViewById(R.id.filter).performClick();
        runner.run(500);
        // DrawerLayout slides in only as frames are drawn, which Robolectric does not do: the
        // sections are followed without the slide.
        return main.searchDrawer;
    }

    private static View section(View drawer, int index) {
        return ((ViewGroup) drawer.findViewById(R.id.container)).getChildAt(index);
    }

    private static List<String> options(GridView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private static void tap(GridView grid, String title) {
        int i = options(grid).indexOf(title);
        grid.performItemClick(grid.getChildAt(i), i, i);
    }

    private int filterIcon() {
        return shadowOf(((ImageView) main.findViewById(R.id.filter)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pickedOptionsFilterReportListAndAreKeptUntilReset() {
        View drawer = openDrawer();
        GridView types = section(drawer, 0).findViewById(R.id.grid_view);
        // Report types from the dictionary, up to the first one with id 5 ("其他").
        assertEquals(List.of("行业研究", "公司研究", "宏观策略"), options(types));
        assertTrue(options(section(drawer, 1).findViewById(R.id.grid_view)).contains("医疗健康"));
        tap(types, "行业研究");
        View publishers = section(drawer, 2);
        ((EditText) publishers.findViewById(R.id.search_edit)).setText("咨询");
        runner.run(300);
        GridView candidates = publishers.findViewById(R.id.candidate_grid);
        assertEquals(List.of("乙咨询"), options(candidates));
        tap(candidates, "乙咨询");
        drawer.findViewById(R.id.done).performClick();
        runner.run(1500);

        // Industry research published by 乙咨询: one report.
        List<String> shown = AppRunner.texts(main);
        assertTrue(shown.toString(), shown.contains("人工智能机器视觉产业深度研究"));
        assertFalse(shown.contains("宏观策略：科技投资季度观察"));
        assertEquals(R.drawable.ic_filter_black_selected, filterIcon());

        drawer = openDrawer();
        assertEquals(List.of("乙咨询"), options(section(drawer, 2).findViewById(R.id.grid_view)));
        drawer.findViewById(R.id.reset).performClick();
        runner.run(100);
        drawer.findViewById(R.id.done).performClick();
        runner.run(1500);
        assertTrue(AppRunner.texts(main).toString(), AppRunner.texts(main).contains("宏观策略：科技投资季度观察"));
        assertEquals(R.drawable.ic_filter_black_normal, filterIcon());
    }
}
