/*
 * View contract for message settings: MessageSettingPresenter delivers loaded settings, errors
 * from loading or saving, and save success through it.
 */
package cn.com.gardetix.modules.message.mvpview;

import cn.com.gardetix.data.model.message.MessageSettings;
import cn.com.gardetix.modules.base.mvp.MvpView;

public interface MessageSettingView extends MvpView {
    void loadData();

    void onLoadDataError(Throwable e);

    void setData(MessageSettings settings);

    public void saveData(final MessageSettings.UserPushOption option);

    public void saveSuccess();
}
