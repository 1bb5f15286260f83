// Stand-in for SmartRefreshLayout 1.x (not served; 2.x is served, but under another package,
// com.scwang.smart.refresh.layout, than the 1.x package com.scwang.smartrefresh.layout the app
// imports): a plain layout that holds a header and its content and calls the refresh / load-more
// listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds an optional header (a child that is a RefreshHeader, shown only while refreshing and
 * briefly after) above its content. Pulling the content down from its top refreshes; pulling it
 * up at its end, or scrolling a RecyclerView to its end, loads more. autoRefresh starts a refresh
 * from code; the listener is called on the next turn of the main loop.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private RefreshHeader refreshHeader;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private final int touchSlop;
    private float downY;
    /** 0: no pull, 1: pulling down (refresh), -1: pulling up (load more). */
    private int pull;

    private final Runnable hideHeader = new Runnable() {
        @Override
        public void run() {
            if (state == RefreshState.None && refreshHeader != null) {
                refreshHeader.getView().setVisibility(GONE);
            }
        }
    };

    private final Runnable callRefresh = new Runnable() {
        @Override
        public void run() {
            if (state == RefreshState.Refreshing && refreshListener != null) {
                refreshListener.onRefresh(SmartRefreshLayout.this);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (refreshHeader == null && child instanceof RefreshHeader) {
            refreshHeader = (RefreshHeader) child;
            child.setVisibility(GONE);
        } else if (child instanceof RecyclerView) {
            // 列表滑到底部时加载更多
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    private boolean isHeader(View child) {
        return refreshHeader != null && child == refreshHeader.getView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        int headerHeight = 0;
        int maxWidth = 0;
        if (refreshHeader != null && refreshHeader.getView().getVisibility() != GONE) {
            View header = refreshHeader.getView();
            measureChild(header, widthMeasureSpec, heightMeasureSpec);
            headerHeight = header.getMeasuredHeight();
            maxWidth = header.getMeasuredWidth();
        }
        // 内容占据标题下方剩余的高度
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int rest = Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - headerHeight);
        int contentSpec = MeasureSpec.makeMeasureSpec(rest, heightMode);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isHeader(child) || child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            child.measure(getChildMeasureSpec(widthMeasureSpec, paddingH, lp.width),
                    getChildMeasureSpec(contentSpec, paddingV, lp.height));
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(maxWidth + paddingH, widthMeasureSpec),
                resolveSize(headerHeight + contentHeight + paddingV, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (refreshHeader != null && refreshHeader.getView().getVisibility() != GONE) {
            View header = refreshHeader.getView();
            header.layout(left, top, left + header.getMeasuredWidth(), top + header.getMeasuredHeight());
            top += header.getMeasuredHeight();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isHeader(child) || child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return track(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    /** Follows a drag; returns true once it is a pull this layout handles. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (pull == 0 && state == RefreshState.None) {
                    // Any drag past the touch slop counts as a pull, and nothing here moves while
                    // the finger drags. The library's layout makes the header and content follow
                    // the drag, and on release it refreshes only once the pull has reached the
                    // header's trigger height.
                    if (dy > touchSlop && enableRefresh && !contentCanScroll(-1)) {
                        pull = 1;
                    } else if (dy < -touchSlop && enableLoadMore && !contentCanScroll(1)) {
                        pull = -1;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pull == 1) {
                    autoRefresh();
                } else if (pull == -1) {
                    startLoadMore();
                }
                boolean handled = pull != 0;
                pull = 0;
                return handled;
            case MotionEvent.ACTION_CANCEL:
                pull = 0;
                break;
            default:
                break;
        }
        return pull != 0;
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isHeader(child) && child.getVisibility() == VISIBLE
                    && child.canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        state = newState;
        if (refreshHeader != null) {
            refreshHeader.onStateChanged(this, oldState, newState);
        }
    }

    private void startLoadMore() {
        if (state == RefreshState.None && enableLoadMore && loadMoreListener != null) {
            setState(RefreshState.Loading);
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        removeCallbacks(hideHeader);
        setState(RefreshState.Refreshing);
        if (refreshHeader != null) {
            // The header simply becomes visible above the content, unlike the library, which
            // slides it in with an animation before the refresh starts.
            refreshHeader.getView().setVisibility(VISIBLE);
        }
        post(callRefresh);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.None);
            int delay = refreshHeader == null ? 0 : refreshHeader.onFinish(this, success);
            // After the header's delay, the header is hidden by setting it to GONE, which makes
            // the content jump up. The library's layout instead animates the header back out of
            // view.
            postDelayed(hideHeader, Math.max(0, delay));
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (state == RefreshState.Loading) {
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        return refreshHeader;
    }
}
