/*
 * Turns the address search screen into an edit screen for the delivery address. onCreate shows the
 * save button, hides the find button and locks the address fields. A save builds a DeliveryAddress
 * from the form and sends it to the checkout service off the main thread. Callers open it through
 * show, which passes the current address as a parcel and asks for a result. On success the screen
 * returns RESULT_OK and closes; on failure it shows the error message and stays open.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import org.parceler.Parcels;

public class UpdateDeliveryAddressActivity extends SearchDeliveryAddressActivity {

    /**
     * Request code that show passes to startActivityForResult, so a caller's onActivityResult can
     * tell this screen's result apart from others.
     */
    public static final int PhoneNumberUpdated = 7091;

    /**
     * Both deactivates and disables the five address inputs; the phone field is not touched here.
     */
    private void disableFields(){
        building.setActivated(false);
        address.setActivated(false);
        city.setActivated(false);
        zip.setActivated(false);
        instructions.setActivated(false);
        building.setEnabled(false);
        address.setEnabled(false);
        city.setEnabled(false);
        zip.setEnabled(false);
        instructions.setEnabled(false);
    }

    /**
     * Does nothing when there is no live activity to start from; a null address just leaves the
     * "deliveryAddress" key out of the bundle.
     */
    public static void show(Activity context, DeliveryAddress deliveryAddress) {
        if (context == null || context.isFinishing()){
            return;
        }
        Bundle bundle = new Bundle();
        if (deliveryAddress != null) {
            bundle.putParcelable("deliveryAddress", Parcels.wrap(deliveryAddress));
        }
        TransitionManager.startActivityForResult(context, UpdateDeliveryAddressActivity.class, bundle, PhoneNumberUpdated);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.delivery_update_address_screen_title));
        // Swaps the inherited search action for a save action, so this screen saves rather than
        // searches.
        saveButton.setVisibility(View.VISIBLE);
        findButton.setVisibility(View.GONE);
        disableFields();
    }

    @Override
    @OnClick(R.id.saveButton)
    public void saveAddress(){
        // A failed validation returns before the loading dialog appears, so nothing needs
        // dismissing.
        if(!validateNewAddressFields()){ return; }
        final DeliveryAddress deliveryAddress = new DeliveryAddress(0L, getBuilding(), getAddress(), getCity(), getZip(), getPhone(), getInstuctions());
        final Activity context = this;
        // Dismissed first thing in the completion block on both outcomes, so the dialog never
        // outlives the request.
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // Runs in the loader's SyncBlock; any exception thrown here reaches the completion
                // block as error.
                CheckoutService.sharedInstance().setDispatchAddress(deliveryAddress);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                LoadingDialog.dismiss();
                if (error != null) {
                    NomNomAlertViewUtils.showAlert(context, error.getMessage());
                } else {
                    // The result must be set before onBackPressed finishes the screen, or the
                    // caller would not receive RESULT_OK.
                    setResult(RESULT_OK);
                    onBackPressed();
                }
            }
        });
    }
}
