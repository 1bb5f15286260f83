/*
 * Opens the push settings through the message-setting item on SettingsActivity and changes
 * switches the way a user would. The server copy is both setup and outcome. One test writes
 * settings straight to the service before opening the screen. The others save through the back
 * prompt or the save button, then reopen the screen to see what it loads. Toasts and isFinishing
 * show whether a save happened and whether the screen closed.
 */
package cn.com.gardetix.modules.message;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.message.MessageSettings;
import cn.com.gardetix.modules.personal.SettingsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Push settings: the server's settings and dimension tabs are shown; a change left by back is
 * offered for saving, saved on the server and shown when the screen opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingsActivityTest {
    private final AppRunner runner = new AppRunner();

    /**
     * Each call starts a new SettingsActivity and returns whatever is in front 1500 ms after the
     * item click.
     */
    private Activity open() {
        Activity settings = runner.launch(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class), 300);
        settings.findViewById(R.id.item_message_setting).performClick();
        return runner.run(1500);
    }

    @Test
    public void changedSettingsAreSavedFromTheBackPromptAndShownAgain() {
        runner.login("13800000002", "abc123");
        Activity push = open();
        // A dimension tab label from the server must be among the screen's texts; the message
        // argument prints all the texts if it is missing.
        assertTrue(AppRunner.texts(push).toString(), AppRunner.texts(push).contains("运营消息"));
        Switch system = push.findViewById(R.id.switch_system);
        assertTrue(system.isChecked());
        system.performClick();
        // the daily report push goes off with the system push
        assertFalse(((Switch) push.findViewById(R.id.switch_report)).isChecked());
        // The timing option is changed too, so the reopened screen must show it selected with its
        // time VISIBLE.
        push.findViewById(R.id.image_timing).performClick();
        runner.run(100);
        // Back with unsaved changes brings up a prompt whose btn_ok saves; the save toast and
        // finishing must follow.
        push.onBackPressed();
        runner.run(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        runner.run(1000);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(push.isFinishing());

        Activity again = open();
        assertFalse(((Switch) again.findViewById(R.id.switch_system)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.switch_report)).isChecked());
        assertTrue(again.findViewById(R.id.image_timing).isSelected());
        assertEquals(View.VISIBLE, again.findViewById(R.id.text_timing_time).getVisibility());
    }

    @Test
    public void unchangedSettingsWithNoStoredDimensionsCloseOnBack() {
        runner.login("13800000001", "123456");
        // The settings are written to the server first, with system and daily pushes set to 1 and
        // an empty dimension. With nothing changed on screen, back alone must finish the screen.
        MessageSettings.UserPushOption option = ApiClient.getMessageService().getMessageSettings().blockingFirst()
                .getData().getUserPushOption();
        option.setPushSysOption(1);
        option.setDailyPaperOption(1);
        option.setDimension("");
        ApiClient.getMessageService().saveMessageSettings(option).blockingFirst();
        Activity push = open();
        push.onBackPressed();
        runner.run(100);
        assertTrue(push.isFinishing());
    }

    @Test
    public void dailyReportSavedOffIsShownOffAgain() {
        runner.login("13800000001", "123456");
        Activity push = open();
        Switch system = push.findViewById(R.id.switch_system);
        Switch report = push.findViewById(R.id.switch_report);
        // system push off and on again takes the daily report along; then the report alone goes off
        system.performClick();
        system.performClick();
        assertTrue(report.isChecked());
        report.performClick();
        push.findViewById(R.id.save).performClick();
        runner.run(1000);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());

        Activity again = open();
        assertTrue(((Switch) again.findViewById(R.id.switch_system)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.switch_report)).isChecked());
    }
}
