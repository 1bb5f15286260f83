/*
 * Gates the photo picker behind storage and camera permissions for UserProfileFragment. If all
 * three are already held it calls target.requestPermissions() at once; otherwise it asks the
 * system with code 4, and the result callback calls requestPermissions() on a grant or
 * neverAskPermissions() on a refusal that can no longer show a rationale.
 */
package cn.com.gardetix.modules.personal;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class UserProfileFragmentPermissionsDispatcher {
  private static final int REQUEST_REQUESTPERMISSIONS = 4;

  private static final String[] PERMISSION_REQUESTPERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private UserProfileFragmentPermissionsDispatcher() {
  }

  static void requestPermissionsWithPermissionCheck(@NonNull UserProfileFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_REQUESTPERMISSIONS)) {
      target.requestPermissions();
    } else {
      target.requestPermissions(PERMISSION_REQUESTPERMISSIONS, REQUEST_REQUESTPERMISSIONS);
    }
  }

  static void onRequestPermissionsResult(@NonNull UserProfileFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTPERMISSIONS:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.requestPermissions();
        } else {
          // A refusal that may still show a rationale does nothing, so the user can tap again to
          // be asked.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTPERMISSIONS)) {
            target.neverAskPermissions();
          }
        }
        break;
      default:
        break;
    }
  }
}
