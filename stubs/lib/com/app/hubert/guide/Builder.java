/*
 * Stand-in for NewbieGuide's Builder (com.app.hubert.guide), which no registry here serves. A plain
 * stand-in written from the app's calls: it lays each page over the activity in turn.
 */
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/** Collects the pages of a guide and shows it. */
public class Builder {

    private final Activity activity;
    private String label;
    private final List<GuidePage> pages = new ArrayList<>();

    Builder(Activity activity) {
        this.activity = activity;
    }

    /** Names the guide; its overlay carries the label as tag. */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    /** Shows the first page over the activity. */
    public Controller show() {
        Controller controller = new Controller(activity, label, pages);
        controller.show();
        return controller;
    }
}
