/*
 * Drives the settings screen: it shows a version label and the size of an image disk cache folder,
 * and routes taps on seven bound controls to navigation, cache clearing, an update check or
 * logout. Cache sizing and clearing run on plain background threads and post their results back
 * with runOnUiThread. The update check and logout go through RestManager.makeApiCall, and each
 * returned subscription is added to one CompositeDisposable. onDestroy clears that container, so
 * pending network responses are dropped once the screen goes away.
 */
package cn.com.gardetix.modules.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.home.ShowTabEvent;
import cn.com.gardetix.data.model.main.AppConfig;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.main.MainActivity;
import cn.com.gardetix.modules.message.MessageSettingsActivity;
import cn.com.gardetix.modules.widgets.GlideApp;
import cn.com.gardetix.modules.widgets.dialog.StyledDialog;
import cn.com.gardetix.modules.widgets.dialog.UpdateDialog;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.ToastUtils;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.reservoir.Reservoir;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.cache_size)
    TextView cacheSize;
    @BindView(R.id.version)
    TextView version;

    /**
     * Holds every network subscription started by this screen until onDestroy clears it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        version.setText("v 2.7.6");
        // Summing file sizes is disk I/O, so it runs off the main thread; the TextView is only
        // touched inside runOnUiThread.
        new Thread(() -> {
            String sizeFile = Utils.getFileSizeWhitUnit(
                    Utils.calculateFileSize(new File(getCacheDir(), "image_manager_disk_cache")));
            runOnUiThread(() -> cacheSize.setText(sizeFile));
        }).start();
    }

    @OnClick({R.id.back, R.id.item_set_password, R.id.item_message_setting, R.id.item_clear_cache,
            R.id.item_about, R.id.item_check_update, R.id.logout})
    public void onViewClicked(View view) {
        // Every id listed in @OnClick arrives here, and the switch picks the action by view id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.item_set_password:
                ChangePasswordActivity.start(this);
                break;
            case R.id.item_message_setting:
                startActivity(new Intent(this, MessageSettingsActivity.class));
                break;
            case R.id.item_clear_cache:
                // An analytics event is reported before the clearing starts.
                MobclickAgent.onEvent(SettingsActivity.this,"click_309");
                new Thread(() -> {
                    // Glide requires clearDiskCache to be called off the main thread, hence the
                    // worker thread.
                    GlideApp.get(getApplicationContext()).clearDiskCache();
                    runOnUiThread(() -> {
                        // After clearing, the label is set to a fixed 0KB rather than re-measured.
                        cacheSize.setText("0KB");
                        Toast.makeText(SettingsActivity.this, "清除成功", Toast.LENGTH_SHORT).show();
                    });
                }).start();
                break;
            case R.id.item_about:
                AboutActivity.start(this);
                break;
            case R.id.item_check_update:
                checkUpdate();
                break;
            case R.id.logout:
                // Logout is confirmed first: only the positive button calls logout(), and the
                // negative button has no action attached.
                new StyledDialog.Builder(this)
                        .setTitle("退出登录")
                        .setMessage("确定要退出登录吗？")
                        .setPositiveButton("确定", new StyledDialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                logout();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
        }
    }

    private void checkUpdate() {
        // Without a connection the check stops here with a toast and no request is made.
        if (!Utils.isNetworkConnected(this)) {
            ToastUtils.showShortToast(this, "请检查网络是否链接！");
            return;
        }
        RestManager manager = new RestManager();
        Observable<Response<AppConfig>> observable = ApiClient.getMainService()
                .getAppConfigs();
        disposables.add(manager.makeApiCall(observable, new OnResponseListener<AppConfig>() {
            @Override
            public void onNext(final AppConfig value) {
                // A null response or a missing upgrade section ends the check silently, with no
                // toast either way.
                if (value == null) {
                    return;
                }
                AppConfig.UpgradeVersion upgradeVersion = value.getUpgradeVersion();
                if (upgradeVersion == null) {
                    return;
                }
                int latestVersion = upgradeVersion.getAndroidCurrentVersion();
                String apkUrl = upgradeVersion.getPackageUrl();
                // 276 is the threshold: a server version code of 277 opens the update dialog,
                // while 276 or lower shows the already-latest toast.
                if (276 < latestVersion) {
                    // 需要升级
                    final UpdateDialog dialog = new UpdateDialog(SettingsActivity.this);
                    dialog.setChangelog(upgradeVersion.getAndroidDescribe());
                    dialog.setLatestVersionName(upgradeVersion.getAndroidShowVersion());
                    dialog.setLatestVersionCode(latestVersion);
                    dialog.setAndroidApkUrl(apkUrl);
                    dialog.setUpdatePolicy(0);
                    dialog.show();
                } else {
                    ToastUtils.showShortToast(SettingsActivity.this, "已经是最新版本了");
                }
            }
        }));
    }

    private void logout() {
        RestManager manager = new RestManager();
        Observable<Response<Object>> observable = ApiClient.getLoginService().logout();
        // The loading dialog is shown when the request subscribes and is dismissed on completion
        // or on error.
        disposables.add(manager.makeApiCall(observable, new OnResponseListener<Object>() {
            @Override
            public void onStart(Disposable disposable) {
                loadingDialog.show();
            }

            @Override
            public void onComplete() {
                // Local sign-out happens only here. The cached login response and account overview
                // are deleted, and the visitor token is removed if present. Then MainActivity is
                // started, a ShowTabEvent(1) is posted and this screen finishes.
                loadingDialog.dismiss();
                try {
                    Reservoir.delete(Constants.FileCacheKeys.LOGIN_RESPONSE);
                    Reservoir.delete(Constants.FileCacheKeys.ACCOUNT_OVERVIEW);
                    // The visitor token is deleted only when present, unlike the two keys above,
                    // which are deleted unconditionally.
                    if(Reservoir.contains(Constants.FileCacheKeys.VISITOR_TOKEN)){
                        Reservoir.delete(Constants.FileCacheKeys.VISITOR_TOKEN);
                    }
                    MainActivity.start(SettingsActivity.this);
                    EventBus.getDefault().post(new ShowTabEvent(1));
                    finish();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure no cache key is deleted, so the locally stored login is kept.
                super.onError(e);
                loadingDialog.dismiss();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending calls so their callbacks do not reach a destroyed
        // activity.
        disposables.clear();
    }
}
