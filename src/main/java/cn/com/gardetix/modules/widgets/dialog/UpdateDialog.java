/*
 * Shows an update prompt with the new version's title and changelog, then either downloads and
 * installs the APK or opens the store page. The Builder copies its values into the dialog through
 * the setters, and setUpdatePolicy also hides the close button when the update is forced. Pressing
 * update checks storage permission, then startUpload either runs a download with a progress dialog
 * or falls back to the market link. A finished download goes through installApk, which installs
 * only a parseable archive carrying this app's package name and signatures. Closing stores the
 * version code as ignored, while Back under FORCE ends the process.
 */
package cn.com.gardetix.modules.widgets.dialog;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.com.gardetix.MainApplication;
import cn.com.gardetix.R;
import cn.com.gardetix.modules.personal.load.DownLoadObserver;
import cn.com.gardetix.modules.personal.load.DownloadInfo;
import cn.com.gardetix.modules.personal.load.DownloadManager;
import cn.com.gardetix.utils.PrefsUtils;
import cn.com.gardetix.utils.ToastUtils;
import cn.com.gardetix.utils.Utils;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.HashSet;

/**
 * 检测更新的弹窗
 */
public class UpdateDialog implements View.OnClickListener {
    /**
     * Values accepted by setUpdatePolicy and checked through the UpdatePolicy annotation;
     * RECOMMEND is also what a Builder left unset produces, since its int field defaults to 0.
     */
    public static final int RECOMMEND = 0;
    public static final int FORCE = 1;
    private Dialog dialog;
    private Context context;
    private ImageView closeButton;
    private Button updateButton;
    private TextView titleView, contentView;
    private int updatePolicy = RECOMMEND;     //强制更新和非强制更新
    private int latestVersionCode;             //最新版本号， 用于“忽略该版本的更新”
    private String androidApkUrl;              //apk文件下载地址
    /**
     * Created anew by each startUpload call and driven from the download observer's callbacks,
     * which update it, make it cancelable or dismiss it.
     */
    private ProgressDialog progressDialog;

