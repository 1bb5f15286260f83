package cn.com.gardetix.modules.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout drawn as a row of segments; setTabTexts names the tabs (and makes them when there
 * are none yet, e.g. without a ViewPager).
 */
public class SegmentedTabLayout extends TabLayout {

    public SegmentedTabLayout(Context context) {
        super(context);
    }

    public SegmentedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabTexts(String[] texts) {
        if (texts == null) {
            return;
        }
        for (int i = 0; i < texts.length; i++) {
            Tab tab = getTabAt(i);
            if (tab == null) {
                addTab(newTab().setText(texts[i]), false);
            } else {
                tab.setText(texts[i]);
            }
        }
        if (getSelectedTabPosition() < 0 && getTabCount() > 0) {
            selectTab(getTabAt(0));
        }
    }
}
