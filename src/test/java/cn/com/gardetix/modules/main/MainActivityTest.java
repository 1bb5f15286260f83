/*
 * Exercises MainActivity through a shared AppRunner and Robolectric shadows. Tab switches are
 * checked through the fragments tagged "fragment#" plus an index. Routing cases are checked by
 * which activity is in front, and a tab event is posted while the activity is stopped. Dialog
 * checks read ShadowDialog's list of shown dialogs, counted before each relaunch, so dialogWith
 * only looks at newer entries. The upgrade test edits the server config object in place by
 * reflection and writes the saved keys back in finally.
 */
package cn.com.gardetix.modules.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.home.ShowTabEvent;
import cn.com.gardetix.modules.entities.EntitiesFragment;
import cn.com.gardetix.modules.login.LoginActivity;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.PrefsUtils;
import cn.com.gardetix.utils.reservoir.Reservoir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main shell jobs: switching bottom tabs, the "me" tab closed to visitors, back to login when
 * the server has ended the session, the popup advert within its show count, and the update offer from the app config (forced above the
 * usable version, closable and then ignored below it).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final AppRunner runner = new AppRunner();

    /** A new start of the main screen: the one left from before is closed first. */
    private Activity launchMain() {
        if (MainActivity.instance != null) {
            MainActivity.instance.finish();
        }
        // The result is the activity in front after 1500 ms, which need not be MainActivity: in
        // the session test it is LoginActivity.
        return runner.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), 1500);
    }

    /**
     * Finds a tab by its tag; for example, i = 2 gives "fragment#2", the entities tab. It returns
     * null for a tab that was never created, as tab 4 is for a visitor.
     */
    private static Fragment tab(Activity main, int i) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("fragment#" + i);
    }

    @Test
    public void visitorSwitchesTabsButIsAskedToLogInForMe() {
        Activity main = launchMain();
        main.findViewById(R.id.tab_entities).performClick();
        runner.run(300);
        // The click must both create fragment#2 as a visible EntitiesFragment and hide fragment#0,
        // the tab shown before.
        assertTrue(tab(main, 2) instanceof EntitiesFragment && tab(main, 2).isVisible());
        assertTrue(tab(main, 0).isHidden());
        main.findViewById(R.id.tab_me).performClick();
        runner.run(300);
        // No fragment is made for the me tab; the latest dialog offers login instead, and its land
        // button must open LoginActivity.
        assertNull(tab(main, 4));
        Dialog visitor = ShadowDialog.getLatestDialog();
        assertTrue(visitor.isShowing());
        visitor.findViewById(R.id.land).performClick();
        assertEquals(LoginActivity.class, runner.run(500).getClass());
    }

    @Test
    public void sessionEndedOnTheServerLeadsBackToLogin() throws Exception {
        runner.login("13800000001", "123456");
        // Signed out elsewhere: the server no longer knows this session's token.
        ApiClient.getLoginService().logout().blockingFirst();
        Activity login = launchMain();
        assertEquals(LoginActivity.class, login.getClass());
        // The redirect carries toHome=true, and the cached login response under LOGIN_RESPONSE
        // must be gone from Reservoir.
        assertTrue(login.getIntent().getBooleanExtra("toHome", false));
        assertFalse(Reservoir.contains(Constants.FileCacheKeys.LOGIN_RESPONSE));
    }

    @Test
    public void tabEventArrivingWhileInTheBackgroundSwitchesToHomeWithoutCrashing() {
        // e.g. signing out from settings, which lies over the main screen
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Selecting the report tab first makes the later switch observable: fragment#3 must end up
        // hidden and fragment#0 shown.
        controller.get().findViewById(R.id.tab_report).performClick();
        // After onSaveInstanceState, a plain FragmentTransaction.commit throws
        // IllegalStateException, and posting the event in this stopped state is what provokes that
        // case.
        controller.pause().saveInstanceState(new Bundle()).stop();
        EventBus.getDefault().post(new ShowTabEvent());
        // Idling the main looper for 100 ms lets anything the event queued on the main thread run
        // while the activity is still stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        controller.start().resume();
        assertFalse(tab(controller.get(), 0).isHidden());
        assertTrue(tab(controller.get(), 3).isHidden());
    }

    @Test
    public void advertPopsUpOnlyAsOftenAsAllowed() {
        runner.run(500);
        // shown counts the dialogs recorded so far. dialogWith(shown, ...) then searches only
        // later ones; for example, with 3 earlier dialogs it starts at index 3.
        int shown = ShadowDialog.getShownDialogs().size();
        launchMain();
        // The server allows this popup once (alertTimes 1).
        assertNotNull(dialogWith(shown, R.id.point_layout));
        shown = ShadowDialog.getShownDialogs().size();
        launchMain();
        // On the second launch the one allowed show is used up, so no newly shown dialog may hold
        // point_layout.
        assertNull(dialogWith(shown, R.id.point_layout));
    }

    @Test
    public void newerVersionIsOfferedForcedOrClosableAndIgnoredOnceClosed() throws Exception {
        // Reflection reads the static conf field of stubserver.Db (get(null)), and upgradeVersion
        // is then edited in place, so the launches below see these values.
        Field conf = Class.forName("stubserver.Db").getDeclaredField("conf");
        conf.setAccessible(true);
        JsonObject upgrade = ((JsonObject) conf.get(null)).getAsJsonObject("appConfig").getAsJsonObject("upgradeVersion");
        // deepCopy keeps the original values so that finally can put each saved key back even when
        // an assertion fails.
        JsonObject saved = upgrade.deepCopy();
        try {
            // Current version 280 with usable version 278 is the forced case: the update dialog
            // must show its close button as GONE.
            upgrade.addProperty("androidCurrentVersion", 280);
            upgrade.addProperty("androidShowVersion", "2.8.0");
            upgrade.addProperty("androidUserfulVersion", 278);
            launchMain();
            // A start index of 0 searches every dialog shown in this test.
            assertEquals(View.GONE, dialogWith(0, R.id.update_button).findViewById(R.id.close_button).getVisibility());
            // With the usable version lowered to 200 the offer becomes closable, and closing it
            // must store 280 as the ignored version.
            upgrade.addProperty("androidUserfulVersion", 200);
            int shown = ShadowDialog.getShownDialogs().size();
            launchMain();
            dialogWith(shown, R.id.update_button).findViewById(R.id.close_button).performClick();
            assertEquals(280, PrefsUtils.getIgnoreVersion());
            shown = ShadowDialog.getShownDialogs().size();
            launchMain();
            // With 280 ignored, a third launch must show no update dialog.
            assertNull(dialogWith(shown, R.id.update_button));
        } finally {
            for (String key : saved.keySet()) {
                upgrade.add(key, saved.get(key));
            }
        }
    }

    /** The dialog holding the view, among those shown since the first {@code from}, or null. */
    private static Dialog dialogWith(int from, int id) {
        // from must not exceed the list size, or subList throws. Dialogs that were shown but have
        // since been dismissed are skipped by isShowing, and the first match in shown order is
        // returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs().subList(from, ShadowDialog.getShownDialogs().size())) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }
}
