/*
 * Lets the user switch the current basket's order type between pickup, curbside, drive-thru and
 * delivery. Radio buttons are shown or hidden according to what the basket's store supports, and
 * the current mode starts out checked. The update button reads the checked radio and then does one
 * of four things. It closes with RESULT_OK if nothing changed, alerts if the store lacks the mode,
 * opens OrderDeliveryActivity for delivery, or sets the new mode on CheckoutService in the
 * background. When a new intent arrives carrying a deliveryAddress extra, the address and a
 * dispatch or delivery mode are saved before the screen closes with RESULT_OK.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.FragmentManagerActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery.OrderDeliveryActivity;

import org.parceler.Parcels;

import rx.Subscription;

import timber.log.Timber;

public class OrderChangeTypeActivity extends FragmentManagerActivity implements View.OnClickListener {
    /**
     * Request code passed by show when starting this screen for result, so the caller can
     * recognise the result in its onActivityResult.
     */
    public static final int OrderChangeTypeCode = 7076;
    @BindView(R.id.orderUpdateButton)
    Button updateOrder;
    @BindView(R.id.radioPickup)
    RadioButton radioPickup;
    @BindView(R.id.radioCurbside)
    RadioButton radioCurbside;
    @BindView(R.id.radioDriveThru)
    RadioButton radioDriveThru;
    @BindView(R.id.radioDelivery)
    RadioButton radioDelivery;
    /**
     * Mode the basket had when the radios were last set up. Choosing that same mode again closes
     * the screen without any service call.
     */
    DeliveryMode selectedDeliveryMode;
    /**
     * Holds the pending load from setDeliveryMode so it can be unsubscribed before a new one
     * starts or when the activity is destroyed.
     */
    Subscription loadSubscription;

    private void proceedToDelivery() {
        Store store = getStore();
        // Delivery is allowed if the store supports either plain delivery or dispatch. With no
        // store the check is skipped and the delivery screen opens.
        if (store != null && !NomNomUtils.storeSupportsDeliveryMode(store, DeliveryMode.Delivery) &&
                !NomNomUtils.storeSupportsDeliveryMode(store, DeliveryMode.Dispatch)) {
            // Shows the unsupported-mode alert for Constants.deliverMode and stops before the
            // delivery screen is opened.
            isDeliveryModeUnsupported(Constants.deliverMode);
            return;
        }
        Bundle args = new Bundle();
        // Marks this launch under the key isChangingOrder in the extras bundle.
        args.putBoolean("isChangingOrder", true);
        TransitionManager.startActivity(this, OrderDeliveryActivity.class, args);
    }

    /**
     * Returns true and shows an alert only when a store exists and lacks the mode; with no store
     * the mode counts as supported. If the store's description of the mode is empty, the pickup
     * label stands in for it, giving an alert titled with the pickup text followed by Not
     * Supported.
     */
    private boolean isDeliveryModeUnsupported(DeliveryMode deliveryMode) {
        Store store = getStore();
        if (store != null) {
            if (!NomNomUtils.storeSupportsDeliveryMode(store, deliveryMode)) {
                String modeText = NomNomUtils.getOrderDescription(store, deliveryMode);
                if (modeText.isEmpty()) {
                    modeText = getString(R.string.checkoutOrderTypePickup);
                }

                //TODO: make localizable
                String modeCapitalized = modeText + " Not Supported";
                NomNomAlertViewUtils.showAlert(this, "Your currently selected store does not support " + modeText, modeCapitalized);
                return true;
            }
        }
        return false;
    }

    private void unsubscribeLoading() {
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
    }

    /**
     * Does nothing for a null or finishing activity. Otherwise it starts this screen for a result
     * with OrderChangeTypeCode and slides it in from the bottom, mirroring the exit_to_bottom used
     * in onBackPressed.
     */
    public static void show(Activity currentActivity) {
        if (currentActivity != null && !currentActivity.isFinishing()) {
            TransitionManager.startActivityForResult(currentActivity, OrderChangeTypeActivity.class, null, OrderChangeTypeCode);
            currentActivity.overridePendingTransition(R.anim.enter_from_bottom, 0);
        }
    }

    protected Basket getBasket() {
        return CheckoutService.sharedInstance().getBasket();
    }

    /**
     * Null when there is no basket or the basket has no store. The checks in this class then
     * impose no store restrictions.
     */
    protected Store getStore() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket != null) {
            return basket.store;
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(0, R.anim.exit_to_bottom);
    }

    @Override
    public void onClick(View v) {

        // Pickup is the fallback when no radio is checked.
        DeliveryMode deliveryMode = DeliveryMode.Pickup;

        if (radioCurbside.isChecked()) {
            deliveryMode = DeliveryMode.Curbside;
        } else if (radioPickup.isChecked()) {
            deliveryMode = DeliveryMode.Pickup;
        } else if (radioDriveThru.isChecked()) {
            deliveryMode = DeliveryMode.DriveThru;
        } else if (radioDelivery.isChecked()) {
            // The delivery radio maps to Dispatch when the store supports dispatch and to Delivery
            // otherwise, the same split onNewIntent uses when storing the address.
            Store store = getStore();
            if (store != null && store.isSupportsDispatch()) {
                deliveryMode = DeliveryMode.Dispatch;
            } else {
                deliveryMode = DeliveryMode.Delivery;
            }
        }
        // Tracking happens before any check, so unsupported and unchanged selections are recorded
        // too.
        Analytics.getInstance().trackOrderTypeSelection(deliveryMode.val);
        // selectedDeliveryMode stays null when setUpRadios found no basket or store. equals then
        // returns false, so any choice counts as a change.
        if (!deliveryMode.equals(selectedDeliveryMode)) {
            if (isDeliveryModeUnsupported(deliveryMode)) { return; }
            if (deliveryMode.equals(DeliveryMode.Delivery) || deliveryMode.equals(DeliveryMode.Dispatch)) {
                proceedToDelivery();
            } else {
                setDeliveryMode(deliveryMode);
            }
        } else {
            // Re-selecting the current mode closes with RESULT_OK without contacting the service.
            setResult(Activity.RESULT_OK);
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_order_type);
        ButterKnife.bind(this);
        // setUpView runs again in onResume, so the radios are rebuilt from the basket whenever
        // this screen comes back to the front.
        setUpView();
        NomNomUtils.hideKeyboardForcefully(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes any pending mode change so its completion block is no longer delivered to
        // this destroyed activity.
        unsubscribeLoading();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // This load is not stored in loadSubscription, so onDestroy and unsubscribeLoading do not
        // reach it.
        LoadingDialog.show(this, getString(R.string.pleaseWait));

        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // The address is unwrapped from the deliveryAddress extra of the intent that
                // triggered this call. The completion block shows the message of any exception it
                // receives.
                DeliveryAddress deliveryAddress = Parcels.unwrap(intent.getExtras().getParcelable("deliveryAddress"));
                DeliveryMode deliveryMode;
                Store store = getStore();
                // A dispatch store keeps the address as the dispatch address and any other store
                // keeps it as the delivery address. The mode set afterwards matches that choice.
                if (store != null && store.isSupportsDispatch()) {
                    deliveryMode = DeliveryMode.Dispatch;
                    CheckoutService.sharedInstance().setDispatchAddress(deliveryAddress);
                } else {
                    deliveryMode = DeliveryMode.Delivery;
                    CheckoutService.sharedInstance().setDeliveryAddress(deliveryAddress);
                }
                CheckoutService.sharedInstance().setDeliveryMode(deliveryMode);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                LoadingDialog.dismiss();
                if (e != null) {
                    NomNomAlertViewUtils.showAlert(OrderChangeTypeActivity.this, e.getMessage());
                    Timber.e(e);
                } else {
                    setResult(Activity.RESULT_OK);
                    // Closes through onBackPressed, so the exit_to_bottom animation plays;
                    // setDeliveryMode closes with finish instead.
                    onBackPressed();
                }
            }
        });
    }

    /**
     * When the delivery radio becomes checked, the delivery flow opens at once, without waiting
     * for the update button.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();
        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.radioPickup:
                if (checked) { }
                break;
            case R.id.radioCurbside:
                if (checked) { }
                break;
            case R.id.radioDelivery:
                if (checked) { proceedToDelivery(); }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setUpView();
    }

    protected void setDeliveryMode(final DeliveryMode deliveryMode) {
        // With no basket nothing happens and no loading dialog appears.
        if (getBasket() != null) {
            LoadingDialog.show(this, getString(R.string.pleaseWait));
            // Any earlier pending change is unsubscribed first, so only the latest selection's
            // completion block runs.
            unsubscribeLoading();
            final OrderChangeTypeActivity activity = this;
            loadSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    CheckoutService.sharedInstance().setDeliveryMode(deliveryMode);
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception e) {
                    LoadingDialog.dismiss();
                    if (e != null) {
                        NomNomAlertViewUtils.showAlert(activity, e.getMessage());
                        Timber.e(e);
                    } else {
                        // On success the screen closes with RESULT_OK. On failure it stays open
                        // with an alert so the user can choose again.
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Each radio is hidden when the store lacks its mode and is otherwise labelled with the
     * store's description of that mode; the delivery radio appears only for dispatch stores. With
     * no basket or no store, the radios and selectedDeliveryMode are left untouched.
     */
    public void setUpRadios() {
        Basket basket = getBasket();
        if (basket != null && basket.store != null) {
            if (basket.store.canPickup()) {
                radioPickup.setText(NomNomUtils.getOrderDescription(basket.store, DeliveryMode.Pickup));
            } else {
                radioPickup.setVisibility(View.GONE);
            }
            if (basket.store.isSupportsCurbside()) {
                radioCurbside.setText(NomNomUtils.getOrderDescription(basket.store, DeliveryMode.Curbside));
            } else {
                radioCurbside.setVisibility(View.GONE);
            }
            if (basket.store.isSupportDriveThru()) {
                radioDriveThru.setText(NomNomUtils.getOrderDescription(basket.store, DeliveryMode.DriveThru));
            } else {
                radioDriveThru.setVisibility(View.GONE);
            }
            if (basket.store.isSupportsDispatch()) {
                radioDelivery.setText(NomNomUtils.getOrderDescription(basket.store, DeliveryMode.Dispatch));
            } else {
                radioDelivery.setVisibility(View.GONE);
            }
            // Delivery and Dispatch both check the single delivery radio; any other mode leaves
            // the radio states as they were.
            selectedDeliveryMode = basket.getDeliveryMode();
            if (selectedDeliveryMode.equals(DeliveryMode.Pickup)) {
                radioPickup.setChecked(true);
            } else if (selectedDeliveryMode.equals(DeliveryMode.Curbside)) {
                radioCurbside.setChecked(true);
            } else if (selectedDeliveryMode.equals(DeliveryMode.DriveThru)) {
                radioDriveThru.setChecked(true);
            } else if (selectedDeliveryMode.equals(DeliveryMode.Delivery) || selectedDeliveryMode.equals(DeliveryMode.Dispatch)) {
                radioDelivery.setChecked(true);
            }
        }
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        setTitle(getString(R.string.orderChangeTypeTitle));
        setUpRadios();
        updateOrder.setOnClickListener(this);
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }
}
