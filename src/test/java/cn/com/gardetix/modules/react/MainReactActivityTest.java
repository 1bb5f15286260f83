/*
 * Signs in and launches the React host with page and id extras, then reads the launch options from
 * its delegate. The options must hold the page name and params, the server base URL with app/
 * appended, and an Authorization header built from the stored login. The test then gets the bridge
 * module from the application's current React context and calls gopage with a PdfViewer page. It
 * checks that the native PDF screen opens with the given title.
 */
package cn.com.gardetix.modules.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.data.model.login.LoginResponse;
import cn.com.gardetix.modules.report.PdfViewerActivity;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.reservoir.Reservoir;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/**
 * The React host job: the app's delegate hands the JS app the page and id the host screen was
 * started with, the server address and the signed-in user's token, and the JS bridge module
 * registered by the application routes pages natively.
 */
@RunWith(RobolectricTestRunner.class)
public class MainReactActivityTest {
    @Test
    public void hostHandsPageAndLoginToJsAndBridgeOpensNativeScreens() throws Exception {
        AppRunner runner = new AppRunner();
        runner.login("13800000001", "123456");
        MainReactActivity host = (MainReactActivity) runner.launch(new Intent(RuntimeEnvironment.getApplication(), MainReactActivity.class)
                .putExtra(ReactConstants.PAGE, "FundDetail").putExtra(ReactConstants.ID, "f1"), 500);
        // The delegate is cast to the app's own delegate type to reach getLaunchOptions. The
        // options are nested bundles: page holds name and params, and headers holds Authorization.
        Bundle options = ((MainReactActivity.MainReactActivityDelegate) host.createReactActivityDelegate()).getLaunchOptions();
        assertEquals("FundDetail", options.getBundle("page").getString("name"));
        assertEquals("f1", options.getBundle("page").getBundle("params").getString("id"));
        assertEquals(StubServer.baseUrl() + "app/", options.getString("cvsURL"));
        LoginResponse login = Reservoir.get(Constants.FileCacheKeys.LOGIN_RESPONSE, LoginResponse.class);
        // The expected header is the token type, one space, then the access token, both taken from
        // the login response read from Reservoir.
        assertEquals(login.getToken_type() + " " + login.getAccess_token(), options.getBundle("headers").getString("Authorization"));

        MainReactJavaModule bridge = ((ReactApplication) host.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext().getNativeModule(MainReactJavaModule.class);
        // The map mirrors what JS would pass: a name that selects the native screen, and a params
        // map with the title and a file URL on the stub server.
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
