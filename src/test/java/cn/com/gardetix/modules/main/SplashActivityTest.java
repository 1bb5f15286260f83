package cn.com.gardetix.modules.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.modules.home.HomeGuideIndustryActivity;
import cn.com.gardetix.modules.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start job: privacy consent on the first launch, the welcome screen once, then login when
 * signed out or, after the splash ad, the main screen when signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final AppRunner runner = new AppRunner();

    private Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("cn.com.gardetix");
        return runner.launch(intent, 1500);
    }

    /** Runs the app while the splash ad's countdown (2 s, ticking in real time) lasts, at most 5 s. */
    private Activity afterAd() {
        long end = System.currentTimeMillis() + 5000;
        while (runner.front() instanceof SplashActivity && System.currentTimeMillis() < end) {
            runner.run(50);
        }
        return runner.run(500);
    }

    @Test
    public void backDoesNotDismissTheConsentLeavingABlankSplash() {
        launch();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        consent.onBackPressed();
        assertTrue(consent.isShowing());
    }

    @Test
    public void firstLaunchAsksConsentThenWelcomesThenRoutesToLoginOrMain() {
        assertEquals(SplashActivity.class, launch().getClass());
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity welcome = runner.run(1500);
        assertEquals(WelcomeActivity.class, welcome.getClass());
        welcome.findViewById(R.id.skip).performClick();
        assertEquals(LoginActivity.class, runner.run(500).getClass());

        // The splash ad fetched for the visitor shows first.
        launch();
        assertEquals(LoginActivity.class, afterAd().getClass());
        // The first sign-in on this device opens the industry onboarding over the main screen.
        assertEquals(HomeGuideIndustryActivity.class, runner.login("13800000001", "123456").getClass());
        // Signed in, the launch shows the server's splash ad for its stay time (2 s), then the main screen.
        Activity splash = launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ad_layout).getVisibility());
        assertEquals(MainActivity.class, afterAd().getClass());
    }
}
