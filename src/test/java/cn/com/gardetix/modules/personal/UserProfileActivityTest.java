/*
 * Opens the profile screen against the server and checks four things. Field edits go through edit,
 * which opens the field's editor, sets its text and saves. A malformed e-mail keeps the editor
 * open with a toast and a valid position closes it; the position and the gender chosen in the
 * dialog are then read back after reopening. The card test hands the fragment a gallery result for
 * a PNG it writes itself and reads the stored cards back from the server. A content Uri without a
 * file path must give a toast, and recreating the activity must leave exactly one profile
 * fragment.
 */
package cn.com.gardetix.modules.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.personal.BusinessCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Profile: the server's profile is shown; a field edited in the editor (a bad e-mail refused) and
 * the gender picked in the dialog are saved on the server and shown when the screen opens again;
 * a business-card photo picked from the gallery is uploaded and stored as the card.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {
    private final AppRunner runner = new AppRunner();

    private Activity open() {
        return runner.launch(new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class), 1000);
    }

    /**
     * Returns the editor so the caller can check isFinishing: it stays open when the input is
     * refused and finishes after an accepted save.
     */
    private Activity edit(Activity profile, int item, String text) {
        profile.findViewById(item).performClick();
        Activity editor = runner.run(300);
        ((EditText) editor.findViewById(R.id.edit_text)).setText(text);
        editor.findViewById(R.id.save).performClick();
        runner.run(1000);
        return editor;
    }

    @Test
    public void editedFieldsAreSavedAndShownAgain() {
        runner.login("13800000002", "abc123");
        Activity profile = open();
        // The company is the second account's value from the server, which checks that the profile
        // has loaded before any edit.
        assertEquals("北辰创投", ((TextView) profile.findViewById(R.id.company)).getText().toString());

        Activity editor = edit(profile, R.id.item_email, "lisi-at-example");
        assertEquals("请输入正确的邮箱格式", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        editor.finish();
        assertTrue(edit(profile, R.id.item_position, "合伙人").isFinishing());

        profile.findViewById(R.id.item_gender).performClick();
        runner.run(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.male).performClick();
        runner.run(1000);

        // A fresh launch reads from the server, so these checks fail if the edits only changed the
        // open screen.
        Activity again = open();
        assertEquals("合伙人", ((TextView) again.findViewById(R.id.position)).getText().toString());
        assertEquals("男", ((TextView) again.findViewById(R.id.gender)).getText().toString());
    }

    @Test
    public void businessCardPhotoFromGalleryIsUploadedAndStored() throws Exception {
        runner.login("13800000001", "123456");
        Activity profile = open();
        profile.findViewById(R.id.card_1_container).performClick();
        runner.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        runner.run(300);
        // The last intent in runner.external must be ACTION_CHOOSER: the gallery button hands the
        // pick to a system chooser, so the test plays the gallery's part below.
        assertEquals(Intent.ACTION_CHOOSER, runner.external.get(runner.external.size() - 1).getAction());
        // the gallery's part: the person picks a PNG
        File png = new File(profile.getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 60 × 40 ARGB bitmap compressed to PNG gives a real image file for the upload to
            // read. The try-with-resources block closes the stream before the file is used.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Fragment fragment = ((FragmentActivity) profile).getSupportFragmentManager().findFragmentById(R.id.container);
        // The result goes straight to the fragment in R.id.container with request code 201 and
        // RESULT_OK; a file Uri is used so a path can be read from it.
        fragment.onActivityResult(201, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        runner.run(1500);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // Reading the cards back through the personal service checks that the upload was stored:
        // the first card must have type 1 and an image path ending in .png.
        List<BusinessCard> cards = ApiClient.getPersonalService().getBusinessCards().blockingFirst().getData();
        assertEquals(1, cards.get(0).getType());
        assertTrue(cards.get(0).getImgSrc(), cards.get(0).getImgSrc().endsWith(".png"));
    }

    @Test
    public void galleryPickWithoutFilePathIsRefusedWithoutCrash() {
        runner.login("13800000001", "123456");
        Activity profile = open();
        Fragment fragment = ((FragmentActivity) profile).getSupportFragmentManager().findFragmentById(R.id.container);
        // a picked content Uri for which no file path can be read
        fragment.onActivityResult(201, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        runner.run(100);
        assertEquals("无法读取所选图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recreatedScreenHoldsOneProfile() {
        runner.login("13800000001", "123456");
        // setup takes the activity through create, start and resume, and recreate destroys and
        // rebuilds it as on a configuration change. Counting UserProfileFragment instances then
        // shows that the restored fragment was not joined by a second one.
        ActivityController<UserProfileActivity> controller = Robolectric.buildActivity(UserProfileActivity.class).setup();
        controller.recreate();
        int profiles = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            profiles += fragment instanceof UserProfileFragment ? 1 : 0;
        }
        assertEquals(1, profiles);
    }
}
