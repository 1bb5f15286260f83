package cn.com.gardetix.modules.report;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.gardetix.AppRunner;
import cn.com.gardetix.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chart image viewer: opened at the tapped chart of the chart list, it keeps the chart as a
 * favourite on the server (shown filled on the next opening) until the favourite is removed.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportImageViewerActivityTest {
    private final AppRunner runner = new AppRunner();

    /** Opens the viewer as the chart list does for its second chart (source 0, no keyword). */
    private Activity open() {
        ReportImageViewerActivity.start(runner.front(), 0, 1, null);
        return runner.run(1500);
    }

    private static int collectIcon(Activity viewer) {
        return shadowOf(((ImageView) viewer.findViewById(R.id.collect_button)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void chartIsKeptAsFavouriteUntilRemoved() {
        runner.login("13800000002", "abc123");
        Activity viewer = open();
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("企业服务 图2：市场规模", ((TextView) viewer.findViewById(R.id.description)).getText().toString());
        assertEquals(R.drawable.ic_image_fav, collectIcon(viewer));
        viewer.findViewById(R.id.collect_button).performClick();
        runner.run(1000);
        assertEquals(R.drawable.ic_image_fav_fill, collectIcon(viewer));

        viewer.finish();
        viewer = open();
        assertEquals(R.drawable.ic_image_fav_fill, collectIcon(viewer));
        viewer.findViewById(R.id.collect_button).performClick();
        runner.run(1000);
        assertEquals(R.drawable.ic_image_fav, collectIcon(viewer));
        viewer.finish();
        assertEquals(R.drawable.ic_image_fav, collectIcon(open()));
    }
}
