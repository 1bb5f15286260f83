/*
 * Drives the follows screen against the server: follow calls through the entities service set up
 * and tear down the followed entities, and open launches the screen. The first test checks that a
 * tap opens the React host with the page and id extras. It also checks that a long press confirmed
 * in the dialog removes the row, both in place and after reopening. The second test follows 25
 * entities across seven kinds and checks that the adapter holds 20 rows at first, 25 after one
 * scroll to the end and still 25 after another.
 */
package cn.com.gardetix.modules.personal;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.searchoptions.AttentionSearch;
import cn.com.gardetix.modules.react.MainReactActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * My follows: the followed entities are listed newest first, a tap opens the entity's detail page,
 * a long press unfollows on the server; the list pages by 20 and appends the next page on
 * scrolling to the end.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFollowersItemActivityTest {
    private final AppRunner runner = new AppRunner();

    /**
     * Turns a follow on with getAttention or off with deleteAttention, passing the type as its
     * decimal string. blockingSubscribe lets the server state settle before the caller goes on.
     */
    private static void follow(String id, int type, boolean on) {
        if (on) {
            AttentionSearch body = new AttentionSearch();
            body.setContextId(id);
            body.setContextType(String.valueOf(type));
            ApiClient.getEntitiesService().getAttention(body).blockingSubscribe();
        } else {
            ApiClient.getEntitiesService().deleteAttention(id, String.valueOf(type)).blockingSubscribe();
        }
    }

    /** Scrolls the list to its end, as a person's fling does. */
    private void scrollToEnd(RecyclerView recycler) {
        // 100000 pixels is far more than the rows occupy, so one call reaches the end however many
        // rows are loaded. The run afterwards gives the load-more request and its rows time to
        // arrive.
        recycler.scrollBy(0, 100000);
        runner.run(1000);
    }

    private Activity open() {
        return runner.launch(new Intent(RuntimeEnvironment.getApplication(), MyFollowersItemActivity.class), 2000);
    }

    @Test
    public void followedEntityListedOpenedAndUnfollowed() {
        runner.login("13800000001", "123456");
        follow("f3", 3, true);
        Activity list = open();
        MyNotesActivityTest.row(list, "南山并购").performClick();
        Activity detail = runner.run(300);
        assertEquals(MainReactActivity.class, detail.getClass());
        assertEquals("FundDetail", detail.getIntent().getStringExtra("page"));
        assertEquals("f3", detail.getIntent().getStringExtra("id"));
        // Closing the detail screen puts the list in front again before the long press.
        detail.finish();

        MyNotesActivityTest.row(list, "南山并购").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        runner.run(1000);
        assertNull(MyNotesActivityTest.row(list, "南山并购"));
        assertNull(MyNotesActivityTest.row(open(), "南山并购"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // Each inner array starts with the type, parsed with Integer.parseInt, and the rest are
        // ids of that type. 6+4+3+3+2+4+3 gives 25 follows: one full page of 20 plus 5 on the
        // second page.
        String[][] all = {{"1", "c1", "c2", "c3", "c4", "c5", "c6"}, {"2", "o1", "o2", "o3", "o4"}, {"3", "f1", "f2", "f3"},
                {"4", "l1", "l2", "l3"}, {"70", "a1", "a2"}, {"15", "p1", "p2", "p3", "p4"}, {"27", "b1", "b2", "b3"}};
        runner.login("13800000002", "abc123");
        for (String[] kind : all) {
            for (int i = 1; i < kind.length; i++) {
                follow(kind[i], Integer.parseInt(kind[0]), true);
            }
        }
        // The finally block unfollows all 25 entities even when an assertion fails, so they are
        // not left followed on the account.
        try {
            Activity list = open();
            RecyclerView recycler = list.findViewById(R.id.recycler_view);
            assertEquals(20, recycler.getAdapter().getItemCount());
            scrollToEnd(recycler);
            assertEquals(25, recycler.getAdapter().getItemCount());
            // the last page switched load-more off: no further request, no duplicated rows
            scrollToEnd(recycler);
            assertEquals(25, recycler.getAdapter().getItemCount());
        } finally {
            for (String[] kind : all) {
                for (int i = 1; i < kind.length; i++) {
                    follow(kind[i], Integer.parseInt(kind[0]), false);
                }
            }
        }
    }
}
