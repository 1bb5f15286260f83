/*
 * Opens the VIP intro, follows its button to the try-out form and submits the form three times:
 * empty, with a malformed e-mail and with a valid one. received reads a list field of the stub
 * server's Db class by reflection, so the test can count recorded try-outs before and after. Only
 * the valid submit adds one, and afterwards the account overview status is neither 1 nor 4.
 */
package cn.com.gardetix.modules.personal;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * VIP intro and try-out request: the form is checked, the request is recorded on the server and
 * grants nothing (the account stays unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class VIPTryoutActivityTest {
    private final AppRunner runner = new AppRunner();

    /** A list of requests the replacement server received, e.g. "TRYOUTS" or "FEEDBACK". */
    static List<?> received(String name) throws Exception {
        // The field is static, hence get(null), and setAccessible allows it to be read even when
        // it is not public. The class is looked up by name, so it must be on the test classpath.
        Field field = Class.forName("stubserver.Db").getDeclaredField(name);
        field.setAccessible(true);
        return (List<?>) field.get(null);
    }

    /**
     * All five fields get fixed values and only the e-mail varies, so a refusal of a filled form
     * can only come from the e-mail check.
     */
    private void fill(Activity form, String email) {
        ((EditText) form.findViewById(R.id.name)).setText("王五");
        ((EditText) form.findViewById(R.id.position)).setText("投资总监");
        ((EditText) form.findViewById(R.id.mobile)).setText("13800000001");
        ((EditText) form.findViewById(R.id.email)).setText(email);
        ((EditText) form.findViewById(R.id.company)).setText("远景资本");
        form.findViewById(R.id.button).performClick();
        runner.run(1000);
    }

    @Test
    public void tryoutIsRecordedAndGrantsNothing() throws Exception {
        runner.login("13800000001", "123456");
        Activity intro = runner.launch(new Intent(RuntimeEnvironment.getApplication(), VIPIntroActivity.class), 500);
        intro.findViewById(R.id.button).performClick();
        Activity form = runner.run(300);
        assertEquals(VIPTryoutActivity.class, form.getClass());
        form.findViewById(R.id.button).performClick();
        runner.run(100);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // before is taken after the empty submit, so the counts below compare only the two filled
        // submits.
        int before = received("TRYOUTS").size();
        fill(form, "wangwu-at-example");
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(before, received("TRYOUTS").size());

        fill(form, "wangwu@example.com");
        assertTrue(form.isFinishing());
        assertEquals(before + 1, received("TRYOUTS").size());
        // get(before) is the entry this submit added, and its string form must carry the e-mail
        // that was entered.
        assertTrue(received("TRYOUTS").get(before).toString().contains("wangwu@example.com"));
        int status = ApiClient.getPersonalService().getAccountOverview().blockingFirst().getData().getUserStatus();
        assertFalse(status == 1 || status == 4);
    }
}
