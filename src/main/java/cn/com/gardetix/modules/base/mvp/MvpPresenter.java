package cn.com.gardetix.modules.base.mvp;

/**
 * Base presenter that holds the view it works for. The view is attached by the screen and let go
 * in onDestroy, so late results find no view and are dropped.
 */
public class MvpPresenter<V extends MvpView> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void onDestroy() {
        view = null;
    }
}
