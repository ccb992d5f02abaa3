/*
 * Checks and requests coarse and fine location access for a StoreHomeFragment, then sends the
 * outcome to one of the fragment's callbacks: loadUserLocation, onLocationPermissionDenied or
 * onLocationPermissionNeverAskAgain. requestLocationPermission asks with request code 1, and
 * onRequestPermissionsResult acts only on that code.
 */
package com.seltatix.apps.stock.Views.Store;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

// Location permission flow for StoreHomeFragment.
final class StoreHomePermissions {
  private static final String[] locationPermissions = { Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION };

  static void onRequestPermissionsResult(StoreHomeFragment fragment, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 1:
        // Below a target SDK of 23, grantResults is not used: the granted state is checked
        // directly, and if the permissions are missing the request counts as denied.
        if (PermissionUtils.getTargetSdkVersion(fragment.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(fragment.getActivity(), locationPermissions)) {
          fragment.onLocationPermissionDenied();
        } else {
          if (PermissionUtils.verifyPermissions(grantResults)) {
            fragment.loadUserLocation();
          } else {
            // After a denial, no rationale to show means the user chose never to be asked again,
            // so that callback is used instead of the plain denial.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment.getActivity(), locationPermissions)) {
              fragment.onLocationPermissionNeverAskAgain();
            } else {
              fragment.onLocationPermissionDenied();
            }
          }
        }
        break;
    }
  }


  static void requestLocationPermission(StoreHomeFragment fragment) {
    if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), locationPermissions)) {
      fragment.loadUserLocation();
    } else {
      fragment.requestPermissions(locationPermissions, 1);
    }
  }
}
