/*
 * Opens MessageActivity as a signed-in user and finds its rows by text with
 * MyNotesActivityTest.row. Server state is read directly through ApiClient's message service with
 * blockingFirst. This lets each read mark or mark-all be checked against the server's counts
 * before and after the click. The follow tab is chosen with extra_tab 0; the notice tests launch
 * without that extra.
 */
package cn.com.gardetix.modules.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.message.MessageCount;
import cn.com.gardetix.modules.personal.MyNotesActivityTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Message centre: follow messages per followed company and their read marks, the notice tab with
 * one row per message type opening its own list, and "mark all read" stored on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    private final AppRunner runner = new AppRunner();
    /**
     * Application context, used only to build launch intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Blocking read of the server's unread counts; these tests use getUserCount for follow
     * messages and getSysCount for notices.
     */
    private static MessageCount counts() {
        return ApiClient.getMessageService().getMessageCount().blockingFirst().getData();
    }

    @Test
    public void followTabListsFollowedCompaniesAndReadMarkIsStored() {
        runner.login("13800000001", "123456");
        Activity messages = runner.launch(new Intent(app, MessageActivity.class).putExtra("extra_tab", 0), 1500);
        assertNotNull(MyNotesActivityTest.row(messages, "安心医疗"));
        MyNotesActivityTest.row(messages, "云栈科技").performClick();
        Activity single = runner.run(1000);
        assertEquals(FollowersMessageSingleActivity.class, single.getClass());
        assertEquals("云栈科技", ((TextView) single.findViewById(R.id.title)).getText().toString());
        View message = MyNotesActivityTest.row(single, "云栈科技完成融资");
        // The message starts unread, so opening it must lower the user count by exactly one; for
        // example, 3 before gives 2 after.
        assertEquals(View.VISIBLE, message.findViewById(R.id.unread_indicator).getVisibility());
        long unread = counts().getUserCount();
        message.performClick();
        runner.run(1000);
        assertEquals(unread - 1, counts().getUserCount());
        // Page 1 of the follow messages for company c1 must then report a messageCount of 0 on its
        // first entry.
        assertEquals(0, ApiClient.getMessageService().getFollowerMessagesByCompanyId("c1", 1).blockingFirst()
                .getData().get(0).getMessageCount());
    }

    @Test
    public void longPressOnAFollowRowOffersDeleteWithoutOpeningIt() {
        runner.login("13800000001", "123456");
        Activity messages = runner.launch(new Intent(app, MessageActivity.class).putExtra("extra_tab", 0), 1500);
        View row = MyNotesActivityTest.row(messages, "云栈科技");
        // A hand-made touch: DOWN, then the main looper idles past the long-press timeout plus 200
        // ms so the long press fires, then UP with the same downTime.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        // The list is still in front, so the long press was not also taken as a click, and a
        // dialog must be showing.
        assertEquals(messages, runner.run(500));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noticeRowsOpenTheListOfTheirType() {
        runner.login("13800000001", "123456");
        Activity messages = runner.launch(new Intent(app, MessageActivity.class), 1500);
        // rows[i] pairs a notice row title with a text that its opened list must contain, and
        // screens[i] is the activity that row must open. Both arrays must keep the same length and
        // order.
        String[][] rows = {{"CVS早报", "新报告已发布（二）"}, {"资讯推送", "新版本功能介绍（二）"},
                {"精彩活动，等你来撩", "行业沙龙报名开启（二）"}, {"系统通知", "安心医疗已上市（二）"}};
        Class<?>[] screens = {ReportMessageSingleActivity.class, NoticeMessageSingleActivity.class,
                ActivityMessageSingleActivity.class, SystemMessageSingleActivity.class};
        for (int i = 0; i < rows.length; i++) {
            MyNotesActivityTest.row(messages, rows[i][0]).performClick();
            Activity single = runner.run(1000);
            assertEquals(screens[i], single.getClass());
            assertTrue(AppRunner.texts(single).toString(), AppRunner.texts(single).contains(rows[i][1]));
            // Finishing the single screen and running 100 ms brings the list back to the front
            // before the next row is clicked.
            single.finish();
            runner.run(100);
        }
    }

    @Test
    public void markAllReadClearsTheUnreadNotices() {
        runner.login("13800000001", "123456");
        Activity messages = runner.launch(new Intent(app, MessageActivity.class), 1500);
        // Unread notices must exist first; otherwise the later count of 0 would prove nothing.
        assertTrue(counts().getSysCount() > 0);
        messages.findViewById(R.id.message_setting).performClick();
        runner.run(1000);
        assertEquals("已成功设置已读", ShadowToast.getTextOfLatestToast());
        assertEquals(0, counts().getSysCount());
    }
}
