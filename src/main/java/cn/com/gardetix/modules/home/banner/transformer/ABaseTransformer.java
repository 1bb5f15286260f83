package cn.com.gardetix.modules.home.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Base of the banner's page transformers: it resets a page before the subclass applies its own
 * transform in onTransform.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    /**
     * Applies the subclass's effect to a page; position is -1 (left), 0 (centre) or 1 (right) and
     * anything in between while swiping.
     */
    protected abstract void onTransform(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        // 不翻页的变换把页面钉在原处，翻页的变换从原位开始
        page.setTranslationX(isPagingEnabled() ? 0f : -page.getWidth() * position);
        onTransform(page, position);
    }

    /**
     * Whether pages slide with the swipe (true) or stay in place for the subclass to move.
     */
    public boolean isPagingEnabled() {
        return false;
    }
}
