/*
 * Runs the launch screen. After 50 ms it refreshes a cached launch advert from the banner service.
 * After one second it either asks the user to accept the service agreement and privacy policy or
 * goes straight to the permission check. Every permission outcome ends in main(). main() sends a
 * changed stored version code to the welcome screen, and otherwise shows the cached advert when
 * the current time falls inside its display window. A shown advert runs a countdown on the skip
 * label; the end of the countdown, the skip button or a failed image load each lead to
 * navToNextPage, while tapping the advert opens its link in a web view instead.
 */
package cn.com.gardetix.modules.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.home.BannerData;
import cn.com.gardetix.data.model.home.WebExtMetaBean;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.home.presenter.ActivityRecordPresenter;
import cn.com.gardetix.modules.login.LoginActivity;
import cn.com.gardetix.modules.webview.WebViewActivity;
import cn.com.gardetix.modules.widgets.GlideApp;
import cn.com.gardetix.utils.AuthenticateUtils;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.PrefsUtils;
import cn.com.gardetix.utils.PushHelper;
import cn.com.gardetix.utils.RestManager;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.reservoir.Reservoir;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mob.MobSDK;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.ad_layout)
    RelativeLayout adLayout;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.skip)
    TextView skip;

    /**
     * Set by main() from the cache and null when nothing was cached; the countdown length and the
     * click target both come from it.
     */
    private BannerData splashAd;
    /**
     * Subscription of the running countdown; it stays null until the advert image has loaded, and
     * it is disposed before each navigation and in onDestroy.
     */
    private Disposable countDownDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 修复从LAUNCHER启动的两个activity
         */
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                if (Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // Refreshing the advert is limited to signed-in users and visitors. The result only lands
        // in the cache, so it is shown on this launch only if the response arrives before main()
        // reads the cache, and otherwise on a later launch.
        new Handler().postDelayed(() -> {
            if (isLoggedIn() || AuthenticateUtils.isVisitor(this, false)) {
                loadAd();
            }
        }, 50);

        // Both branches end in the permission check, whose outcome always calls main(); while the
        // policy is not yet accepted, the dialog's agree button starts that check instead.
        new Handler().postDelayed(() -> {
            /**
             * 隐私策略
             */
            if (!PrefsUtils.isAgreePrivacyPolicy()) {
                showPrivacyDialog();
            } else {
                SplashActivityPermissionsDispatcher.requestPermissionsWithPermissionCheck(SplashActivity.this);
            }
        }, 1000);
    }

    private void loadAd() {
        Observable observable = ApiClient.getHomeService().getBannerList(1);
        RestManager restManager = new RestManager();
        restManager.makeApiCall(observable, new OnResponseListener<List<BannerData>>() {
            @Override
            public void onNext(List<BannerData> data) {
                // The old cached advert is dropped on every response, so a null list or a list
                // with no matching entry leaves no advert for the next read.
                removeCachedSplashAd();
                if (data != null) {
                    for (BannerData ad : data) {
                        // Only the first banner whose ad space type is 3 is cached, and the return
                        // stops the scan there.
                        if (ad.getAdSpaceType() == 3) {
                            try {
                                Reservoir.put(Constants.FileCacheKeys.SPLASH_AD, ad);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * IO errors are only printed, so the caller carries on whether or not the delete succeeded.
     */
    private void removeCachedSplashAd() {
        try {
            String splashAdKey = Constants.FileCacheKeys.SPLASH_AD;
            if (Reservoir.contains(splashAdKey)) {
                Reservoir.delete(splashAdKey);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    private BannerData getCachedSplashAd() {
        try {
            if (Reservoir.contains(Constants.FileCacheKeys.SPLASH_AD)) {
                return Reservoir.get(Constants.FileCacheKeys.SPLASH_AD, BannerData.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Runs once the permission step is settled, whatever its outcome. When the stored version code
     * differs from 276, the welcome screen opens and 276 is written, so later launches pass this
     * check and reach the advert path.
     */
    private void main() {
        if (PrefsUtils.getVersionCode() != 276) {
            WelcomeActivity.start(this);
            PrefsUtils.setVersionCode(276);
            finish();
            return;
        }

        // The advert is shown only when it is cached and inside its daily window; in every other
        // case the next screen opens without delay.
        splashAd = getCachedSplashAd();
        if (isAdVisible(splashAd)) {
            adLayout.setVisibility(View.VISIBLE);
            GlideApp.with(this)
                    .load(Utils.getRealUrl(splashAd.getUrl()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            navToNextPage();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The countdown starts only after the image is displayed, so download
                            // time is not taken from it; a stay of 0 seconds falls back to 3.
                            int countDown = splashAd.getStaySeconds();
                            startCountDown(countDown == 0 ? 3 : countDown);
                            return false;
                        }
                    })
                    .into(image);
        } else {
            navToNextPage();
        }

    }

    /**
     * Compares only the time of day. Formatting now as HH:mm:ss and parsing it back puts it on the
     * same base date as the parsed bounds; at 09:30:00 with a window of 08:00:00 to 10:00:00, all
     * three become times on one date before Utils.belongCalendar decides. Missing or unparsable
     * bounds hide the advert.
     */
    private boolean isAdVisible(BannerData splashAd) {
        if (splashAd == null) {
            return false;
        }
        String startShowPeriod = splashAd.getStartShowPeriod();
        String endShowPeriod = splashAd.getEndShowPeriod();

        if (TextUtils.isEmpty(startShowPeriod) || TextUtils.isEmpty(endShowPeriod)) {
            return false;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            return Utils.belongCalendar(format.parse(format.format(new Date())), format.parse(startShowPeriod), format.parse(endShowPeriod));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * The countdown is stopped first, so after a skip tap the timer's own completion cannot call
     * this method again; login state then picks the main or login screen, and this screen
     * finishes.
     */
    private void navToNextPage() {
        stopCountDown();
        if (isLoggedIn()) {
            MainActivity.start(this);
        } else {
            LoginActivity.start(this);
        }
        finish();
    }

    /**
     * The interval emits at once and then every second. take(countDown + 1) keeps ticks 0 to
     * countDown, and map turns each tick into the seconds left. For countDown 3 the label reads 3,
     * 2, 1 and 0 at 0, 1, 2 and 3 seconds, and completion then navigates. An error also navigates.
     */
    private void startCountDown(int countDown) {
        countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countDown + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return countDown - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        skip.setText("跳过 " + aLong);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        navToNextPage();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        navToNextPage();
                    }
                });
    }

    /**
     * Does nothing when no countdown exists or it is already disposed, so every exit path can call
     * it.
     */
    private void stopCountDown() {
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
    }

    @OnClick({R.id.image, R.id.skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                // A tap on the image does nothing when no advert was cached or its link is empty;
                // in the empty-link case the countdown keeps running.
                if (splashAd != null) {
                    WebExtMetaBean metaBean = splashAd.getExtMeta();
                    if (TextUtils.isEmpty(metaBean.getLinkAddress())) {
                        return;
                    }
                    // Stopping the timer before leaving keeps its completion from also opening the
                    // main or login screen.
                    stopCountDown();
                    /**
                     * 记录点击日志
                     */
                    new ActivityRecordPresenter().record(metaBean.getId(), 26, 5);

                    // The web view receives the advert's title, link and sharing options; this
                    // screen then finishes without opening the main or login screen.
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("title", metaBean.getTitle());
                    intent.putExtra("url", metaBean.getLinkAddress());
                    intent.putExtra("from", "SplashActivity");
                    intent.putExtra("isShare", metaBean.getCanShare() == 1);
                    intent.putExtra("shareTitle", metaBean.getShareTitle());
                    intent.putExtra("shareDescription", metaBean.getShareDescription());
                    intent.putExtra("shareLogo", metaBean.getShareThumb());
                    intent.putExtra("contentType", splashAd.getContentType());
                    intent.putExtra("activityId", metaBean.getId());
                    intent.putExtra("canPicShare", metaBean.getCanPicShare());
                    intent.putExtra("isQrCode", metaBean.getIsQrCode());
                    intent.putExtra("qrCodeAddr", metaBean.getQrCodeAddr());
                    intent.putExtra("sharePage", metaBean.getSharePage());
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.skip:
                navToNextPage();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 100 restarts the permission check when it is OK; any other
        // result code closes this screen.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                SplashActivityPermissionsDispatcher.requestPermissionsWithPermissionCheck(this);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here keeps a pending countdown from navigating after the activity is gone.
        stopCountDown();
    }

    /**
     * These three callbacks are invoked by SplashActivityPermissionsDispatcher. Granted, denied
     * and permanently denied all continue to main(), so startup goes on even without the
     * permissions.
     */
    void requestPermissions() {
        main();
    }

    void permissionDenied() {
        main();
    }

    void neverAskPermissions() {
        main();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system's answer so the dispatcher can pick one of the three callbacks
        // above.
        SplashActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 显示隐私策略提示
     */
    private void showPrivacyDialog() {
        // The two bracketed titles become ClickableSpans that open the agreement page and the
        // policy page in the web view, while the dialog stays open underneath.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("请你务必谨慎阅读、充分理解服务协议和隐私政策各条款，包括但不限于：为了向你提供数据、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。");
        builder.append("\n");
        builder.append("你可阅读");
        SpannableString spannableString1 = new SpannableString("《服务协议》");
        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("url", "http://www.company.example/License_Agreement.html");
                startActivity(intent);
            }
        }, 0, spannableString1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(spannableString1);
        builder.append("和");
        SpannableString spannableString2 = new SpannableString("《隐私政策》");
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "http://www.company.example/privacy_policy.html");
                startActivity(intent);
            }
        }, 0, spannableString2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(spannableString2);
        builder.append("了解详情信息。如你同意，请点击同意开始接受我们的服务。");

        // Back presses and outside taps cannot dismiss the dialog. The user must either agree,
        // which records consent and starts the permission check, or decline, which closes this
        // screen.
        AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("服务协议和隐私政策")
                .setMessage(builder)
                .setCancelable(false)
                .setPositiveButton("同意", (dialogInterface, i) -> {
                    agreePrivacy();
                    SplashActivityPermissionsDispatcher.requestPermissionsWithPermissionCheck(this);
                })
                .setNegativeButton("暂不使用", (dialogInterface, i) -> finish())
                .show();
        // Spans react to taps only after the message view gets LinkMovementMethod, and that view
        // can be looked up only after show(), so the lookup comes afterwards.
        TextView message = alertDialog.findViewById(android.R.id.message);
        message.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Push initialisation and the MobSDK consent report happen in this screen only on agreement.
     * The saved flag then makes later launches skip the dialog.
     */
    private void agreePrivacy() {
        PushHelper.init(this);
        MobSDK.submitPolicyGrantResult(true, null);
        PrefsUtils.agreePrivacyPolicy();
    }
}
