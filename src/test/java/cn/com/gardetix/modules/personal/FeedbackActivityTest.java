/*
 * Walks FeedbackActivity through three steps. Submitting with empty text must only toast, and
 * add_photo must open ImageChooseActivity. A hand-built picker result then adds a photo to the
 * grid. The final submit is judged by the toast, the screen finishing, and the body recorded under
 * FEEDBACK by VIPTryoutActivityTest.received. That body must hold the text, contextType 91 and a
 * .png name. The photo is a real 60x40 PNG written to the cache directory.
 */
package cn.com.gardetix.modules.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback from the Me tab: empty text is refused, the photo picker opens, and the text with the
 * picked photo (uploaded first) is stored on the server as app feedback (contextType 91).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private final AppRunner runner = new AppRunner();

    @Test
    public void feedbackIsCheckedAndStored() throws Exception {
        runner.login("13800000001", "123456");
        Activity form = runner.launch(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)
                .putExtra("from", "from_feedback"), 500);
        form.findViewById(R.id.submit).performClick();
        runner.run(100);
        assertEquals("请输入您的反馈", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.add_photo).performClick();
        Activity chooser = runner.run(300);
        assertEquals(ImageChooseActivity.class, chooser.getClass());
        // the gallery is empty here: the person's pick is played by handing the picker's result back
        File png = new File(form.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The Parcel is written as a Uri followed by the mime type string, then rewound to
        // position 0 so Item.CREATOR reads it from the start.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Uri.fromFile(png), 0);
        parcel.writeString("image/png");
        parcel.setDataPosition(0);
        ArrayList<Item> picked = new ArrayList<>(Collections.singletonList(Item.CREATOR.createFromParcel(parcel)));
        // The chooser is finished and its result delivered to the form through the shadow. Its own
        // intent serves as the request, with the picked list under extra_result_selection_item.
        chooser.finish();
        shadowOf(form).receiveResult(chooser.getIntent(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_selection_item", picked));
        runner.run(100);
        assertEquals(View.VISIBLE, form.findViewById(R.id.grid_view).getVisibility());

        // Counting FEEDBACK entries first makes get(before) the entry this submit adds; for
        // example, 2 earlier entries means index 2.
        int before = VIPTryoutActivityTest.received("FEEDBACK").size();
        ((EditText) form.findViewById(R.id.edit_text)).setText("筛选条件希望能保存");
        form.findViewById(R.id.submit).performClick();
        runner.run(1000);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        String sent = VIPTryoutActivityTest.received("FEEDBACK").get(before).toString();
        assertTrue(sent, sent.contains("筛选条件希望能保存") && sent.contains("\"contextType\":91") && sent.contains(".png"));
    }
}
