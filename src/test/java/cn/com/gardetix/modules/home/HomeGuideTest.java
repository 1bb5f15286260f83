/*
 * Walks the onboarding chain for an account on its first sign-in, and separately checks the tag
 * search's limit. tap finds a grid or list option by title through the adapter and clicks it;
 * search types a keyword, waits, then taps the option whose title equals the keyword, so the
 * keyword must be an exact tag name. The tag search's result reaches the tags screen by hand
 * through receiveResult.
 */
package cn.com.gardetix.modules.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.AbsListView;
import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;
import cn.com.gardetix.data.model.home.HomeSettingData;
import cn.com.gardetix.data.model.home.HomeTagBean;
import cn.com.gardetix.modules.filter.model.SingleLevelItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Onboarding after the first sign-in (industries, tags with the tag search returning "tags",
 * profile) and the tag search's limit of 20 tags.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeGuideTest {
    private final AppRunner runner = new AppRunner();

    private static void tap(AbsListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((SingleLevelItem) list.getAdapter().getItem(i)).getTitle())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                // Stops at the first matching title.
                return;
            }
        }
        // Fails with the missing title rather than doing nothing.
        throw new AssertionError(title + " not listed");
    }

    /** Types a keyword into the tag search and taps the found tag. */
    private Activity search(Activity search, String keyword) {
        ((EditText) search.findViewById(R.id.search_edit)).setText(keyword);
        runner.run(500);
        tap(search.findViewById(R.id.list_view), keyword);
        return search;
    }

    @Test
    public void onboardingSavesIndustryAndTagsThenShowsProfile() {
        // For this account, the first sign-in leaves the industry guide in front.
        Activity guide = runner.login("13800000002", "abc123");
        assertEquals(HomeGuideIndustryActivity.class, guide.getClass());
        tap(guide.findViewById(R.id.grid_view), "人工智能");
        guide.findViewById(R.id.next).performClick();
        Activity tags = runner.run(800);
        assertEquals(HomeGuideTagsActivity.class, tags.getClass());

        tags.findViewById(R.id.search).performClick();
        Activity search = search(runner.run(300), "大数据");
        search.findViewById(R.id.done).performClick();
        ShadowActivity shadow = shadowOf(search);
        // Robolectric does not hand the search screen's result back by itself; its result code and
        // intent go to the tags screen, keyed by the search's intent.
        shadowOf(tags).receiveResult(search.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        // One tag was picked in search, so the count reads 1.
        assertTrue(AppRunner.texts(runner.run(100)).contains("关注了1个标签"));
        tags.findViewById(R.id.next).performClick();
        Activity info = runner.run(1000);
        assertEquals(HomeGuideInfoActivity.class, info.getClass());
        // The profile step shows the signed-in number with its 86 prefix.
        assertTrue(AppRunner.texts(info).contains("86.13800000002"));

        info.findViewById(R.id.done).performClick();
        runner.run(300).findViewById(R.id.home_filter).performClick();
        // Settings opened from home confirm that both the industry and the tag were saved.
        assertTrue(AppRunner.texts(runner.run(1000)).containsAll(java.util.Arrays.asList("关注了1个行业", "大数据")));
    }

    @Test
    public void tagSearchRefusesATwentyFirstTag() {
        LinkedHashMap<String, HomeSettingData> chosen = new LinkedHashMap<>();
        // Ids 100 to 119 make exactly 20 chosen tags, the limit, so the next pick would be the
        // twenty-first.
        for (int i = 100; i < 120; i++) {
            HomeSettingData tag = new HomeSettingData();
            tag.setContextType(50);
            tag.setContextId(String.valueOf(i));
            tag.setContextName("标签" + i);
            // Keyed by context id, the same value the tag carries.
            chosen.put(tag.getContextId(), tag);
        }
        HomeTagBean bean = new HomeTagBean();
        bean.setData(chosen);
        Activity search = runner.launch(new Intent(RuntimeEnvironment.getApplication(), HomeTagSearchActivity.class)
                .putExtra("key", new Gson().toJson(bean)), 500);
        search(search, "云计算");
        // Picking 云计算 is refused with the limit toast.
        assertEquals("最多可关注20个标签", ShadowToast.getTextOfLatestToast());
    }
}
