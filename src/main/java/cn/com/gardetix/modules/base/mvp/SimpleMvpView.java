/*
 * View contract that reports only success, or failure with a throwable.
 */
package cn.com.gardetix.modules.base.mvp;

public interface SimpleMvpView extends MvpView {
    public void onSuccess();
    public void onFailure(Throwable throwable);
}
