package cn.com.gardetix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.gardetix.modules.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the system's part under Robolectric (HostApplication has started the replacement server):
 * launches activities the way Android does and follows the activities they start, letting the
 * main looper and the app's background threads run.
 */
public class AppRunner {
    /** The app's background work (RxJava's io scheduler, AsyncTask) runs here, so that run() can wait for it. */
    private static final ThreadPoolExecutor BACKGROUND = (ThreadPoolExecutor) Executors.newCachedThreadPool();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<>());
    /** Intents the app started that no activity of its own handles (share sheet, dialer, browser). */
    public final List<Intent> external = new ArrayList<>();
    /** How the person answers permission requests: grants them unless set otherwise. */
    public boolean grantPermissions = true;

    /** Launches the activity named by the intent, then runs the app for the given time. */
    public Activity launch(Intent intent, long millis) {
        start(intent);
        return run(millis);
    }

    /**
     * Runs the main looper in small steps for the given time; each activity that the app starts
     * meanwhile is created and shown, as the system would. Returns the activity in front.
     */
    public Activity run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            awaitBackground();
            // Advancing the clock also runs the next frame, which lays out what the work changed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            answerPermissions();
            // Robolectric hands the started intents out newest first; the system starts them in order.
            List<Intent> started = new ArrayList<>();
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                started.add(0, next);
            }
            for (Intent intent : started) {
                if (intent.getComponent() != null) {
                    start(intent);
                } else {
                    external.add(intent);
                }
            }
        }
        return front();
    }

    /** Routes the app's background work through the executor that run() watches; called at each app start. */
    static void trackBackgroundWork() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(BACKGROUND));
        ShadowPausedAsyncTask.overrideExecutor(BACKGROUND);
    }

    /**
     * Lets the background work finish (at most 5 s), delivering what it posts to the main thread.
     * Each step also lets 10 ms of real time pass, for the app's timers on real time (debounce).
     */
    private static void awaitBackground() {
        long deadline = System.currentTimeMillis() + 5000;
        do {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (BACKGROUND.getActiveCount() > 0 && System.currentTimeMillis() < deadline);
    }

    /**
     * Signs in through the login screen's account form, as a person would, and returns the
     * activity in front afterwards.
     */
    public Activity login(String phone, String password) {
        Activity login = launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), 500);
        View form = login.findViewById(R.id.account_login_form);
        ((EditText) form.findViewById(R.id.phone)).setText(phone);
        ((EditText) form.findViewById(R.id.password)).setText(password);
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        form.findViewById(R.id.submit).performClick();
        return run(3000);
    }

    /** Answers each pending permission request of the activity in front, as the system dialog would. */
    private void answerPermissions() {
        Activity activity = front();
        ShadowActivity.PermissionsRequest request = activity == null ? null : shadowOf(activity).getLastRequestedPermission();
        if (request == null || !answered.add(request)) {
            return;
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grantPermissions ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grantPermissions) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The newest activity that is not finishing. */
    public Activity front() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing() && !stack.get(i).get().isDestroyed()) {
                return stack.get(i).get();
            }
        }
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Creates and shows the activity; a singleTask activity that is already running gets the
     * intent through onNewIntent instead, and the activities above it close, as the system does.
     */
    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            for (int i = stack.size() - 1; info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && i >= 0; i--) {
                Activity running = stack.get(i).get();
                if (running.getClass().getName().equals(info.name) && !running.isFinishing() && !running.isDestroyed()) {
                    for (ActivityController<? extends Activity> above : stack.subList(i + 1, stack.size())) {
                        above.get().finish();
                    }
                    stack.get(i).newIntent(intent);
                    return;
                }
            }
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The texts the activity shows, and those of a dialog in front of it, in screen order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Writes a PNG of the activity's window (and of the dialog in front, if any). */
    public static void screenshot(Activity activity, String path) throws IOException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : activity.getWindow().getDecorView();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (view != root) {
            canvas.drawARGB(100, 0, 0, 0);
            canvas.translate((root.getWidth() - view.getWidth()) / 2f, (root.getHeight() - view.getHeight()) / 2f);
            view.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
