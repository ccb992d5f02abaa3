/*
 * Requests coarse and fine location access for the onboarding activity and reports the outcome
 * back to it. requestLocationPermission grants at once if both are already held, otherwise it
 * opens the system prompt, whose result must be passed to handlePermissionResult.
 */
package com.seltatix.apps.stock.Views.Onboarding;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper {

  private static final String[] locationPermissions = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  static void requestLocationPermission(OnBoardingActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, locationPermissions)) {
      target.onLocationAccessGranted();
    } else {
      // Request code 3 must match the case in handlePermissionResult, or the result is ignored
      // there.
      ActivityCompat.requestPermissions(target, locationPermissions, 3);
    }
  }

  static void handlePermissionResult(OnBoardingActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 3:
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, locationPermissions)) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onLocationAccessGranted();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, locationPermissions)) {
          target.onLocationAccessNeverAskAgain();
        }
        break;
      default:
        break;
    }
  }
}
