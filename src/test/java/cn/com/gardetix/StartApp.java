package cn.com.gardetix;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the manifest's LAUNCHER activity (or the activity named by
 * {@code -Dactivity=...} with string extras {@code -Dextras="key=value;key=value"}, as
 * {@code am start} does) against the replacement server, runs the app for {@code -Dmillis}
 * (default 8000), then prints the activity in front with the texts it shows and writes
 * {@code target/screen.png}. Not part of the test run: {@code mvn test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppRunner runner = new AppRunner();
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        }
        for (String pair : System.getProperty("extras", "").split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        Activity front = runner.launch(intent, Long.parseLong(System.getProperty("millis", "8000")));
        System.out.println("== In front: " + front.getClass().getName());
        for (String text : AppRunner.texts(front)) {
            System.out.println("  " + text);
        }
        AppRunner.screenshot(front, "target/screen.png");
        System.out.println("== Screen: target/screen.png");
    }
}
