package cn.com.gardetix.modules.main;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.modules.brand.BrandActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The "membership expired" job: member-only data refused with 4012 opens this dialog, which shows
 * the service phone from the app config and calls it once the call permission is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class VipOldDialogActivityTest {
    @Test
    public void expiredMemberIsShownTheServicePhoneAndCanCallIt() {
        AppRunner runner = new AppRunner();
        Activity home = runner.login("13800000002", "abc123");
        BrandActivity.start(home, "b1");
        Activity dialog = runner.run(2000);
        assertEquals(VipOldDialogActivity.class, dialog.getClass());
        assertTrue(AppRunner.texts(dialog).contains("400-000-0000"));
        dialog.findViewById(R.id.button).performClick();
        runner.run(300);
        Intent call = null;
        for (Intent started : runner.external) {
            call = Intent.ACTION_CALL.equals(started.getAction()) ? started : call;
        }
        assertEquals("tel:400-000-0000", call.getDataString());
    }
}
