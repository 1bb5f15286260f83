/*
 * Covers resetting a password from the login screen. The test registers an account of its own
 * through the login service and opens the forgot-password form from LoginActivity. It requests a
 * code with LoginActivityTest.sendCode, submits a wrong code and then the right one, and finally
 * signs in with the new password.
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
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.login.RegisterRequest;
import cn.com.gardetix.modules.home.HomeGuideIndustryActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The forgot-password job: a type-2 code and a new password, refused with a wrong code, then the new password logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {
    private final AppRunner runner = new AppRunner();

    @Test
    public void codeAndNewPasswordReplaceTheOldOne() {
        // An account of this test's own, so the shared ones keep their passwords.
        ApiClient.getLoginService().sendSMS("86.13900000456", 7).blockingFirst();
        RegisterRequest request = new RegisterRequest();
        request.setUsername("86.13900000456");
        // The registration code is read straight from the stub server's record for that username.
        request.setSmsCode(StubServer.lastSmsCode("86.13900000456"));
        request.setPassword("oldpass1");
        ApiClient.getLoginService().register(request).blockingFirst();

        Activity login = runner.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), 500);
        login.findViewById(R.id.forgot_password).performClick();
        Activity forgot = runner.run(500);
        assertEquals(ForgotPasswordActivity.class, forgot.getClass());
        View form = forgot.findViewById(R.id.form);
        String code = LoginActivityTest.sendCode(runner, form, "13900000456");
        ((EditText) form.findViewById(R.id.password)).setText("newpass2");
        ((EditText) form.findViewById(R.id.sms_code)).setText(code + "9");
        // Appending 9 makes the code wrong, which the server refuses with 验证码错误 while the form
        // stays open.
        form.findViewById(R.id.submit).performClick();
        runner.run(1000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.sms_code)).setText(code);
        form.findViewById(R.id.submit).performClick();
        runner.run(1000);
        // With the right code the form closes itself.
        assertTrue(forgot.isFinishing());
        assertEquals("密码已修改", ShadowToast.getTextOfLatestToast());
        // Reaching the onboarding screen through login shows the new password was accepted.
        assertEquals(HomeGuideIndustryActivity.class, runner.login("13900000456", "newpass2").getClass());
    }
}
