/*
 * Delays the subclass's lazyLoad until the view exists and setUserVisibleHint has marked the
 * fragment visible, in whichever order these arrive, and runs it at most once through that path.
 * With lazy mode off, onViewCreated loads straight away.
 */
package cn.com.gardetix.modules.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LazyFragment extends BaseFragment {

    /**
     * 已经加载完数据
     */
    private boolean isDataLoaded;

    private boolean isViewCreated;

    private boolean isVisibleToUser;

    private boolean lazyEnable = true;

    /**
     * 加载数据
     */
    public abstract void lazyLoad();

    /**
     * ViewPage中,切换页面时候回调
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // This may arrive before onViewCreated; makeLoad then does nothing, and the later
        // onViewCreated tries again.
        makeLoad();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // setLazyEnable must be called before the view is created for this choice to apply.
        if (lazyEnable) {
            makeLoad();
        } else {
            lazyLoad();
        }
    }

    private void makeLoad() {
        if (isViewCreated // 视图已经创建好
                && isVisibleToUser // 外界已经设置为可见
                && !isDataLoaded) {
            lazyLoad();
            // Never cleared in this class, so makeLoad does not load a second time.
            isDataLoaded = true;
        }
    }

    public void setLazyEnable(boolean lazyEnable) {
        this.lazyEnable = lazyEnable;
    }
}