    public UpdateDialog(Context context) {
        this.context = context;
        // Touches outside are ignored, so the dialog closes only through the close button, Back,
        // or update under RECOMMEND.
        dialog = new Dialog(context, R.style.StyleDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_update);
        titleView = dialog.findViewById(R.id.title);
        contentView = dialog.findViewById(R.id.content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        updateButton = dialog.findViewById(R.id.update_button);
        updateButton.setOnClickListener(this);
        closeButton = dialog.findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Back is consumed so the default cancel does not run; under FORCE the dialog
                // closes and the whole process exits, so the old version cannot be kept in use.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (updatePolicy == FORCE) {
                        dismiss();
                        System.exit(0);
                    } else {
                        dismiss();
                    }
                    return true;
                }
                // Other keys fall through to the dialog's default handling.
                return false;
            }
        });
    }

    public void setLatestVersionName(String latestVersionName) {
        // The name is inserted as is, so a null name shows as the text null before the suffix.
        titleView.setText(String.format("%s 更新内容", latestVersionName));
    }

    public void setLatestVersionCode(int latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }

    public void setChangelog(String changelog) {
        contentView.setText(changelog);
    }

    public void setAndroidApkUrl(String androidApkUrl) {
        this.androidApkUrl = androidApkUrl;
    }

    public void setUpdatePolicy(@UpdatePolicy int updatePolicy) {
        this.updatePolicy = updatePolicy;
        // With FORCE the close button is removed, leaving only update and Back, which exits.
        closeButton.setVisibility(updatePolicy == FORCE ? View.GONE : View.VISIBLE);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_button:
                dismiss();
                // This stores latestVersionCode, which stays 0 unless setLatestVersionCode was
                // called, directly or through the Builder.
                PrefsUtils.setIgnoreVersion(latestVersionCode);
                break;
            case R.id.update_button: {
                // The toast appears only when both storage permissions are denied; startUpload
                // checks them again and falls back to the store if either is missing.
                if (ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showLongToast(view.getContext(), "权限拒绝，请赋予存储权限后再试");
                } else {
                    // A forced update leaves this dialog open beneath the progress dialog.
                    if (updatePolicy == RECOMMEND) {
                        dismiss();
                    }
                    startUpload(androidApkUrl);
                }
            }
            break;
        }

    }

    private void startUpload(String androidApkUrl) {
        // Downloads only when the URL is non-empty, ends in .apk and both storage permissions are
        // granted; a null URL, or one without the .apk suffix, goes to openAppMarket instead.
        if (!TextUtils.isEmpty(androidApkUrl)
                && androidApkUrl.endsWith(".apk")
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage("正在下载新版本");
            progressDialog.setCancelable(false);
            progressDialog.show();
            DownloadManager.getInstance().download(
                    androidApkUrl,
                    new DownLoadObserver() {
                        @Override
                        public void onNext(@NonNull DownloadInfo downloadInfo) {
                            super.onNext(downloadInfo);
                            long progress = downloadInfo.getProgress();
                            long total = downloadInfo.getTotal();
                            // Byte counts are cast to int for the bar, while the label shows
                            // megabytes, so 5242880 of 10485760 bytes reads 5.00M/10.00M.
                            progressDialog.setProgress((int) progress);
                            progressDialog.setMax((int) total);
                            progressDialog.setProgressNumberFormat(String.format("%.2fM/%.2fM", progress * 1f / 1024 / 1024, total * 1f / 1024 / 1024));
                            // While the network is up the progress dialog cannot be cancelled;
                            // once it drops, the user can back out of the stalled download.
                            progressDialog.setCancelable(!Utils.isNetworkConnected(context));
                        }

                        @Override
                        public void onComplete() {
                            // downloadInfo here is the observer's own field, not the onNext
                            // parameter; dismissing and installing run only when it is set.
                            if (downloadInfo != null) {
                                progressDialog.dismiss();
                                installApk(downloadInfo.getFile());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // The toast and dismissal run for any error, and no retry is
                            // attempted.
                            ToastUtils.showShortToast(context, "安装包下载失败，请稍后再试！");
                            progressDialog.dismiss();
                        }
                    }
            );
        } else {
            openAppMarket(context);
        }
    }

    public void installApk(File file) {
        // A missing file returns silently, with no toast.
        if (!file.exists()) return;
        // Refuses archives that cannot be parsed or whose package name or signatures differ from
        // the running app.
        if (!isApkFile(file.getAbsolutePath()) || !isSignedLikeThisApp(file.getAbsolutePath())) {
            ToastUtils.showShortToast(context, "安装包解析失败！");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From Android N a file URI cannot be handed to another app, so a FileProvider content
            // URI with a read grant is used; its authority is the package name plus .fileProvider,
            // which must match a provider the app declares.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShortToast(context, "安装失败！");
            e.printStackTrace();
        }
    }


    /**
     * Static so it works without a dialog, using the application's PackageManager. True only when
     * the archive parses to a non-empty package name; a parse failure or any thrown exception
     * yields false.
     */
    public static Boolean isApkFile(String apkFilePath) {
        String packageName = "";
        try {
            PackageManager pm = MainApplication.getApplication().getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
            if (info != null) packageName = info.applicationInfo.packageName;
        } catch (Exception e) {
        }
        return !TextUtils.isEmpty(packageName);
    }

    private boolean isSignedLikeThisApp(String apkFilePath) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_SIGNATURES);
            // Rejects archives without signatures or with another package name before the
            // installed package is queried.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Comparing sets ignores order, so the same signatures in any order match, while an
            // extra or missing one fails.
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (Exception e) {
            // Any exception, such as the package lookup failing, counts as a mismatch.
            return false;
        }
    }

    private void openAppMarket(Context context) {
        try {
            // Opens the store page for this app's package id; if no app handles the market scheme,
            // a toast is shown instead of crashing.
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            Toast.makeText(context, "没有安装应用商店", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Collects values and applies them in create; unset fields keep Java defaults, so the policy
     * is RECOMMEND and the version code 0.
     */
    public static final class Builder {
        private Context context;
        private String latestVersion;
        private int latestVersionCode;
        private String changelog;
        private String androidApkUrl;
        private int updatePolicy;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLatestVersion(String latestVersion) {
            this.latestVersion = latestVersion;
            return this;
        }

        public Builder setLatestVersionCode(int latestVersionCode) {
            this.latestVersionCode = latestVersionCode;
            return this;
        }

        public Builder setChangelog(String changelog) {
            this.changelog = changelog;
            return this;
        }

        public Builder setAndroidApkUrl(String androidApkUrl) {
            this.androidApkUrl = androidApkUrl;
            return this;
        }

        public Builder setUpdatePolicy(@UpdatePolicy int updatePolicy) {
            this.updatePolicy = updatePolicy;
            return this;
        }

        public UpdateDialog create() {
            UpdateDialog dialog = new UpdateDialog(context);
            // Applying the policy to the built dialog makes its close-button visibility follow the
            // chosen policy.
            dialog.setLatestVersionName(latestVersion);
            dialog.setLatestVersionCode(latestVersionCode);
            dialog.setChangelog(changelog);
            dialog.setUpdatePolicy(updatePolicy);
            dialog.setAndroidApkUrl(androidApkUrl);
            return dialog;
        }

        /**
         * Builds and shows in one call, returning the dialog so the caller can dismiss it later.
         */
        public UpdateDialog show() {
            UpdateDialog alertDialog = create();
            alertDialog.show();
            return alertDialog;
        }
    }

    /**
     * Restricts int policy arguments to RECOMMEND or FORCE for lint; with SOURCE retention it has
     * no runtime effect.
     */
    @IntDef({RECOMMEND, FORCE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UpdatePolicy {
    }

}
