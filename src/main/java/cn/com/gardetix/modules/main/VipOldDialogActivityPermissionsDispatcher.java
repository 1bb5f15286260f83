/*
 * Requests CALL_PHONE for VipOldDialogActivity under request code 5. When the permission is
 * already held, it calls the activity's granted callback directly instead.
 */
package cn.com.gardetix.modules.main;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class VipOldDialogActivityPermissionsDispatcher {
  private static final int REQUEST_REQUESTPERMISSIONS = 5;

  private static final String[] PERMISSION_REQUESTPERMISSIONS = new String[] {"android.permission.CALL_PHONE"};

  private VipOldDialogActivityPermissionsDispatcher() {
  }

  static void requestPermissionsWithPermissionCheck(VipOldDialogActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPERMISSIONS)) {
      target.requestPermissions();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSIONS, REQUEST_REQUESTPERMISSIONS);
    }
  }

  /**
   * Only request code 5 is handled. A grant re-enters call(). A refusal picks neverAskPermissions
   * when the system will no longer show a rationale, and permissionDenied otherwise.
   */
  static void onRequestPermissionsResult(VipOldDialogActivity target, int requestCode,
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
