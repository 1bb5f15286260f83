package cn.com.gardetix.modules.filter.section;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Base of every block in the filter drawer: a vertical view with a title that can be cleared back
 * to its unselected state.
 */
public abstract class SectionView extends LinearLayout {

    public SectionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public abstract void setTitle(String title);

    /**
     * Clears every selection of the section.
     */
    public abstract void reset();
}
