package cn.com.gardetix.message;

import android.app.Activity;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.data.model.message.MessageRead;
import cn.com.gardetix.modules.login.LoginActivity;
import cn.com.gardetix.modules.main.MainActivity;
import cn.com.gardetix.modules.webview.WebViewActivity;

import static org.junit.Assert.assertEquals;

/**
 * The push-click job: a tapped notification opens login when signed out; signed in, a "Web" push
 * opens its page, marks the message read, and back from that page leads to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MiPushActivityTest {
    private final AppRunner runner = new AppRunner();
    private static final String BODY = "{\"extra\":{\"messageId\":\"sm1020\",\"messageType\":\"102\",\"page\":"
            + "\"{\\\"name\\\":\\\"Web\\\",\\\"params\\\":{\\\"title\\\":\\\"上市动态\\\",\\\"linkAddress\\\":\\\"https://www.company.example/news/1\\\",\\\"type\\\":1}}\"}}";

    /** Receives the read mark the app posts once the server has stored it. */
    public static class ReadListener {
        final List<String> ids = new ArrayList<>();

        @Subscribe
        public void onRead(MessageRead read) {
            ids.add(read.getId());
        }
    }

    private Activity tap() {
        Intent click = new Intent(RuntimeEnvironment.getApplication(), MiPushActivity.class).putExtra("body", BODY);
        MiPushActivity push = (MiPushActivity) runner.launch(click, 100);
        // The push SDK hands the tapped notification to onMessage.
        push.onMessage(click);
        return runner.run(1000);
    }

    @Test
    public void tappedWebPushOpensLoginOrThePageThenMain() {
        assertEquals(LoginActivity.class, tap().getClass());
        runner.login("13800000002", "abc123");
        // As after the process was restarted with the login kept: no main screen exists.
        MainActivity.instance = null;
        ReadListener listener = new ReadListener();
        EventBus.getDefault().register(listener);
        Activity web = tap();
        EventBus.getDefault().unregister(listener);
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals("https://www.company.example/news/1", web.getIntent().getStringExtra("url"));
        assertEquals("[sm1020]", listener.ids.toString());
        web.findViewById(R.id.back).performClick();
        assertEquals(MainActivity.class, runner.run(500).getClass());
    }
}
