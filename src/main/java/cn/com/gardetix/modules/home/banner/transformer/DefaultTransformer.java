/*
 * Page transformer that leaves pages unchanged while scrolling and keeps paging enabled.
 */
package cn.com.gardetix.modules.home.banner.transformer;

import android.view.View;

public class DefaultTransformer extends ABaseTransformer {
    @Override
    protected void onTransform(View page, float position) {

    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
