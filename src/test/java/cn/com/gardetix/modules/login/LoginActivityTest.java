/*
 * Drives LoginActivity through AppRunner against the stub server. open launches the screen, and
 * sendCode, which the forgot-password test also uses, fills a phone, requests a code, passes the
 * captcha dialog and reads the code the server kept. submit fills and sends the password form with
 * the check box ticked. Tests cover three wrong passwords followed by a captcha, code login for an
 * unknown and a known number, picking a country code, and skipping login.
 */
package cn.com.gardetix.modules.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import cn.com.gardetix.modules.home.HomeGuideIndustryActivity;
import cn.com.gardetix.modules.main.MainActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login jobs: password login with its wrong-password and captcha paths, SMS-code login, the
 * country code picker and leaving as a visitor.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final AppRunner runner = new AppRunner();

    private Activity open() {
        return runner.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), 500);
    }

    /** Types the phone, taps "send code", passes the captcha and returns the code the server sent. */
    static String sendCode(AppRunner runner, View form, String phone) {
        ((EditText) form.findViewById(R.id.phone)).setText(phone);
        // The send tap brings up a dialog whose positive button is pressed next; the long run
        // after it lets the code request finish.
        form.findViewById(R.id.sms_code_send).performClick();
        runner.run(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runner.run(2000);
        // The server keys numbers as 86. plus the phone; null means no code was sent, as the
        // unknown-number test expects.
        return StubServer.lastSmsCode("86." + phone);
    }

    private static void submit(Activity login, View form, String phone, String password) {
        ((EditText) form.findViewById(R.id.phone)).setText(phone);
        ((EditText) form.findViewById(R.id.password)).setText(password);
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        // submit does not wait, so callers run the looper before checking the result.
        form.findViewById(R.id.submit).performClick();
    }

    @Test
    public void wrongPasswordShowsErrorAndThirdFailureAsksCaptchaThenLoginSucceeds() {
        Activity login = open();
        login.findViewById(R.id.account_login_tab).performClick();
        runner.run(100);
        View form = login.findViewById(R.id.account_login_form);
        for (int i = 0; i < 3; i++) {
            submit(login, form, "13800000002", "wrong" + i);
            // Each wrong try keeps the login screen in front with the same error toast.
            assertEquals(login, runner.run(1500));
            assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        }
        // A fourth try is refused with cvs10008 until the captcha is passed.
        submit(login, form, "13800000002", "abc123");
        runner.run(1500);
        // The fourth submit, even with the right password, brings up the captcha dialog instead of
        // logging in.
        AlertDialog captcha = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(captcha.isShowing());
        captcha.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runner.run(1500);
        // Once the captcha is passed, the same password logs in and lands on the onboarding
        // screen.
        submit(login, form, "13800000002", "abc123");
        assertEquals(HomeGuideIndustryActivity.class, runner.run(3000).getClass());
    }

    @Test
    public void smsCodeLoginAfterUnknownNumberIsRefused() {
        Activity login = open();
        View form = login.findViewById(R.id.sms_login_form);
        // An unknown number: the server's failed envelope reaches the user as its message.
        assertEquals(null, sendCode(runner, form, "13911112222"));
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
        String code = sendCode(runner, form, "13800000001");
        // For a known number the toast echoes the number the code went to.
        assertEquals("短信已发送至 13800000001", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.sms_code)).setText(code);
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        form.findViewById(R.id.submit).performClick();
        assertEquals(HomeGuideIndustryActivity.class, runner.run(3000).getClass());
    }

    @Test
    public void countryCodePickerSetsTheFormsCode() {
        Activity login = open();
        View form = login.findViewById(R.id.sms_login_form);
        form.findViewById(R.id.country_code_container).performClick();
        Activity picker = runner.run(1500);
        assertEquals(CountryCodeActivity.class, picker.getClass());
        ViewGroup list = picker.findViewById(R.id.recycler_view);
        // Only laid-out rows are searched, and each row is itself a TextView holding the name and
        // the code.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals("中国香港 +852")) {
                list.getChildAt(i).performClick();
            }
        }
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are handed to the login activity by hand through
        // receiveResult, and the form reads its code from them.
        shadowOf(login).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("+852", ((TextView) form.findViewById(R.id.country_code)).getText().toString());
    }

    @Test
    public void skippingLoginOpensMainAsVisitor() {
        // The jump link leaves the login screen without signing in and opens the main screen.
        open().findViewById(R.id.jump).performClick();
        assertEquals(MainActivity.class, runner.run(1000).getClass());
    }
}
