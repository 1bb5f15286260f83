package cn.com.gardetix.modules.personal;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.modules.webview.WebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Activity centre: the server's activities are listed newest first and a tap opens the activity
 * page with its share extras.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityCenterActivityTest {
    private final AppRunner runner = new AppRunner();

    @Test
    public void activitiesListedAndOpenInWebView() {
        runner.login("13800000001", "123456");
        Activity list = runner.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityCenterActivity.class), 1000);
        assertTrue(AppRunner.texts(list).toString(), AppRunner.texts(list).contains("新能源产业闭门会"));
        MyNotesActivityTest.row(list, "新能源产业闭门会").findViewById(R.id.content).performClick();
        Activity web = runner.run(300);
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals("新能源产业闭门会", web.getIntent().getStringExtra("title"));
        assertEquals("act2", web.getIntent().getStringExtra("activityId"));
    }
}
