/*
 * Shows a dialog-style screen with the service phone number from AppConfigHelper; back and close
 * dismiss it, and the button places a direct call to that number. The call needs CALL_PHONE.
 * Without it, VipOldDialogActivityPermissionsDispatcher asks the user, and a grant comes back
 * through requestPermissions() into call() again. A refusal only shows a toast and leaves the
 * dialog open.
 */
package cn.com.gardetix.modules.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gardetix.R;
import cn.com.gardetix.modules.base.BaseActivity;
import cn.com.gardetix.utils.AppConfigHelper;
import cn.com.gardetix.utils.AuthenticateUtils;
import cn.com.gardetix.utils.ToastUtils;

public class VipOldDialogActivity extends BaseActivity {
    @BindView(R.id.phone)
    TextView phone;

    /**
     * Read once in onCreate and reused by call(), so the number dialled matches the one displayed.
     */
    private String servicePhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthenticateUtils.opener.clear();
        setContentView(R.layout.activity_dialog_vip_old);
        ButterKnife.bind(this);

        servicePhone = AppConfigHelper.getServicePhone();
        phone.setText(servicePhone);

    }

    @OnClick({R.id.back, R.id.close_button, R.id.button})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.close_button:
                finish();
                break;
            case R.id.button:
                call();
                break;
        }
    }

    /**
     * ACTION_CALL dials without asking the user and throws a security exception without
     * CALL_PHONE, so the permission is checked first; after the call starts, the dialog finishes.
     */
    private void call() {
        int callPermissions = ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (callPermissions != PackageManager.PERMISSION_GRANTED) {
            VipOldDialogActivityPermissionsDispatcher.requestPermissionsWithPermissionCheck(this);
            return;
        }
        Uri uri = Uri.parse("tel:" + servicePhone);
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        startActivity(intent);
        finish();
    }

    void requestPermissions() {
        call();
    }

    /**
     * Both refusal paths show the same toast asking for the call permission, and the dialog stays
     * open for another try.
     */
    void permissionDenied() {
        ToastUtils.showShortToast(this, "请打开拨打电话权限！");
    }

    void neverAskPermissions() {
        ToastUtils.showShortToast(this, "请打开拨打电话权限！");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        VipOldDialogActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
