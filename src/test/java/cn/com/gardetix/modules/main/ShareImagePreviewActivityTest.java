/*
 * Starts MainReactActivity on a FundDetail page, then calls MainReactJavaModule.share directly
 * with the arguments the React side would pass. The share dialog's image option leads to
 * ShareImagePreviewActivity, which must show the title and a non-null drawable. Its share button
 * must start a chooser whose wrapped intent has type image/png. Intents started outside the app
 * are read from runner.external, newest last.
 */
package cn.com.gardetix.modules.main;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.react.MainReactJavaModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The picture-share job: a detail page shared as a picture is captured, previewed under its title
 * and handed to Android's share sheet as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareImagePreviewActivityTest {
    @Test
    public void pageIsCapturedPreviewedAndShared() {
        AppRunner runner = new AppRunner();
        Activity host = runner.launch(new Intent(RuntimeEnvironment.getApplication(), MainReactActivity.class)
                .putExtra("page", "FundDetail").putExtra("id", "f1"), 500);
        // JavaOnlyMap is an in-memory ReadableMap, so the arguments are built without any JS
        // bridge.
        JavaOnlyMap args = new JavaOnlyMap();
        args.putString("id", "f1");
        args.putInt("type", 3);
        args.putString("title", "远景一期基金");
        args.putInt("reactTag", 1);
        ((ReactApplication) host.getApplication()).getReactNativeHost().getReactInstanceManager()
                .getCurrentReactContext().getNativeModule(MainReactJavaModule.class).share(args);
        runner.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.image).performClick();
        // After 2500 ms of running, the preview must be in front.
        Activity preview = runner.run(2500);
        assertEquals(ShareImagePreviewActivity.class, preview.getClass());
        assertTrue(AppRunner.texts(preview).contains("远景一期基金"));
        assertNotNull(((ImageView) preview.findViewById(R.id.image)).getDrawable());
        preview.findViewById(R.id.share).performClick();
        runner.run(200);
        // The last entry is the most recently started external intent; the chooser carries the
        // real share intent in EXTRA_INTENT.
        Intent chooser = runner.external.get(runner.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/png", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }
}
