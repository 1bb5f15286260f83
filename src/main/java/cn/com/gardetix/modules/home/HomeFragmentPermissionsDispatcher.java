/*
 * Checks and requests the camera permission for HomeFragment and reports the outcome back to it.
 * The check either opens the scanner directly or starts a request with code 2. The result,
 * forwarded by the fragment, either opens the scanner or shows the settings dialog once the system
 * will no longer ask.
 */
package cn.com.gardetix.modules.home;

import permissions.dispatcher.PermissionUtils;

final class HomeFragmentPermissionsDispatcher {
  private static final int REQUEST_REQUESTCAMERAPERMISSION = 2;

  private static final String[] PERMISSION_REQUESTCAMERAPERMISSION = new String[] {"android.permission.CAMERA"};

  private HomeFragmentPermissionsDispatcher() {
  }

  static void requestCameraPermissionWithPermissionCheck(HomeFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_REQUESTCAMERAPERMISSION)) {
      target.requestCameraPermission();
    } else {
      target.requestPermissions(PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION);
    }
  }

  static void onRequestPermissionsResult(HomeFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTCAMERAPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestCameraPermission();
      } else {
        // A denial while the system would still show a rationale does nothing, so the user can
        // simply tap the scan button again.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
          target.neverAskCameraPermission();
        }
      }
      break;
      default:
      break;
    }
  }
}
