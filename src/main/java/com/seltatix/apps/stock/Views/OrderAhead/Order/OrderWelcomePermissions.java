/*
 * Runs the location permission flow for OrderWelcomeFragment. requestLocationPermission starts the
 * location fetch at once when both location permissions are held, and otherwise requests them with
 * code 0. handlePermissionResult later turns the answer into a call to requestLocation,
 * onLocationPermissionDenied or onLocationPermissionNeverAskAgain.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class OrderWelcomePermissions {

  static void handlePermissionResult(OrderWelcomeFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTLOCATION:
        // When the app targets an SDK below 23 and the permissions are still not held, the grant
        // results are not consulted and the answer counts as a denial.
        if ((PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), locationPermissions))) {
          target.onLocationPermissionDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.requestLocation();
        } else {
          // A refused request with no rationale to show is treated as the user having chosen never
          // to be asked again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), locationPermissions)) {
            target.onLocationPermissionNeverAskAgain();
          } else {
            target.onLocationPermissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final int REQUEST_REQUESTLOCATION = 0;

  private static final String[] locationPermissions = new String[]
  {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  static void requestLocationPermission(OrderWelcomeFragment target) {
    FragmentActivity activity = target.getActivity();
    if (PermissionUtils.hasSelfPermissions(activity, locationPermissions)) {
      target.requestLocation();
    } else {
      target.requestPermissions(locationPermissions, REQUEST_REQUESTLOCATION);
    }
  }
}
