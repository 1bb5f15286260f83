/*
 * Each test launches MainActivity as a visitor or after signing in, then drives one part of the
 * home tab. attentionPage finds the second pager page among the home fragment's child fragments,
 * and texts collects that page's visible text, so checks on it ignore the rest of the screen. scan
 * chains the scan screen with a faked answer from the camera or gallery app, replayed from the
 * last intent runner.external recorded.
 */
package cn.com.gardetix.modules.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.king.zxing.util.CodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.modules.deals.ExitsDealsActivity;
import cn.com.gardetix.modules.deals.FinancingDealsActivity;
import cn.com.gardetix.modules.deals.MADealsActivity;
import cn.com.gardetix.modules.deals.NewIssueDealsActivity;
import cn.com.gardetix.modules.filter.model.SingleLevelItem;
import cn.com.gardetix.modules.main.MainActivity;
import cn.com.gardetix.modules.react.MainReactActivity;
import cn.com.gardetix.modules.webview.WebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home tab of the main screen: the event feed, "我的关注" (visitor 4013 branch and followed
 * industries), the banner, the deal shortcut buttons, the message badge and the QR scan.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final AppRunner runner = new AppRunner();
    private final Context ctx = RuntimeEnvironment.getApplication();


    private Activity main() {
        // Launches without signing in unless the test logged in first; the 1500 run lets the feed
        // load.
        return runner.launch(new Intent(ctx, MainActivity.class), 1500);
    }

    /** The "我的关注" page of the home pager (kept alive off screen). */
    private static View attentionPage(Activity main) {
        // The home tab is the fragment tagged fragment#0; its child manager holds the pager pages.
        Fragment home = ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("fragment#0");
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeAttentionFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no attention page");
    }

    private static List<String> texts(View view, List<String> out) {
        // Depth-first over the tree; each view's own visibility is checked, not its parents', so
        // text inside a hidden group is still collected, and Buttons and other TextView subclasses
        // count too.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void visitorSeesEventFeedButMyAttentionAndSettingsAreBlocked() {
        Activity main = main();
        // A visitor still gets the event feed.
        assertTrue(AppRunner.texts(main).contains("康源生物"));
        // a visitor can still swipe to the second page: the server's 4013 leaves it empty
        ((ViewPager) main.findViewById(R.id.home_pager)).setCurrentItem(1);
        runner.run(500);
        // The visible empty view is how the 4013 answer shows on this page.
        assertEquals(View.VISIBLE, attentionPage(main).findViewById(R.id.empty).getVisibility());
        main.findViewById(R.id.home_filter).performClick();
        // For a visitor home_filter opens no settings screen; MainActivity stays in front under a
        // dialog.
        assertEquals(MainActivity.class, runner.run(300).getClass());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myAttentionShowsEventsOfTheIndustriesFollowedInSettings() {
        // login returns the screen then in front, which is finished so the main screen comes back.
        runner.login("13800000001", "123456").finish();
        Activity main = runner.run(300);
        ((ViewPager) main.findViewById(R.id.home_pager)).setCurrentItem(1);
        runner.run(500);
        // Before any industry is followed, this feed entry is absent from the page.
        assertFalse(texts(attentionPage(main), new ArrayList<>()).contains("康源生物"));
        main.findViewById(R.id.home_filter).performClick();
        Activity setting = runner.run(1000);
        AbsListView grid = setting.findViewById(R.id.grid_view);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Picks 医疗健康 by item title; the button below saves and returns to the main screen.
            if ("医疗健康".equals(((SingleLevelItem) grid.getAdapter().getItem(i)).getTitle())) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            }
        }
        setting.findViewById(R.id.button).performClick();
        assertEquals(MainActivity.class, runner.run(1500).getClass());
        // The same main reference is read after settings close, and the page now includes the
        // entry it lacked above.
        assertTrue(texts(attentionPage(main), new ArrayList<>()).contains("康源生物"));
    }

    @Test
    public void bannerTapOpensTheAdLink() {
        Activity main = main();
        View banner = main.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        ViewGroup pages = banner.findViewById(R.id.view_pager);
        // Every banner page is tapped; the check below sees only the activity in front after all
        // taps.
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
        }
        Activity web = runner.run(300);
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals("https://www.capview.example/activity/ad1.html", web.getIntent().getStringExtra("url"));
    }

    @Test
    public void quickButtonsOpenTheDealLists() {
        Activity main = main();
        // Parallel arrays: buttons[i] must open screens[i].
        int[] buttons = {R.id.event_financing, R.id.event_merger, R.id.event_exit, R.id.event_ipo};
        Class<?>[] screens = {FinancingDealsActivity.class, MADealsActivity.class, ExitsDealsActivity.class, NewIssueDealsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Activity deals = runner.run(200);
            assertEquals(screens[i], deals.getClass());
            deals.finish();
            // A short run so each deal screen is gone before the next button is tapped.
            runner.run(50);
        }
    }

    @Test
    public void messageIconTurnsRedWhenThereAreUnreadMessages() {
        // A second test account, whose unread messages turn the icon red.
        runner.login("13800000002", "abc123").finish();
        Activity main = runner.run(500);
        ImageView message = main.findViewById(R.id.message);
        assertEquals(R.drawable.ic_message_red, shadowOf(message.getDrawable()).getCreatedFromResId());
    }

    /** Taps 扫一扫, then the scan screen's button, and hands back the picture as the camera or gallery app does. */
    private Activity scan(Activity main, int button, Intent picture) {
        main.findViewById(R.id.sweep_code).performClick();
        Activity scan = runner.run(500);
        scan.findViewById(button).performClick();
        runner.run(100);
        // runner.external keeps intents sent outside the app; the last one is the camera or
        // gallery request, and replaying it with RESULT_OK delivers the picture as that app's
        // answer.
        shadowOf(scan).receiveResult(runner.external.get(runner.external.size() - 1), Activity.RESULT_OK, picture);
        return runner.run(1000);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedQrCodeOpensTheAppLinkOrTheWebPage() {
        runner.login("13800000001", "123456").finish();
        Activity main = runner.run(300);
        // The page parameter is the Base64 of a JSON naming the page and its id; NO_WRAP leaves
        // out line breaks so the value stays on one line in the query.
        String page = Base64.encodeToString("{\"name\":\"CompanyDetail\",\"params\":{\"id\":\"c1\"}}".getBytes(), Base64.NO_WRAP);
        Uri link = new Uri.Builder().scheme("gardetix").authority("router").appendQueryParameter("page", page).build();
        // The camera path hands over the picture as a Bitmap in extra "data"; the QR code is 400
        // pixels square.
        Activity detail = scan(main, R.id.camera, new Intent().putExtra("data", CodeUtils.createQRCode(link.toString(), 400)));
        assertEquals(MainReactActivity.class, detail.getClass());
        // The id c1 from the decoded link reaches the detail page.
        assertEquals("c1", detail.getIntent().getStringExtra("id"));
        detail.finish();

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The gallery path reads an image through a content URI, so the QR code is first encoded
        // to PNG bytes.
        CodeUtils.createQRCode("https://www.capview.example/", 400).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picture = Uri.parse("content://media/external/images/media/1");
        // Registering the stream makes the content resolver return these bytes for that URI.
        shadowOf(ctx.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        // Gallery answers carry the URI as the intent's data instead of a bitmap.
        Activity web = scan(main, R.id.gallery, new Intent().setData(picture));
        assertEquals(WebViewActivity.class, web.getClass());
        // A plain web address opens the web page, not the app's router.
        assertEquals("https://www.capview.example/", web.getIntent().getStringExtra("url"));
    }
}
