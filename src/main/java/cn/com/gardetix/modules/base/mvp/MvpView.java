/*
 * Empty marker interface; RxPresenter accepts any view type that extends it.
 */
package cn.com.gardetix.modules.base.mvp;

public interface MvpView {
}
