/*
 * Loads and saves the user's message push settings for a MessageSettingView. getSettingsData
 * passes the server's settings to setData. saveMessageSettings sends one UserPushOption and calls
 * saveSuccess when the server answers. If either request fails, the error goes to onLoadDataError
 * after the base listener's handling.
 */
package cn.com.gardetix.modules.message.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.message.MessageSettings;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.message.mvpview.MessageSettingView;

import io.reactivex.Observable;

public class MessageSettingPresenter extends RxPresenter<MessageSettingView> {
    public void getSettingsData() {
        Observable observable = ApiClient.getMessageService().getMessageSettings();
        makeApiCall(observable, new OnResponseListener<MessageSettings>() {
            @Override
            public void onNext(MessageSettings messageSettings) {
                // Replies that arrive after the view detaches are dropped.
                if (isViewAttached()) {
                    getView().setData(messageSettings);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    public void saveMessageSettings(final MessageSettings.UserPushOption option) {
        Observable observable = ApiClient.getMessageService().saveMessageSettings(option);
        // The reply body is not inspected; any onNext counts as a successful save.
        makeApiCall(observable, new OnResponseListener<Object>() {
            @Override
            public void onNext(Object messageSettings) {
                if (isViewAttached()) {
                    getView().saveSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    // Save errors use the same callback as load errors, so the view gets no signal
                    // of which request failed.
                    getView().onLoadDataError(e);
                }
            }
        });
    }
}
