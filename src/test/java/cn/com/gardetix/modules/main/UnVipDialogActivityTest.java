/*
 * Logs in as an account without membership, opens brand b1 with BrandActivity.start, and expects
 * UnVipDialogActivity in front within 2000 ms. The dialog's land button must open WebViewActivity,
 * with the trial application address passed as the url extra.
 */
package cn.com.gardetix.modules.main;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.modules.brand.BrandActivity;
import cn.com.gardetix.modules.webview.WebViewActivity;

import static org.junit.Assert.assertEquals;

/**
 * The "not a member" job: member-only data refused with 4011 opens this dialog, whose button
 * opens the trial application page.
 */
@RunWith(RobolectricTestRunner.class)
public class UnVipDialogActivityTest {
    @Test
    public void unpaidUserOpeningMemberDataIsOfferedTheTrial() {
        AppRunner runner = new AppRunner();
        Activity home = runner.login("13800000001", "123456");
        BrandActivity.start(home, "b1");
        // Only the dialog is asserted; the brand screen under it is not checked.
        Activity dialog = runner.run(2000);
        assertEquals(UnVipDialogActivity.class, dialog.getClass());
        dialog.findViewById(R.id.land).performClick();
        Activity web = runner.run(500);
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals("https://wxm.company.example/apply/?type=app", web.getIntent().getStringExtra("url"));
    }
}
