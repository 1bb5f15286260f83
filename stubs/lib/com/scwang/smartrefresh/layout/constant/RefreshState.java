// Stand-in for SmartRefreshLayout 1.x (not served): the states SmartRefreshLayout reports.
package com.scwang.smartrefresh.layout.constant;

/**
 * What a refresh layout is doing: nothing, refreshing (pulled down) or loading more (pulled up).
 */
public enum RefreshState {
    None,
    Refreshing,
    Loading
}
