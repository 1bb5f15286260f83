/*
 * Implements a secondary filter drawer that inflates the shared view_filter layout, hides its
 * bottom bar, and stacks section views in a vertical container. Clicks on back, reset and done are
 * bound through ButterKnife and forwarded to an optional OnEventListener. Callers can read the
 * stacked sections back by index.
 */
package cn.com.gardetix.modules.filter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.filter.section.SectionView;

public class ChildSearchDrawer extends FrameLayout {

    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;

    private OnEventListener onEventListener;

    public ChildSearchDrawer(Context context) {
        super(context);
        // The layout must be inflated before ButterKnife.bind, because binding looks up the
        // container, back and bottom_bar ids among the children that were just inflated.
        inflate(context, R.layout.view_filter, this);
        ButterKnife.bind(this);
        bottomBar.setVisibility(GONE);
    }

    public void addChild(View childView) {
        container.addView(childView);
    }

    public void addSection(SectionView sectionView) {
        container.addView(sectionView);
    }

    public int getSectionCount() {
        return container.getChildCount();
    }

    /**
     * addChild accepts any View, so this cast throws ClassCastException if the child at that
     * position is not a SectionView.
     */
    public SectionView getSection(int position) {
        return (SectionView) container.getChildAt(position);
    }

    public void setBackVisibility(int visibility) {
        back.setVisibility(visibility);
    }

    /**
     * With no listener set, all three clicks are ignored.
     */
    @OnClick({R.id.back, R.id.reset, R.id.done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (onEventListener != null) {
                    onEventListener.onBack();
                }
                break;
            case R.id.reset:
                if (onEventListener != null) {
                    onEventListener.onReset();
                }
                break;
            case R.id.done:
                if (onEventListener != null) {
                    onEventListener.onDone();
                }
                break;
        }
    }

    public interface OnEventListener {
        void onBack();
        void onReset();
        void onDone();
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }
}
