/*
 * Asks the adapter for each row's header id, reserves space above every row that starts a group,
 * and paints the headers over the list after the rows are drawn. Header holders are never attached
 * to the RecyclerView, so each id's holder is created, bound, measured and laid out once and then
 * cached. onDrawOver draws them by hand above the first row of each group, or pinned at the top
 * for the first visible child.
 */
package cn.com.gardetix.modules.widgets.recyclerview.sticky;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws each group's header above its first row, and keeps the current group's header pinned at
 * the top of a vertical list until the next group pushes it away.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {
    private final StickyRecyclerHeadersAdapter adapter;
    /**
     * Keyed by header id; a cached header keeps the data of the position it was first bound for
     * until invalidateHeaders clears the cache.
     */
    private final LongSparseArray<RecyclerView.ViewHolder> headers = new LongSparseArray<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Forgets the measured headers, e.g. after the data changed.
     */
    public void invalidateHeaders() {
        headers.clear();
    }

    private boolean hasNewHeader(int position) {
        if (position < 0 || position >= adapter.getItemCount()) {
            return false;
        }
        long id = adapter.getHeaderId(position);
        if (id < 0) {
            return false;
        }
        // Ids [1, 1, 2] give new headers at positions 0 and 2 only.
        return position == 0 || adapter.getHeaderId(position - 1) != id;
    }

    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headers.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The header gets the list's width less its horizontal padding, and whatever height it
            // wants.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
            header.measure(childWidth, childHeight);
            // Laying it out at the origin gives it the size that getItemOffsets and onDrawOver
            // read through getHeight.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headers.put(id, holder);
        }
        return holder.itemView;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && hasNewHeader(position)) {
            // Pushes the first row of a group down by the header's height, leaving room to draw
            // the header there.
            outRect.top = getHeader(parent, position).getHeight();
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        long previousId = -1;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            long id = adapter.getHeaderId(position);
            if (id < 0 || (i > 0 && id == previousId && !hasNewHeader(position))) {
                continue;
            }
            // Below the top child, a header is drawn only where its group starts.
            if (i > 0 && !hasNewHeader(position)) {
                continue;
            }
            previousId = id;
            View header = getHeader(parent, position);
            int top = child.getTop() - header.getHeight();
            // The top child's header is drawn even in the middle of its group and clamped to 0, so
            // it stays pinned.
            if (i == 0) {
                // 吸顶：第一个可见分组的头部固定在顶部，直到下一组把它推走
                top = Math.max(0, top);
                if (i + 1 < count) {
                    View next = parent.getChildAt(i + 1);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && hasNewHeader(nextPosition)) {
                        // If the next child starts a group, the pinned header ends no lower than
                        // the top of that group's header, which is next.getTop() minus the header
                        // height. For example, a height of 40 and a next top of 100 cap top at 20.
                        top = Math.min(top, next.getTop() - header.getHeight() * 2);
                    }
                }
            }
            canvas.save();
            // Headers were laid out at the origin, so the canvas is moved to the left padding and
            // the computed top before drawing.
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }
}
