/*
 * Handles the camera permission for ScanReceiptActivity. The request method starts scanning at
 * once when access is held and otherwise asks for it with request code 4. The result method reacts
 * only to that code and starts scanning only if verifyPermissions accepts every grant result.
 */
package com.seltatix.apps.stock.Views.CheckIn.Scan;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ScanReceiptPermissions {
    private static final String[] PERMISSION_CAMERA = new String[]{"android.permission.CAMERA"};

    static void requestCameraPermissionWithPermissionCheck(@NonNull ScanReceiptActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CAMERA)) {
            target.startScanning();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CAMERA, 4);
        }

    }

    static void onRequestPermissionsResult(@NonNull ScanReceiptActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 4:
                // Below target SDK 23, a permission that is still missing ends handling without
                // starting the scanner.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CAMERA)) {
                    return;
                }

                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startScanning();
                }
            default:
        }
    }
}
