/*
 * Exercises the follow-settings screen end to end through AppRunner. openSettings signs in and
 * taps the home filter, page picks one fragment's root view out of the settings activity, and tap
 * finds a grid cell by title and clicks it only when asked. The first test ticks an industry and a
 * tag, saves, and reopens the screen to see both again. The second ticks six industries and
 * expects the limit of five.
 */
package cn.com.gardetix.modules.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.modules.filter.model.SingleLevelItem;
import cn.com.gardetix.modules.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Follow settings: pick industries (at most 5) and tags, save them to the server, reopen and see them. */
@RunWith(RobolectricTestRunner.class)
public class HomeSettingActivityTest {
    private final AppRunner runner = new AppRunner();

    /** Signs in (leaving the onboarding) and opens the settings from the home tab, as a person does. */
    private Activity openSettings() {
        // login hands back the onboarding screen, which the login tests expect to be
        // HomeGuideIndustryActivity; finishing it lets the short run return the main screen that
        // reopen taps.
        runner.login("13800000002", "abc123").finish();
        return reopen(runner.run(300));
    }

    private Activity reopen(Activity main) {
        main.findViewById(R.id.home_filter).performClick();
        return runner.run(1000);
    }

    /**
     * Throws an AssertionError naming the class when no such fragment is attached, so a miss fails
     * here rather than as a null view later.
     */
    private static View page(Activity setting, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) setting).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Taps the grid cell with the title; returns the cell's item, ticked or not afterwards. */
    private static SingleLevelItem tap(AbsListView grid, String title, boolean click) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            SingleLevelItem item = (SingleLevelItem) grid.getAdapter().getItem(i);
            if (title.equals(item.getTitle())) {
                if (click) {
                    // Walks the adapter rather than the laid-out children; getView builds a row
                    // only to pass to performItemClick, with position and id both i.
                    grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                }
                // The item is read after the click, so isSelected shows the state the tap left.
                return item;
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void pickedIndustryAndTagAreSavedAndShownOnReopen() {
        Activity setting = openSettings();
        AbsListView industries = page(setting, IndustryFragment.class).findViewById(R.id.grid_view);
        assertTrue(tap(industries, "新能源", true).isSelected());
        tap(page(setting, HomeTagFragment.class).findViewById(R.id.hot_view), "锂电池", true);
        setting.findViewById(R.id.button).performClick();
        Activity main = runner.run(1000);
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());

        setting = reopen(main);
        industries = page(setting, IndustryFragment.class).findViewById(R.id.grid_view);
        // Passing false only reads the cell, so its flag here comes from what the reopened screen
        // loaded.
        assertTrue(tap(industries, "新能源", false).isSelected());
        assertTrue(AppRunner.texts(setting).contains("锂电池"));
    }

    @Test
    public void sixthIndustryIsRefused() {
        Activity setting = openSettings();
        View page = page(setting, IndustryFragment.class);
        AbsListView industries = page.findViewById(R.id.grid_view);
        for (String name : new String[] {"企业服务", "医疗健康", "人工智能", "新能源", "消费零售", "教育"}) {
            // A name saved earlier starts ticked, so its first tap unticks it; either way the loop
            // ends with five ticked and the sixth tap refused.
            if (!tap(industries, name, true).isSelected()) {
                tap(industries, name, true); // a saved follow was unticked: tick it again
            }
        }
        assertEquals("最多可关注5个行业", ShadowToast.getTextOfLatestToast());
        assertEquals("关注了5个行业", ((TextView) page.findViewById(R.id.number)).getText().toString());
    }
}
