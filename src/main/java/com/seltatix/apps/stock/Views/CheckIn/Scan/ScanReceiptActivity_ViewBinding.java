/*
 * Wires up ScanReceiptActivity's views. The constructor fills the scanner and close-icon fields
 * and sends clicks on the close and manual-entry buttons to the one onViewClicked handler. unbind
 * undoes all of this.
 */
package com.seltatix.apps.stock.Views.CheckIn.Scan;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.seltatix.apps.stock.R;

public class ScanReceiptActivity_ViewBinding implements Unbinder {
  private ScanReceiptActivity target;

  private View closeBtnView;

  private View enterManuallyView;

  @UiThread
  public ScanReceiptActivity_ViewBinding(ScanReceiptActivity target) {
    // The decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanReceiptActivity_ViewBinding(final ScanReceiptActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.barcodeScanner = Utils.findRequiredViewAsType(source, R.id.barcode_scanner, "field 'barcodeScanner'", CompoundBarcodeView.class);
    target.closeIcon = Utils.findRequiredViewAsType(source, R.id.closeIcon, "field 'closeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onViewClicked'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view along, which is how onViewClicked tells the two
        // buttons apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterManually, "method 'onViewClicked'");
    enterManuallyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled, so a repeat call
    // throws.
    ScanReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeScanner = null;
    target.closeIcon = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    enterManuallyView.setOnClickListener(null);
    enterManuallyView = null;
  }
}
