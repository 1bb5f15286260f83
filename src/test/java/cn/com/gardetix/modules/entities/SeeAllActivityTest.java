/*
 * Opens SeeAllActivity with an id, a title and a numeric type through open, then checks what
 * appears: rows that lead to a detail page for the event types, a membership screen for a
 * signed-in unpaid user, or a sign-in dialog for a visitor on a member-only type. open waits 1500
 * so the server's answer has arrived before any check.
 */
package cn.com.gardetix.modules.entities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.modules.main.UnVipDialogActivity;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.widgets.dialog.VisitorDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * "See all" lists (J17): the org / fund event lists by type with row → detail page, and the
 * member-only brand lists answering 4011 (membership dialog) or 4013 (sign-in dialog).
 */
@RunWith(RobolectricTestRunner.class)
public class SeeAllActivityTest {
    private final AppRunner runner = new AppRunner();
    private final Context ctx = RuntimeEnvironment.getApplication();

    private Activity open(String id, String title, int type) {
        // The type extra picks which list loads for the given id.
        return runner.launch(new Intent(ctx, SeeAllActivity.class).putExtra("id", id).putExtra("title", title).putExtra("type", type), 1500);
    }

    @Test
    public void orgAndFundEventListsShowRowsThatOpenDetails() {
        runner.login("13800000001", "123456");
        // type: 1 org invest events, 2 org exit events, 3 fund invest events, 4 fund exit events
        String[][] cases = {{"o3", "1"}, {"o3", "2"}, {"f3", "3"}, {"f3", "4"}};
        for (String[] c : cases) {
            Activity all = open(c[0], "投资事件", Integer.parseInt(c[1]));
            assertEquals("投资事件", ((TextView) all.findViewById(R.id.see_all_title)).getText().toString());
            RecyclerView rv = all.findViewById(R.id.recycler_view);
            assertTrue("type " + c[1], rv.getAdapter().getItemCount() > 0);
            // Only the first laid-out row is tapped; its detail page must come to the front within
            // 300.
            rv.getChildAt(0).performClick();
            Activity detail = runner.run(300);
            assertEquals("type " + c[1], MainReactActivity.class, detail.getClass());
            detail.finish();
            // Both screens are finished so the next case's launch is not stacked on them.
            all.finish();
            runner.run(100);
        }
    }

    @Test
    public void memberOnlyBrandListOpensTheMembershipDialogForAnUnpaidUser() {
        runner.login("13800000001", "123456");
        // Type 16 for a signed-in user without membership moves the front to UnVipDialogActivity.
        open("b3", "投资及管理团队", 16);
        assertEquals(UnVipDialogActivity.class, runner.run(500).getClass());
    }

    @Test
    public void memberOnlyBrandListAsksAVisitorToSignIn() {
        // No sign-in, so this request is made as a visitor.
        Activity all = open("b3", "GP", 11);
        // 4013 for a visitor: the sign-in dialog over the list, no membership screen.
        assertEquals(all, runner.run(300));
        assertTrue(ShadowDialog.getLatestDialog() instanceof VisitorDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
