/*
 * Signs in, stores three favourites through the entities service, then opens the favourites screen
 * and checks what each of the ViewPager's three pages shows. Page 0 must list both favourite
 * titles used later, page 1 must have a row for the report title, and page 2 must show the chart
 * caption. A long press on a row of page 0, confirmed with the dialog's OK button, removes it, and
 * a freshly launched screen confirms the removal.
 */
package cn.com.gardetix.modules.personal;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.ContextRequest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * My favourites: the "all", "reports" and "charts" tabs show the favourites of their kind, and a
 * long press removes one on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFavoritesActivityTest {
    private final AppRunner runner = new AppRunner();

    /**
     * Blocks until the collect call completes, so the favourite exists on the server before the
     * screen is launched and loads its lists.
     */
    private static void collect(String id, int type) {
        ApiClient.getEntitiesService().collect(new ContextRequest(id, type)).blockingSubscribe();
    }

    @Test
    public void tabsShowFavouritesByKindAndLongPressRemoves() {
        runner.login("13800000001", "123456");
        collect("r3", 90);
        collect("e2", 17);
        collect("i3", 9001);
        Activity favourites = runner.launch(new Intent(RuntimeEnvironment.getApplication(), MyFavoritesActivity.class), 1500);
        ViewPager pager = favourites.findViewById(R.id.viewpager);
        List<String> all = AppRunner.texts(favourites);
        assertTrue(all.toString(), all.contains("安心医疗公司首次覆盖报告") && all.contains("智影"));

        pager.setCurrentItem(1);
        // After each page switch the looper runs for a while, so the page's content can load
        // before its rows are searched.
        runner.run(300);
        assertNotNull(MyNotesActivityTest.row(favourites, "安心医疗公司首次覆盖报告"));
        pager.setCurrentItem(2);
        runner.run(300);
        assertTrue(AppRunner.texts(favourites).toString(), AppRunner.texts(favourites).toString().contains("人工智能 图1：市场规模"));

        pager.setCurrentItem(0);
        runner.run(300);
        MyNotesActivityTest.row(favourites, "智影").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        runner.run(1000);
        // A new launch reloads from the server, so this check covers the removal there and not
        // only the row dropped from the open list.
        Activity again = runner.launch(new Intent(RuntimeEnvironment.getApplication(), MyFavoritesActivity.class), 1500);
        assertFalse(AppRunner.texts(again).contains("智影"));
    }
}
