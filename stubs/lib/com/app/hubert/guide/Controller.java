/*
 * Stand-in for NewbieGuide's Controller (com.app.hubert.guide), which no registry here serves. A plain
 * stand-in written from the app's calls: it lays each page over the activity in turn.
 */
package com.app.hubert.guide;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

/**
 * Shows the pages one at a time in a full-screen layer on the activity's decor view. Clicking a
 * page's given view (or anywhere, when the page allows it) shows the next page; after the last
 * the layer is removed.
 */
public class Controller {

    private final Activity activity;
    private final String label;
    private final List<GuidePage> pages;
    private FrameLayout layer;
    private int current = -1;

    Controller(Activity activity, String label, List<GuidePage> pages) {
        this.activity = activity;
        this.label = label;
        this.pages = pages;
    }

    public void show() {
        if (pages.isEmpty() || activity.isFinishing()) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        layer = new FrameLayout(activity);
        layer.setTag(label);
        layer.setClickable(true);
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showPage(0);
    }

    private void showPage(int index) {
        if (index >= pages.size()) {
            remove();
            return;
        }
        current = index;
        final GuidePage page = pages.get(index);
        layer.removeAllViews();
        layer.setBackgroundColor(page.getBackgroundColor());
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(current + 1);
            }
        };
        layer.setOnClickListener(page.isEverywhereCancelable() ? next : null);
        if (page.getLayoutResId() != 0) {
            View content = LayoutInflater.from(activity).inflate(page.getLayoutResId(), layer, false);
            layer.addView(content);
            for (int id : page.getClickToDismissIds()) {
                View target = content.findViewById(id);
                if (target != null) target.setOnClickListener(next);
            }
        }
    }

    /** Takes the guide off the screen. */
    public void remove() {
        if (layer != null && layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        layer = null;
        current = -1;
    }
}
