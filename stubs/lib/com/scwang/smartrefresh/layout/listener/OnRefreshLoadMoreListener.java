// Stand-in for SmartRefreshLayout 1.x (not served): both callbacks in one listener.
package com.scwang.smartrefresh.layout.listener;

/**
 * A listener for both refresh and load-more, as list screens implement it.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
