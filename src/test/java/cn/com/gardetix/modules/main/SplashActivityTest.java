package cn.com.gardetix.modules.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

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
 * signed out or the main screen when signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final AppRunner runner = new AppRunner();

    private Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("cn.com.gardetix");
        return runner.launch(intent, 1500);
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

        assertEquals(LoginActivity.class, launch().getClass());
        // The first sign-in on this device opens the industry onboarding over the main screen.
        assertEquals(HomeGuideIndustryActivity.class, runner.login("13800000001", "123456").getClass());
        assertEquals(MainActivity.class, launch().getClass());
    }
}
