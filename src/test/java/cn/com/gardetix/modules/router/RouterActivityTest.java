package cn.com.gardetix.modules.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.data.model.searchoptions.CompanySearchOptions;
import cn.com.gardetix.modules.entities.FragmentListActivity;
import cn.com.gardetix.modules.login.LoginActivity;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.react.ReactConstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The deep-link job: a gardetix://router link whose page parameter is Base64 JSON opens a detail
 * page in the React host, a list with its filters, or login for a page that needs it.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterActivityTest {
    private final AppRunner runner = new AppRunner();

    private Activity follow(String json) {
        // NO_WRAP keeps the encoded JSON on one line, so no line breaks end up inside the query
        // value.
        String page = Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
        Uri uri = new Uri.Builder().scheme("gardetix").authority("router").appendQueryParameter("page", page).build();
        Intent view = new Intent(Intent.ACTION_VIEW, uri).setPackage("cn.com.gardetix");
        return runner.launch(view.setClassName("cn.com.gardetix", RouterActivity.class.getName()), 1000);
    }

    @Test
    public void linksOpenDetailListOrLogin() {
        // The JSON name picks the target page; its params id travels on as an intent extra.
        Activity detail = follow("{\"name\":\"CompanyDetail\",\"params\":{\"id\":\"c1\"}}");
        assertEquals(MainReactActivity.class, detail.getClass());
        assertEquals("CompanyDetail", detail.getIntent().getStringExtra(ReactConstants.PAGE));
        assertEquals("c1", detail.getIntent().getStringExtra(ReactConstants.ID));

        Activity list = follow("{\"name\":\"CompanyList\",\"params\":{}}");
        assertEquals(FragmentListActivity.class, list.getClass());
        assertEquals("企业", list.getIntent().getStringExtra("title"));
        assertTrue(list.getIntent().getSerializableExtra("searchOptions") instanceof CompanySearchOptions);

        // The test never signs in, so a MyNotes link goes to login with a toast instead of the
        // page.
        assertEquals(LoginActivity.class, follow("{\"name\":\"MyNotes\"}").getClass());
        assertEquals("请登录后使用", ShadowToast.getTextOfLatestToast());
    }
}
