/*
 * Shows the stores that can deliver to the address passed in the launch bundle, nearest first.
 * onCreate binds the views and starts loadStoresNearAddress. That method geocodes the address and
 * queries dispatching stores off the UI thread, then hands the result to handleFoundStores on the
 * UI thread. handleFoundStores picks one of three outcomes: a no-store alert, an all-closed
 * dialog, or the sorted list. Both alerts can offer a switch to pickup. That switch either
 * broadcasts to open pickup when there is no basket, or checks the basket's store and changes the
 * checkout mode. The stores field is written by the background block and read by the UI callback.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery;

import android.app.Activity;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.LocationBounds;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Service.StoreLocatorService;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.parceler.Parcels;

import timber.log.Timber;

public class DeliverSelectStoreActivity extends BaseActivity {
    /**
     * Written on the background thread in loadStoresNearAddress and read by the UI-thread callback
     * it posts; showStoreList later sorts this same list in place.
     */
    List<Store> stores = null;
    @BindView(R.id.storesFoundMessage)
    NomNomTextView storesFoundMessage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The single mode used for schedule checks, for store filtering, and by
     * DeliveryStoreViewHolder when it renders each row.
     */
    public static final DeliveryMode deliverMode = DeliveryMode.Dispatch;

    /**
     * A store with no schedule counts as closed, so the result is true unless at least one
     * scheduled store is open now. An empty list also gives true, but handleFoundStores only calls
     * this with a non-empty list.
     */
    private boolean areAllStoresClosed(List<Store> storeList) {
        for (Store store : storeList) {
            if (store.isStoreScheduleAvailable()) {
                if (store.getStoreSchedule(deliverMode.val).isOpenNow()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The loading dialog is dismissed only in the completion block, which runs after success or
     * failure alike.
     */
    private void loadStoresNearAddress() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        final Geocoder geocoder = new Geocoder(this);
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // Asks for at most one match; only the first result's coordinates are used.
                List<Address> addressList = geocoder.getFromLocationName(getDeliveryAddress().getCompleteAddress(), 1);
                // With no geocoding match, the thrown message reaches the completion block and is
                // shown as an error alert.
                if (addressList.size() > 0) {
                    Location location = new Location(getDeliveryAddress().getCompleteAddress());
                    location.setLatitude(addressList.get(0).getLatitude());
                    location.setLongitude(addressList.get(0).getLongitude());

                    // Southwest and northeast are the same point, so the bounds have zero area;
                    // only the location itself is passed to the store lookup.
                    LatLng southwest = new LatLng(addressList.get(0).getLatitude(), addressList.get(0).getLongitude());
                    LatLng northeast = new LatLng(addressList.get(0).getLatitude(), addressList.get(0).getLongitude());
                    LatLngBounds bounds = new LatLngBounds(southwest, northeast);
                    final LocationBounds locationBounds = new LocationBounds(location, bounds);

                    List<Store> list = StoreLocatorService.dispatchingTo(locationBounds.getLocation());
                    // Filtering and hour lookup use the Dispatch mode, so the list holds only
                    // stores handled for delivery.
                    stores = NomNomUtils.filterAndGetHoursForStores(list, deliverMode);

                    AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                        @Override
                        public void run(Exception exception) {
                            handleFoundStores(stores, locationBounds.getLocation());
                        }
                    });
                } else {
                    throw new Exception(getString(R.string.unable_to_find_location));
                }
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                LoadingDialog.dismiss();
                if (exception != null)
                    NomNomUtils.showErrorAlert(DeliverSelectStoreActivity.this, exception);
            }
        });

    }

    /**
     * isDeliveryModeSupported returns true, after showing its own alert, when the basket's store
     * is non-null and lacks pickup. So the mode change runs only when the store supports pickup or
     * is null.
     */
    private void switchBasketToPickup(Basket basket) {
        if (isDeliveryModeSupported(DeliveryMode.Pickup, basket.store) == false) {
            setDeliveryMode(DeliveryMode.Pickup, basket);
        }
    }

    private void handleFoundStores(List<Store> stores, Location location) {

        // Hidden first, so the count message is visible only once showStoreList runs.
        storesFoundMessage.setVisibility(View.GONE);
        if (stores.isEmpty() == true) {

            Basket basket = CheckoutService.sharedInstance().getBasket();
            // With no basket, an empty basket id is sent to analytics.
            String basketId = basket != null ? basket.basketId : "";
            Analytics.getInstance().trackDeliveryUnavailable(getDeliveryAddress().getCompleteAddress(), "", "", getString(R.string.noStoreForDelivery), basketId);

            NomNomAlertViewUtils.showAlert(this, getString(R.string.noStoreForDelivery),
                    getString(R.string.noLocationFoundTitle),
                    getString(R.string.switchPickUp), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switchToPickUpOrder();
                        }
                    }, getString(R.string.confirmationOkay), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }, false);
        } else {
            // When every store is closed, the user may still open the list to schedule ahead,
            // cancel and close the screen, or switch to pickup.
            if (areAllStoresClosed(stores) == true) {
                AlertDialog.Builder builder = new AlertDialog.Builder(DeliverSelectStoreActivity.this);
                builder.setTitle(R.string.closedForDelivery);
                builder.setMessage(R.string.noStoreOpenAtSelectedTimeForDelivery);
                builder.setPositiveButton(R.string.scheduleForFuture, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showStoreList(stores, location);
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(R.string.confirmationCancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.setNeutralButton(R.string.switchPickUp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switchToPickUpOrder();
                    }
                });
                builder.show();

            } else {
                showStoreList(stores, location);
            }
        }
    }

    /**
     * Returns true and shows an alert only when the store is non-null and NomNomUtils reports it
     * lacks the mode. A null store or a supported mode gives false with no alert.
     */
    private boolean isDeliveryModeSupported(DeliveryMode deliveryMode, Store store) {
        if (store != null) {
            if (NomNomUtils.storeSupportsDeliveryMode(store, deliveryMode) == false) {
                String order_type_description = NomNomUtils.getOrderDescription(store, deliveryMode);
                // An empty description falls back to the pickup label whatever mode was asked for.
                if (order_type_description.isEmpty()) {
                    order_type_description = getString(R.string.checkoutOrderTypePickup);
                }
                String nsg = order_type_description + getString(R.string.notSupported);
                NomNomAlertViewUtils.showAlert(this, getString(R.string.notSupportingOrder) + order_type_description, nsg);
                return true;
            }
        }
        return false;
    }

    private void showStoreList(List<Store> stores, final Location location) {
        storesFoundMessage.setVisibility(View.VISIBLE);
        // Both formats get the count, e.g. 1 picks the singular string and 4 the plural one.
        String msg = stores.size() == 1 ? String.format(getString(R.string.deliveryStoreFoundOne), stores.size()) : String.format(getString(R.string.deliveryStoreFound), stores.size());
        storesFoundMessage.setText(msg);
        // Sorts the caller's list in place by miles to the geocoded point. Stores at 3.2 and 1.5
        // miles end up as 1.5 then 3.2.
        Collections.sort(stores, new Comparator<Store>() {
            @Override
            public int compare(Store o1, Store o2) {
                return Double.compare(o1.milesToLocation(location), o2.milesToLocation(location));
            }
        });
        // A new adapter and layout manager are set on each call.
        DeliveryStoreAdapter adapter = new DeliveryStoreAdapter(this, stores, location);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Without a basket the screen broadcasts "openPickUpFragment" and closes; with one, the pickup
     * check and mode change decide whether it closes.
     */
    private void switchToPickUpOrder() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket == null) {
            NomNomNotificationManager.sendBroadcast(this, "openPickUpFragment");
            finish();
        } else {
            switchBasketToPickup(basket);
        }
    }

    /**
     * The bundle keys must match those read back in getDeliveryAddress and isUpdatingOrder. The
     * address is wrapped with Parceler so it can travel as a Parcelable.
     */
    public static void show(Activity activity, DeliveryAddress deliveryAddress, boolean isUpdatingOrder) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("deliveryAddress", Parcels.wrap(deliveryAddress));
        bundle.putBoolean("updatingOrder", isUpdatingOrder);
        TransitionManager.startActivity(activity, DeliverSelectStoreActivity.class, bundle);
    }

    public DeliveryAddress getDeliveryAddress() {
        // Reads the bundle that show passed through TransitionManager and unwraps it back into the
        // Parceler-wrapped model.
        Parcelable parcelable = TransitionManager.getBundle(this).getParcelable("deliveryAddress");
        return (DeliveryAddress) Parcels.unwrap(parcelable);
    }

    public boolean isUpdatingOrder() {
        return TransitionManager.getBundle(this).getBoolean("updatingOrder");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_select_store);
        setTitle(getString(R.string.selectAStore));
        // Views must be bound before the load starts, because its UI callback writes to
        // storesFoundMessage and recyclerView.
        ButterKnife.bind(this);
        loadStoresNearAddress();
    }


    /**
     * Does nothing for a null basket. Otherwise it changes the checkout mode off the UI thread and
     * closes this screen once the call succeeds. A failure is shown and logged, and its alert
     * closes the screen.
     */
    protected void setDeliveryMode(final DeliveryMode mode, final Basket basket) {
        // Only the basket's nullness is checked. The mode is set on the shared CheckoutService,
        // not on the basket passed in.
        final DeliverSelectStoreActivity activity = this;
        if (basket != null) {
            LoadingDialog.show(activity, getString(R.string.pleaseWait));
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    CheckoutService.sharedInstance().setDeliveryMode(mode);

                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception exception) {
                    LoadingDialog.dismiss();
                    if (exception != null) {
                        NomNomAlertViewUtils.showAlert(activity, exception.getMessage(), null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }, true);
                        // The error is logged after the alert is shown; the alert's button then
                        // closes the screen.
                        Timber.e(exception);
                    } else {
                        activity.finish();
                    }
                }
            });
        }
    }


}
