/*
 * Asks for the phone-state and storage read and write permissions for SplashActivity under request
 * code 3, and routes the answer to one of three callbacks on the activity. When all three are
 * already held, no request is made and the granted callback runs at once.
 */
package cn.com.gardetix.modules.main;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {
  private static final int REQUEST_REQUESTPERMISSIONS = 3;

  private static final String[] PERMISSION_REQUESTPERMISSIONS = new String[] {"android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private SplashActivityPermissionsDispatcher() {
  }

  static void requestPermissionsWithPermissionCheck(SplashActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPERMISSIONS)) {
      target.requestPermissions();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSIONS, REQUEST_REQUESTPERMISSIONS);
    }
  }

  /**
   * Answers for other request codes are ignored. When not all permissions are granted, the
   * system's rationale flag separates a plain denial from a case where the system will no longer
   * prompt.
   */
  static void onRequestPermissionsResult(SplashActivity target, int requestCode,
                                         int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTPERMISSIONS:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.requestPermissions();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTPERMISSIONS)) {
            target.neverAskPermissions();
          } else {
            target.permissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }
}
