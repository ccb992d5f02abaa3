/*
 * Runs a camera barcode scanner for check-in receipts. onCreate binds views, tints the close icon
 * and asks ScanReceiptPermissions for camera access, and that helper calls startScanning once
 * permission is held. The scanner pauses and resumes with the activity. The text of each decoded
 * code is logged. The close button and the manual-entry button both leave the screen, and manual
 * entry also opens EnterCodeManuallyActivity.
 */
package com.seltatix.apps.stock.Views.CheckIn.Scan;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import timber.log.Timber;

@RuntimePermissions
public class ScanReceiptActivity extends AppCompatActivity implements BarcodeCallback {

    @BindView(R.id.barcode_scanner)
    CompoundBarcodeView barcodeScanner;
    @BindView(R.id.closeIcon)
    ImageView closeIcon;

    private void setUpView() {
        NomNomUtils.setImageColor(closeIcon, R.color.colorPrimary);
        // Empties the status text shown over the scanner.
        barcodeScanner.setStatusText("");
    }

    /**
     * Reached through ScanReceiptPermissions, either directly when access is already granted or
     * from the permission result; continuous mode keeps delivering codes to barcodeResult until
     * the scanner is paused.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void startScanning() {
        barcodeScanner.decodeContinuous(this);
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // Results with no text are skipped.
        if (result.getText() != null) {
            Timber.i(result.getText());
        }
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_receipt);
        ButterKnife.bind(this);
        setUpView();
        // Scanning starts here only if permission is already held; otherwise it waits for
        // onRequestPermissionsResult.
        ScanReceiptPermissions.requestCameraPermissionWithPermissionCheck(this);
    }

    @Override
    public void onPause() {
        barcodeScanner.pause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result lets the helper start scanning once the user grants camera access.
        ScanReceiptPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        barcodeScanner.resume();
        super.onResume();
    }

    @OnClick({R.id.closeBtn, R.id.enterManually})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeBtn:
                finish();
                break;
            case R.id.enterManually:
                // Finishing after the transition removes the scanner from the back stack, so going
                // back from manual entry skips it.
                TransitionManager.startActivity(this, EnterCodeManuallyActivity.class);
                finish();
                break;

        }
    }
}
