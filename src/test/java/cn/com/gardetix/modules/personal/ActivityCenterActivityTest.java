package cn.com.gardetix.modules.personal;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.modules.webview.WebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Activity centre: the server's activities are listed newest first and a tap opens the activity
 * page (the server's page of that activity) with its share extras.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityCenterActivityTest {
    private final AppRunner runner = new AppRunner();

    @Test
    public void activitiesListedAndOpenInWebView() throws IOException {
        runner.login("13800000001", "123456");
        Activity list = runner.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityCenterActivity.class), 1000);
        assertTrue(AppRunner.texts(list).toString(), AppRunner.texts(list).contains("新能源产业闭门会"));
        MyNotesActivityTest.row(list, "新能源产业闭门会").findViewById(R.id.content).performClick();
        Activity web = runner.run(300);
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals("新能源产业闭门会", web.getIntent().getStringExtra("title"));
        assertEquals("act2", web.getIntent().getStringExtra("activityId"));
        // The WebView loads the server's page of that activity, as the WebView would fetch it.
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(url, page.body().string().contains("<h1>新能源产业闭门会</h1>"));
        }
    }
}
