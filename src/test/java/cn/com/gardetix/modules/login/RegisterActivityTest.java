/*
 * Drives registration end to end: the register button on LoginActivity opens RegisterActivity, and
 * LoginActivityTest.sendCode requests SMS codes from the form for two numbers. A number that is
 * already registered must be refused with a toast. An unused number must get a code back, which is
 * typed in with a password before submitting. Success is judged twice: first by returning to
 * LoginActivity with a toast, then by a login with the new number and password reaching
 * HomeGuideIndustryActivity.
 */
package cn.com.gardetix.modules.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.modules.home.HomeGuideIndustryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The register job: from the login screen, a new phone gets a type-7 code, registers and can log in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own runner.
     */
    private final AppRunner runner = new AppRunner();

    @Test
    public void newPhoneRegistersAndLogsIn() {
        Activity login = runner.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), 500);
        login.findViewById(R.id.register).performClick();
        Activity register = runner.run(500);
        assertEquals(RegisterActivity.class, register.getClass());
        View form = register.findViewById(R.id.form);
        // A registered number is refused a register code.
        LoginActivityTest.sendCode(runner, form, "13800000001");
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // A number not yet registered gets a non-null code back, and that code is what the form
        // submits.
        String code = LoginActivityTest.sendCode(runner, form, "13900000123");
        assertNotNull(code);
        ((EditText) form.findViewById(R.id.sms_code)).setText(code);
        ((EditText) form.findViewById(R.id.password)).setText("newpass1");
        form.findViewById(R.id.submit).performClick();
        // After 1500 ms of running, LoginActivity must be back in front, not RegisterActivity.
        assertEquals(LoginActivity.class, runner.run(1500).getClass());
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        // Logging in with the new pair shows the account now exists on the server.
        assertEquals(HomeGuideIndustryActivity.class, runner.login("13900000123", "newpass1").getClass());
    }
}
