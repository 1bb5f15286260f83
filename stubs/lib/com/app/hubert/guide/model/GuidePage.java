/*
 * Stand-in for NewbieGuide's GuidePage (com.app.hubert.guide), which no registry here serves. A plain
 * stand-in written from the app's calls: it lays each page over the activity in turn.
 */
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** One page of a guide: its layout, the view that moves on, its background and highlights. */
public class GuidePage {

    private int layoutResId;
    private int[] clickToDismissIds = new int[0];
    private int backgroundColor = 0xB2000000;
    private boolean everywhereCancelable = true;
    private final List<View> highLights = new ArrayList<>();

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    /** A view the page points at. */
    public GuidePage addHighLight(View view) {
        if (view != null) highLights.add(view);
        return this;
    }

    /** Whether a tap anywhere on the page moves on. */
    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }

    /** The page's layout and the ids in it whose click moves on. */
    public GuidePage setLayoutRes(int resId, int... id) {
        layoutResId = resId;
        clickToDismissIds = id == null ? new int[0] : id;
        return this;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public int[] getClickToDismissIds() {
        return clickToDismissIds;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public List<View> getHighLights() {
        return highLights;
    }
}
