package cn.com.gardetix.modules.react;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.modules.report.PdfViewerActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The React host job: the host screen shows the app's component with the page and id it was
 * started with, and the JS bridge module registered by the application routes pages natively.
 */
@RunWith(RobolectricTestRunner.class)
public class MainReactActivityTest {
    @Test
    public void hostShowsPageAndBridgeOpensNativeScreens() {
        AppRunner runner = new AppRunner();
        Activity host = runner.launch(new Intent(RuntimeEnvironment.getApplication(), MainReactActivity.class)
                .putExtra(ReactConstants.PAGE, "FundDetail").putExtra(ReactConstants.ID, "f1"), 500);
        assertTrue(AppRunner.texts(host).get(0).startsWith("Component: CvsApp2\nPage: FundDetail\nid: f1"));

        MainReactJavaModule bridge = ((ReactApplication) host.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext().getNativeModule(MainReactJavaModule.class);
        JavaOnlyMap params = new JavaOnlyMap();
        params.putString("title", "年度报告");
        params.putString("fileUrl", StubServer.baseUrl() + "file/r1.pdf");
        JavaOnlyMap page = new JavaOnlyMap();
        page.putString("name", "PdfViewer");
        page.putMap("params", params);
        bridge.gopage(page);
        Activity pdf = runner.run(500);
        assertEquals(PdfViewerActivity.class, pdf.getClass());
        assertEquals("年度报告", pdf.getIntent().getStringExtra("title"));
    }
}
