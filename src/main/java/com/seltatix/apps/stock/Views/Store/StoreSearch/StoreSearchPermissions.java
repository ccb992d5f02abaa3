/*
 * Checks and requests coarse and fine location together and sends the result to one of the
 * fragment's three permission methods. requestLocationPermission calls onLocationPermissionGranted
 * at once when both are held; otherwise it requests them with request code 2.
 * handlePermissionResult acts only on that code.
 */
package com.seltatix.apps.stock.Views.Store.StoreSearch;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

// StoreSearchFragment Permission Helper

final class StoreSearchPermissions {

    private static final String[] locationPermissions = new String[] { Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION };

    static void handlePermissionResult(StoreSearchFragment caller, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 2:
                // When the app targets below API 23, the grant array is not relied on: lacking
                // either permission counts as denied.
                if ((PermissionUtils.getTargetSdkVersion(caller.getActivity()) < 23) && !PermissionUtils.hasSelfPermissions(caller.getActivity(), locationPermissions)) {
                    caller.onLocationPermissionDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    caller.onLocationPermissionGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(caller.getActivity(), locationPermissions)) {
                    caller.onLocationPermissionNeverAskAgain();
                } else {
                    caller.onLocationPermissionDenied();
                }
                break;
        }

    }

    static void requestLocationPermission(StoreSearchFragment caller) {
        if (PermissionUtils.hasSelfPermissions(caller.getActivity(), locationPermissions)) {
            caller.onLocationPermissionGranted();
        } else {
            caller.requestPermissions(locationPermissions, 2);
        }
    }
}
