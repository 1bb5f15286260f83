// Stand-in for SmartRefreshLayout 1.x (not served): the header a refresh layout shows.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * A view placed in a SmartRefreshLayout (in XML) to show the refresh state above the content.
 * The layout shows it while refreshing and hides it again after a finish.
 */
public interface RefreshHeader {

    /** The view to show, usually the header itself. */
    View getView();

    /** The layout moved from one state to another. */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /**
     * A refresh finished; returns how many milliseconds the header stays visible to show the
     * result before the layout hides it.
     */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
