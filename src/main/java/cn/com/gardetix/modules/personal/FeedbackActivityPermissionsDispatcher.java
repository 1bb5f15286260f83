/*
 * Guards FeedbackActivity's photo picking behind read and write external-storage permissions. If
 * both are already held, it calls target.requestPermissions directly; otherwise it asks the
 * system, and the activity must forward the answer to onRequestPermissionsResult. There, a full
 * grant calls target.requestPermissions, a denial with no rationale allowed calls
 * neverAskPermissions, and a plain denial does nothing.
 */
package cn.com.gardetix.modules.personal;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class FeedbackActivityPermissionsDispatcher {

  /**
   * onRequestPermissionsResult matches this code and ignores any other.
   */
  private static final int REQUEST_REQUESTPERMISSIONS = 1;

  private static final String[] PERMISSION_REQUESTPERMISSIONS =
      new String[] { "android.permission.READ_EXTERNAL_STORAGE",
          "android.permission.WRITE_EXTERNAL_STORAGE" };

  private FeedbackActivityPermissionsDispatcher() {
  }

  static void requestPermissionsWithPermissionCheck(FeedbackActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPERMISSIONS)) {
      target.requestPermissions();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSIONS,
          REQUEST_REQUESTPERMISSIONS);
    }
  }

  static void onRequestPermissionsResult(FeedbackActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTPERMISSIONS:
        // Passes only if every requested permission was granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.requestPermissions();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target,
              PERMISSION_REQUESTPERMISSIONS)) {
            target.neverAskPermissions();
          }
        }
        break;
      default:
        break;
    }
  }
}
