/*
 * Signs in, skips past the screen that login ends on, opens the main screen's Me tab and then
 * checks that tab's fragment view. One test uses an account whose status is expired: it checks the
 * account text, the level text, that the VIP banner is visible, and that the bell shows the
 * ic_message_red drawable. The other test presses eight menu entries in turn and checks that each
 * one opens its expected screen.
 */
package cn.com.gardetix.modules.personal;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.modules.message.MessageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "Me" tab of the main screen: account overview, level, VIP banner, unread bell, and the
 * menu entries that open the personal screens.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {
    private final AppRunner runner = new AppRunner();

    /**
     * Returns the view of the fragment tagged fragment#4, found after the tab_me press has had
     * time to run. The menu and banner ids are looked up in this view.
     */
    private View meTab(String phone, String password) {
        runner.login(phone, password).findViewById(R.id.skip).performClick();
        Activity main = runner.run(500);
        main.findViewById(R.id.tab_me).performClick();
        runner.run(1000);
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("fragment#4").getView();
    }

    @Test
    public void meTabShowsAccountLevelBannerAndUnreadBell() {
        View me = meTab("13800000002", "abc123");
        List<String> texts = AppRunner.texts(runner.front());
        assertTrue(texts.toString(), texts.contains("86.13800000002"));
        // userStatus 3 (expired) is no member: the level says so and the become-VIP banner shows
        assertTrue(texts.toString(), texts.contains("专业版到期"));
        assertEquals(View.VISIBLE, me.findViewById(R.id.become_vip_banner).getVisibility());
        ImageView bell = me.findViewById(R.id.message);
        // The drawable's shadow reports the resource it was created from, which lets the
        // ImageView's image be compared with a resource id.
        assertEquals(R.drawable.ic_message_red, shadowOf(bell.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        View me = meTab("13800000001", "123456");
        int[] ids = {R.id.message, R.id.user_profile_layout, R.id.item_activity, R.id.my_follow, R.id.my_note,
                R.id.my_favorite, R.id.item_feedback, R.id.item_settings};
        Class<?>[] screens = {MessageActivity.class, UserProfileActivity.class, ActivityCenterActivity.class,
                MyFollowersItemActivity.class, MyNotesActivity.class, MyFavoritesActivity.class, FeedbackActivity.class,
                SettingsActivity.class};
        // ids and screens are paired by index, so an entry added to one array needs its screen at
        // the same position in the other. Each opened screen is finished and the looper run before
        // the next press, so the Me tab is in front again.
        for (int i = 0; i < ids.length; i++) {
            me.findViewById(ids[i]).performClick();
            Activity opened = runner.run(300);
            assertEquals(screens[i], opened.getClass());
            opened.finish();
            runner.run(100);
        }
    }
}
