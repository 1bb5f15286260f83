/*
 * Signs in, waits for the main screen and launches settings, then works through its entries.
 * Password changes go through changePassword, which opens the change screen, fills all three
 * fields and submits. One test first gets the wrong-old-password toast, then changes the password
 * and changes it back. Another clears the cache, checks for an update and follows About to its two
 * pages. The last confirms logout in the dialog, waits for login to come to the front, and checks
 * that the stored login response is gone.
 */
package cn.com.gardetix.modules.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.modules.login.LoginActivity;
import cn.com.gardetix.modules.main.MainActivity;
import cn.com.gardetix.modules.webview.WebViewActivity;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.reservoir.Reservoir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Settings: change password (wrong old password, success), clear the image cache, check for an
 * update, about / product intro, and logout back to login through the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final AppRunner runner = new AppRunner();
    private final Context app = RuntimeEnvironment.getApplication();


    private Activity settings(String phone, String password) {
        runner.login(phone, password);
        // the sign-in ends on the main screen (on a busy machine its requests take a while)
        for (int i = 0; i < 20 && MainActivity.instance == null; i++) {
            runner.run(200);
        }
        return runner.launch(new Intent(app, SettingsActivity.class), 500);
    }

    private Activity changePassword(Activity settings, String oldPwd, String newPwd) {
        settings.findViewById(R.id.item_set_password).performClick();
        // The activity returned after the press is the change screen. The same new password goes
        // into both the new and repeat fields, so only the old one can be wrong.
        Activity change = runner.run(300);
        ((EditText) change.findViewById(R.id.old_password)).setText(oldPwd);
        ((EditText) change.findViewById(R.id.new_password)).setText(newPwd);
        ((EditText) change.findViewById(R.id.repeat_new_password)).setText(newPwd);
        change.findViewById(R.id.submit).performClick();
        runner.run(1000);
        return change;
    }

    @Test
    public void changePasswordRejectsWrongOldPasswordThenStoresTheNewOne() {
        // The second account is used, and its password change on the server is undone by the last
        // change below.
        Activity settings = settings("13800000002", "abc123");
        Activity change = changePassword(settings, "wrong1", "abc1234");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        change.finish();

        // isFinishing is true when the change screen closed itself after the submit; after the
        // wrong old password above, it stayed open.
        assertTrue(changePassword(settings, "abc123", "abc1234").isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // the server now takes only the new password as the old one: change it back
        assertTrue(changePassword(settings, "abc1234", "abc123").isFinishing());
    }

    @Test
    public void clearCacheCheckUpdateAndAbout() {
        Activity settings = settings("13800000001", "123456");
        settings.findViewById(R.id.item_clear_cache).performClick();
        runner.run(500);
        assertEquals("0KB", ((TextView) settings.findViewById(R.id.cache_size)).getText().toString());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.item_check_update).performClick();
        runner.run(500);
        assertEquals("已经是最新版本了", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.item_about).performClick();
        Activity about = runner.run(300);
        assertEquals(AboutActivity.class, about.getClass());
        about.findViewById(R.id.product_intro).performClick();
        // about is kept in a variable, so its privacy link can be pressed without first closing
        // the product intro screen.
        assertEquals(ProductIntroActivity.class, runner.run(300).getClass());
        about.findViewById(R.id.privacy_policy).performClick();
        Activity web = runner.run(300);
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals("隐私政策", web.getIntent().getStringExtra("title"));
    }

    @Test
    public void logoutClearsSessionAndOpensLogin() throws Exception {
        Activity settings = settings("13800000001", "123456");
        settings.findViewById(R.id.logout).performClick();
        runner.run(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Activity front = runner.run(1000);
        // Up to 10 further runs of 200 are allowed until a LoginActivity is in front; if none
        // appears, the assertion below reports whichever class is there.
        for (int i = 0; i < 10 && !(front instanceof LoginActivity); i++) {
            front = runner.run(200);
        }
        assertTrue(settings.isFinishing());
        // Reservoir no longer holding the login response shows the session was cleared on the
        // device, not only that the screen changed.
        assertFalse(Reservoir.contains(Constants.FileCacheKeys.LOGIN_RESPONSE));
        // the main screen receives ShowTabEvent(1) and opens login
        assertEquals(LoginActivity.class, front.getClass());
    }
}
